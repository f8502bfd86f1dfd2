/*
 * Watches the process lifecycle to decide whether a return from background starts a new custom
 * session. onStop records the background time. When custom sessions are enabled, onStart compares
 * the elapsed time with a 30-minute limit. A long absence disables the auto open-resume ad and
 * relaunches MainActivity in a cleared task; a short one enables that ad.
 */
package app.core

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.openresume.AppOpenResumeAds
import app.ext.lastNonAdActivity
import com.android.fullhd.adssdk.AdsSDK
import com.ralretia.vn.compass.ui.MainActivity
import com.ralretia.vn.compass.utils.ads.AdRemoteConfig
import unnamed.EventLogger

class AppLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Zero means the app has not yet gone to background, so the first onStart never counts as a
     * new session.
     */
    private var lastBackgroundTime = 0L

    // 30 phút
    private val sessionTimeoutMillis = 1_800_000L
    private val logTag = "AppLifecycleListener"
    private val overlayTag = "tagOverlayView"

    private fun logMessage(message: String) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // With custom sessions off, the auto-show setting is left as it is.
        if (!AdRemoteConfig.isCustomSession()) return
        val now = SystemClock.elapsedRealtime()
        // For example, backgrounded at 1,000,000 ms and started at 2,900,000 ms gives 1,900,000,
        // which exceeds 1,800,000, so a new session begins. elapsedRealtime keeps counting during
        // device sleep.
        if (lastBackgroundTime != 0L && now - lastBackgroundTime > sessionTimeoutMillis) {
            EventLogger.instance.logEvent("new_session_custom")
            AppOpenResumeAds.enableAutoShowOpenResume(false)

            val activity = AdsSDK.lastNonAdActivity()
            if (activity != null) {
                logMessage("session mới -> show Splash")
                val intent = Intent(activity, MainActivity::class.java)
                // Clearing the task removes the existing back stack, so MainActivity becomes the
                // only activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        } else {
            logMessage("Chưa đủ thời gian tính session mới -> show Ads Open")
            AppOpenResumeAds.enableAutoShowOpenResume(true)
        }
    }


    override fun onStop(owner: LifecycleOwner) {
        EventLogger.instance.logEvent("in_background")
        // This is recorded even when custom sessions are disabled.
        lastBackgroundTime = SystemClock.elapsedRealtime()
    }
}
