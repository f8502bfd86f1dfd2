/*
 * Drives the process lifecycle by hand to check the custom session rule. A short absence changes
 * nothing, while a long one restarts MainActivity as a fresh task at the splash destination and
 * holds back the resume ad for that one return. Time away is measured with Robolectric's shadow
 * clock. Whether the ad is held back is read from its listener's refusals.
 */
package app.core

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.NavHostFragment
import ads.listener.AdEventListener
import app.ads.openresume.AppOpenResumeAds
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.utils.AdSettings
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The session restart in the running program: its application watches the process with AppLifecycleObserver. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleObserverTest {
    /** The resume ad's refusals, as the app's listener hears them when the app comes back. */
    private val refusals = mutableListOf<String>()

    /**
     * Null means the show was not refused for the auto-show reason; refusals of any other kind are
     * ignored.
     */
    private fun resumeAdRefusal(activity: AppCompatActivity): String? {
        refusals.clear()
        AppOpenResumeAds.showIfAvailable(activity)
        return refusals.firstOrNull { "isAutoShowOpenResume" in it }
    }

    /**
     * With custom sessions on, 5 minutes away keeps the session; more than 30 restart MainActivity at the splash, with
     * the resume ad off until the next return. The process goes behind and comes back as lifecycle-process moves it
     * when MainActivity stops and starts (Robolectric's tests create no manifest provider, so it follows no activity).
     */
    @Test
    fun longBackgroundRestartsMainActivityAtTheSplashWithoutTheResumeAd() {
        // Robolectric keeps the ads SDK across test classes: its network observer and activity list belong to the
        // first Application that started it; this one is online and its activities are followed
        AdSettings.adStateFlow.value = true
        AdsSDK.registerActivityCallbacks(ApplicationProvider.getApplicationContext())
        // Turns custom sessions on through their remote-config default.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("isCustomSession" to true))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The listener records only refusals, so the refusals list holds nothing else.
        AppOpenResumeAds.load("Admob_OpenApp_AppResume", object : AdEventListener {
            override fun onAdOff(adsModel: AdModel, id: String, adSDKError: AdSDKError?) { refusals += adSDKError.toString() }
        })
        // The registry cast lets the test set the process state that the observer watches.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Starting from STARTED makes each later move to CREATED read as going to the background.
        process.currentState = Lifecycle.State.STARTED

        process.currentState = Lifecycle.State.CREATED
        // Advances the time the observer measures between leaving and coming back.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
        process.currentState = Lifecycle.State.STARTED
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(resumeAdRefusal(activity))

        process.currentState = Lifecycle.State.CREATED
        // 31 minutes is past the 30-minute limit; the 5 minutes before were not.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        process.currentState = Lifecycle.State.STARTED
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // Both flags together clear the old task, so the restart replaces the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        // The restarted activity is built from the captured intent, so it sees the same flags and
        // extras.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).create().get()
        val host = restarted.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        // Checked on the old activity right after the long return.
        assertEquals(true, resumeAdRefusal(activity) != null)

        // the next short absence brings the resume ad back
        process.currentState = Lifecycle.State.CREATED
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        process.currentState = Lifecycle.State.STARTED
        // A 1-minute return is no longer refused, so the hold lasts for one return only.
        assertNull(resumeAdRefusal(activity))
    }
}
