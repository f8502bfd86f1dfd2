/*
 * Drives the debug overlay end to end under Robolectric. It switches developer options on, reports
 * the network online so the ads SDK finishes initializing, moves the process lifecycle into
 * RESUMED, then broadcasts five volume changes and expects the overlay's service to be started.
 * The test builds that service from the started intent, taps its floating button, and walks the
 * main panel, the ad debugger list and one space's log detail. idleUntil advances the main looper
 * in 100 ms steps, pressVolume delivers one broadcast and then waits in wall-clock time, and tap
 * touches the floating button at a fixed point.
 */
package com.android.fullhd.adssdk.debug

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.debug.ui.main.ListAdapterMainDebug
import com.android.fullhd.adssdk.model.AdsSDKState
import com.android.fullhd.adssdk.utils.AdsTaskManager
import com.ralretia.vn.compass.ui.fingerTap
import com.ralretia.vn.compass.R as AppR
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The overlay in the running program: the manifest's application has started the ads SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DebugViewServiceTest {
    /**
     * The application Robolectric built from the manifest; the broadcasts, the connectivity
     * service and the queue of started services are all reached through it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Polls the condition up to 300 times, moving the main looper's clock 100 ms between polls, so
     * it gives up after 30 s of looper time; the 5 ms sleep gives other threads real time to run
     * between polls.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        // Reached only when no poll returned true.
        throw AssertionError("timed out")
    }

    /**
     * Sends the volume-changed broadcast for the music stream from one level to another, with the
     * intent's action and extra keys written out as strings.
     */
    private fun pressVolume(from: Int, to: Int) {
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION")
            .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC)
            .putExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", from)
            .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", to))
        // Runs the receiver on the main looper; the 550 ms sleep then keeps consecutive presses at
        // least that far apart in wall-clock time.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(550)
    }

    /**
     * Sends a down and an up with the same timestamp at (10, 10) in the floating button's own
     * coordinates, straight to that view rather than through its window.
     */
    private fun tap(service: DebugViewService) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            service.floatingButtonView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, 10f, 10f, 0))
        }
    }

    /**
     * With developer options on, the release pattern up, up, down, up, up opens the overlay; its main panel lists the
     * running app, its ad debugger the config's spaces, and a space's row opens that space's log.
     */
    @Test
    fun volumePatternOpensTheOverlayWhosePanelsListTheAppAndTheAdSpaces() {
        // The KDoc names developer options as the condition for the pattern, so the global flag is
        // set to 1 before any press.
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        // online, as AdsSDKTest's app is: the SDK's network observer outlives the test
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network a capability set holding INTERNET, and the next statement then
        // tells every registered callback that the network is available.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        // No press is sent until the ads SDK reports INITIALIZED.
        idleUntil { AdsTaskManager.state == AdsSDKState.INITIALIZED }
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Forces a fresh move into RESUMED: a registry that is already RESUMED is first stepped
        // back to STARTED, so observers see a resume event during this test.
        if (process.currentState == Lifecycle.State.RESUMED) process.currentState = Lifecycle.State.STARTED
        process.currentState = Lifecycle.State.RESUMED

        // The levels 5→6, 6→7, 7→6, 6→7, 7→8 give the directions up, up, down, up, up.
        listOf(5 to 6, 6 to 7, 7 to 6, 6 to 7, 7 to 8).forEach { (from, to) -> pressVolume(from, to) }

        // nextStartedService takes the first intent passed to startService, and its component must
        // name DebugViewService.
        val started = shadowOf(app).nextStartedService
        assertEquals(DebugViewService::class.java.name, started.component?.className)
        // Robolectric does not run started services itself, so the test builds one from that
        // intent and calls create on it.
        val service = Robolectric.buildService(DebugViewService::class.java, started).create().get()
        // The tap on the floating button is what brings up the main panel whose list is read next.
        tap(service)
        val list = service.tableMainDebugView.findViewById<RecyclerView>(R.id.recyclerViewAd)!!.adapter as ListAdapterMainDebug
        // the panel refreshes every 1.5 s while it is open
        idleUntil { list.currentList.any { it.title == "Package name" } }
        // associate keeps the last row when a title repeats.
        val rows = list.currentList.associate { it.title to it.content }
        assertEquals(app.packageName, rows["Package name"])
        assertEquals("1.0.0", rows["App version"])
        // the billing stand-in answers unpaid
        assertEquals("false", rows["Premium"])
        // the lists lay out their rows (a phone's height leaves them room below the panels' buttons)
        idleUntil { service.tableMainDebugView.findViewById<RecyclerView>(R.id.recyclerViewAd)!!.childCount > 0 }
        // The ad debugger's tab is tapped through the window, so the touch reaches whatever is
        // drawn at its centre.
        fingerTap(service.tableMainDebugView.findViewById(R.id.tvAdDebugger)!!)
        val spaces = service.tableAdDebuggerView.findViewById<RecyclerView>(R.id.recyclerViewAd)!!
        // A space's row is recognised by holding the app's tvValue4 view; other rows in the list
        // have none.
        idleUntil { spaces.children.any { it.findViewById<TextView>(AppR.id.tvValue4) != null } }
        val row = spaces.children.first { it.findViewById<TextView>(AppR.id.tvValue4) != null }
        val space = row.findViewById<TextView>(AppR.id.tvValue4)!!.text.toString()
        fingerTap(row)
        // The log detail counts as open once it is attached to the window, and its title must
        // equal the tapped row's space name.
        idleUntil { service.tableAdLogDetailView.isAttachedToWindow }
        assertEquals(space, service.tableAdLogDetailView.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }
}
