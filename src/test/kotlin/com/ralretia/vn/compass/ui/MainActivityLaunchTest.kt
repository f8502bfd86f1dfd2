/*
 * Launches MainActivity under the manifest's application and follows where the splash leads. On a
 * first run an interstitial shows and the nav host lands on the language screen. With a saved
 * language it goes to onboarding, and once first open is marked done it goes home. With the rate
 * settings on, a rate dialog appears after enough main-looper time. Each launch runs ten seconds
 * of looper time for the splash, and the screen reached is read as the nav host's last child
 * fragment.
 */
package com.ralretia.vn.compass.ui

import ads.listener.AdEventListener
import ads.splash.InterSplashAd
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.core.AppPreferences
import app.core.RatePrompt
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.utils.AdSettings
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.RalretiaApplication
import com.ralretia.vn.compass.ui.choose_language.ChooseLanguageFragment
import com.ralretia.vn.compass.ui.home.HomeFragment
import com.ralretia.vn.compass.ui.on_board.OnBoardFragment
import com.ralretia.vn.data.models.LanguageEntity
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The program started as Android starts it: the manifest's application, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityLaunchTest {

    /** A first run shows the splash's interstitial (the config's splash unit), then goes to the language screen. */
    @Test
    fun firstRunShowsTheSplashInterstitialThenTheLanguageScreen() {
        // Confirms the test runs under the manifest's application rather than Robolectric's
        // default one.
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is RalretiaApplication)
        val shown = mutableListOf<String>()
        val heard = object : AdEventListener {
            // Records each full-screen show as the space name and the unit id joined by a space.
            override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) { shown += "${adsModel.spaceName} $id" }
        }
        AdsSDK.adCallbacks += heard
        // A first run: online, and no splash ad shown yet. Robolectric keeps the ads SDK across tests: its network
        // observer belongs to the first Application that started it, and its splash loader keeps an earlier test's show
        AdSettings.adStateFlow.value = true
        // Drops the loader kept under the splash space's name, so this run loads and shows its own
        // ad.
        InterSplashAd.destroyLoader("ADMOB_Inter_Splash")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Ten seconds of looper time cover the splash's load, its show and the navigation that
            // follows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

            // Exactly one show, and it is of the splash space.
            assertEquals(listOf("ADMOB_Inter_Splash ca-app-pub-0000000000000000/ADMOB_Inter_Splash"), shown)
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            assertEquals(R.id.chooseLanguageFragment, host.navController.currentDestination?.id)
            assertTrue(host.childFragmentManager.fragments.last() is ChooseLanguageFragment)
        } finally {
            // Removed in finally so that a failed assertion does not leave the listener in place
            // for later tests.
            AdsSDK.adCallbacks -= heard
        }
    }

    /** Once a language is chosen, a run that has not reached home yet goes on to onboarding, later runs go home. */
    @Test
    fun chosenLanguageLeavesTheSplashForOnboardingThenHome() {
        // With a language saved, the first launch must skip the language screen.
        MMKV.defaultMMKV().encode("LANGUAGE_KEY", LanguageEntity(0, "English", "en"))
        assertTrue(screenAfterSplash() is OnBoardFragment)

        // Each screenAfterSplash call builds a new activity, so the second launch sees the
        // first-open flag.
        AppPreferences.setFirstOpenDone()
        assertTrue(screenAfterSplash() is HomeFragment)
    }

    /** Three minutes after the start, the rate prompt shows (RateDialogObserver). */
    @Test
    fun ratePromptShowsThreeMinutesAfterTheStart() {
        // All three switches are set before the activity is built.
        MainActivity.showRateDialog = true
        RatePrompt.setShown(true)
        AppPreferences.setRateAppEnabled(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The wait runs on a worker thread: the clock moves a second at a time until it has been set and ends.
        val end = System.currentTimeMillis() + 10_000
        // Each pass moves the looper one second, so 180 passes cover the three minutes; the 5 ms
        // sleep gives the worker thread real time to see each new clock value, and ten seconds of
        // wall time bound the loop.
        while (rateDialog() == null && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertNotNull(rateDialog())
    }

    /**
     * The latest dialog counts only while it is showing and holds the rate layout's tvRate view,
     * so any other dialog yields null.
     */
    private fun rateDialog() = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing && it.findViewById<View>(com.android.hdrate.R.id.tvRate) != null }

    private fun screenAfterSplash(): Fragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The last child fragment is the screen the splash navigated to.
        return host.childFragmentManager.fragments.last()
    }
}
