/*
 * Shows the rate dialog on a bare AppCompatActivity, taps five stars and then the rate button. It
 * then looks for the resulting event among the captured FirebaseAnalytics log lines.
 */
package com.ralretia.vn.compass.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.showRateDialog
import com.android.hdrate.R
import com.google.firebase.FirebaseApp
import com.ralretia.vn.compass.ui.fingerTap
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingTest {
    /** A five-star rating in the rate dialog goes through EventLogger and Tracking to Analytics. */
    @Test
    fun rateDialogEventReachesAnalytics() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Firebase and MMKV are set up by hand before the dialog, because the bare Application
        // configured for this test initializes neither.
        FirebaseApp.initializeApp(activity)
        MMKV.initialize(activity)
        activity.showRateDialog(activity.lifecycle)
        val dialog = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's view ids come from com.android.hdrate's R class, not the app's.
        fingerTap(dialog.findViewById(R.id.imageViewRateFiveStart)!!)
        fingerTap(dialog.findViewById(R.id.tvRate)!!)
        // Runs whatever the tap posted before the log is read.
        shadowOf(Looper.getMainLooper()).idle()
        val analytics = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The whole captured list is the failure message; the event must carry star=5.
        assertTrue(analytics.toString(), analytics.any { it.startsWith("logEvent hit_100_1 {star=5}") })
    }
}
