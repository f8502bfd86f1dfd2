package app.core

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import ads.listener.AdEventListener
import app.ads.openresume.AppOpenResumeAds
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ralretia.vn.compass.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppLifecycleObserverTest {
    /** The resume ad's refusals, as the app's listener hears them when the app comes back. */
    private val refusals = mutableListOf<String>()

    private fun resumeAdRefusal(activity: AppCompatActivity): String? {
        refusals.clear()
        AppOpenResumeAds.showIfAvailable(activity)
        return refusals.firstOrNull { "isAutoShowOpenResume" in it }
    }

    /** With custom sessions on, 5 minutes away keeps the session; more than 30 minutes restarts MainActivity with the resume ad off. */
    @Test
    fun longBackgroundRestartsMainActivityWithoutTheResumeAd() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        FirebaseApp.initializeApp(app)
        Firebase.remoteConfig.setDefaultsAsync(mapOf("isCustomSession" to true))
        AdsSDK.registerActivityCallbacks(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppOpenResumeAds.load("Admob_OpenApp_AppResume", object : AdEventListener {
            override fun onAdOff(adsModel: AdModel, id: String, adSDKError: AdSDKError?) { refusals += adSDKError.toString() }
        })
        val observer = AppLifecycleObserver()
        val process = ProcessLifecycleOwner.get()

        observer.onStop(process)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
        observer.onStart(process)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(resumeAdRefusal(activity))

        observer.onStop(process)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        observer.onStart(process)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals(true, resumeAdRefusal(activity) != null)
    }
}
