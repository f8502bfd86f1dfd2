/*
 * Remembers the shown screen and the one before it, and logs both, with visible time, on pause.
 * onScreenResume must run before onScreenPause for the elapsed time to be meaningful.
 */
package com.demo.tracking

import com.ralretia.vn.compass.utils.Tracking

object ScreenTracking {
    var currentScreen: String = "null"
    private var previousScreen: String = "null"
    private var currentScreenEnterTimer: Long = System.currentTimeMillis()

    fun onScreenPause(screenName: String) {
        Tracking.logParams(screenName) {
            param("previous_screen", previousScreen)
            param(
                "engagement_time",
                (System.currentTimeMillis() - currentScreenEnterTimer).toString()
            )
        }
    }

    fun onScreenResume(screenName: String) {
        // Resuming the same screen again keeps previousScreen unchanged but still restarts the
        // timer below.
        if (currentScreen != screenName) {
            previousScreen = currentScreen
            currentScreen = screenName
        }
        currentScreenEnterTimer = System.currentTimeMillis()
    }
}
