/*
 * Keeps the current and previous screen names and the time of the last trackScreen call, then logs
 * the elapsed milliseconds when a screen is left.
 */
package analytics.screen

import androidx.core.os.bundleOf
import unnamed.EventLogger

object ScreenTracker {
    val instance: ScreenTracker get() = this

    private var previousScreen: String = "null"
    private var currentScreen: String = "null"
    private var screenStartTime: Long = System.currentTimeMillis()


    fun trackScreen(screenName: String) {
        // Tracking the same screen again keeps previousScreen but restarts the timer.
        if (currentScreen != screenName) {
            previousScreen = currentScreen
            currentScreen = screenName
        }
        screenStartTime = System.currentTimeMillis()
    }

    fun logScreenExit(screenName: String) {
        // For example, trackScreen at 1000 and logScreenExit at 4500 log engagement_time "3500".
        val engagementTime = System.currentTimeMillis() - screenStartTime
        EventLogger.logEvent(
            screenName, bundleOf(
                "previous_screen" to previousScreen,
                "engagement_time" to engagementTime.toString()
            )
        )
    }
}
