/*
 * Sends analytics events to Firebase and echoes each one to AppLogger under the tag TrackingEvent.
 * Each logging method runs its work inside TrackingGuard.guard, keyed by the name it was given.
 * Inside, it prints a separator through logSessionSeparator, passes the name through
 * EventNameFormatter and then calls Firebase. Default event parameters are kept as a lock-guarded
 * Bundle copy and handed to Firebase, and the getters return copies rather than the stored
 * objects.
 */
package com.android.hd.tracking

import android.os.Bundle
import com.android.hd.tracking.helper.AppLogger
import com.android.hd.tracking.helper.EventNameFormatter
import com.android.hd.tracking.helper.TrackingGuard
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

@Suppress("unused")
object Tracking {

    /**
     * Starts at 0, so the first call always prints a separator. Because it is rewritten on every
     * call, a separator appears only after a gap of more than 5000 ms; for example, calls at 1000
     * and 7000 ms print one before the second.
     */
    private var lastLogTime: Long = 0
    private val params = mutableMapOf<String, Any>()

    private var defaultParams: Bundle = Bundle()
    private val lock = Any()

    private fun logSessionSeparator() {
        val now = System.currentTimeMillis()
        if (now - lastLogTime > 5000) { // > 5 giây
            AppLogger.log("TrackingEvent", "        ")
            AppLogger.log("TrackingEvent", "        ")
            AppLogger.log("TrackingEvent", "_______________________________________________________")
            AppLogger.log("TrackingEvent", "        ")
            AppLogger.log("TrackingEvent", "        ")
        }
        lastLogTime = now
    }

    /**
     * Returns a new Bundle built from the stored one, so a caller that adds or removes keys does
     * not change the stored defaults.
     */
    fun getDefaultParams(): Bundle = synchronized(lock) { Bundle(defaultParams) }

    /**
     * Returns a HashMap copy, so callers cannot change the map held here.
     */
    fun getParams(): Map<String, Any> = synchronized(lock) { HashMap(params) }

    fun getAnalytics(): FirebaseAnalytics = Firebase.analytics

    /**
     * Log event với Bundle sẵn
     */
    fun logBundle(trackingName: String, bundle: Bundle) {
        TrackingGuard.guard(trackingName){
            logSessionSeparator()

            val eventName = EventNameFormatter.format(trackingName)
            AppLogger.log("TrackingEvent", "logParams: $eventName")

            getAnalytics().logEvent(eventName, bundle)

            for (key in bundle.keySet()) {
                AppLogger.log("TrackingEvent", "param: [$key = ${bundle.get(key)}]")
            }

            AppLogger.log("TrackingEvent", "        |")
            AppLogger.log("TrackingEvent", "        |")
            AppLogger.log("TrackingEvent", "        v")
        }
    }


    /**
     * Routes through logParams with the already formatted name, so the name is formatted a second
     * time and a second guard runs. The inner separator check sees lastLogTime just set and prints
     * nothing.
     */
    private fun logEvent(event: String, param: String, value: String) {
        TrackingGuard.guard(event) {
            logSessionSeparator()
            val eventName = EventNameFormatter.format(event)
            if (eventName.isBlank()) return@guard
            AppLogger.log("TrackingEvent", "logEvent:| $eventName")
            AppLogger.log("TrackingEvent", "             |")
            AppLogger.log("TrackingEvent", "             |")
            AppLogger.log("TrackingEvent", "             v")

            logParams(eventName){
                param(param, value)
            }
        }
    }

    fun logEvent(eventName: String) {
        TrackingGuard.guard(eventName) {
            logSessionSeparator()
            // This is a single non-overlapping replace pass, so a___b becomes a__b, not a_b. A
            // name left blank after this is not sent.
            val eventName = EventNameFormatter.format(eventName).replace("__", "_")
            // Bỏ qua nếu sau cùng vẫn rỗng (đề phòng)
            if (eventName.isBlank()) return@guard
            AppLogger.log("TrackingEvent", "logEvent: $eventName")
            AppLogger.log("TrackingEvent", "        |")
            AppLogger.log("TrackingEvent", "        |")
            AppLogger.log("TrackingEvent", "        v")
            getAnalytics().logEvent(eventName, Bundle.EMPTY)
        }
    }
    private fun logScreen(screenName: String) {
        TrackingGuard.guard(screenName) {
            logSessionSeparator()
            val eventName = EventNameFormatter.format(screenName)
            AppLogger.log("TrackingEvent", "logView: $eventName")
            AppLogger.log("TrackingEvent", "        |")
            AppLogger.log("TrackingEvent", "        |")
            AppLogger.log("TrackingEvent", "        v")
            // Sent as the standard screen_view event with the formatted name as screen_name.
            // Unlike logEvent, there is no blank check here, so a blank formatted name is still
            // sent.
            getAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, eventName)
            }
        }
    }


    /**
     * ScreenTracking.onScreenPause calls this with previous_screen and engagement_time. The block
     * fills a fresh ParametersBuilder, and its keys are printed before the event is sent, whereas
     * logBundle prints them after sending.
     */
    fun logParams(trackingName: String, block: ParametersBuilder.() -> Unit) {
        TrackingGuard.guard(trackingName) {
            logSessionSeparator()

            val eventName = EventNameFormatter.format(trackingName)
            AppLogger.log("TrackingEvent", "logParams: $eventName")

            val analytics = getAnalytics()

            val builder = ParametersBuilder()
            builder.block()  //Apply các param từ block
            for (key in builder.bundle.keySet()) {

                AppLogger.log("TrackingEvent", "param: [$key = ${builder.bundle.get(key)}]")
            }
            analytics.logEvent(eventName, builder.bundle)
            AppLogger.log("TrackingEvent", "        |")
            AppLogger.log("TrackingEvent", "        |")
            AppLogger.log("TrackingEvent", "        v")
        }
    }

    fun setDefaultParams(bundle: Bundle) {
        synchronized(lock) {
            // Replaces the whole stored set rather than merging.
            // TrackingManager.applyConsentParams calls this with both consent flags each time
            // either one is set.
            defaultParams = Bundle(bundle)
        }
        val analytics = getAnalytics()
        analytics.setDefaultEventParameters(defaultParams)
    }

    fun enableTracking() {
        AppLogger.log("TrackingEvent", "setEnableTracking")
        // TrackingManager.init calls this for the Firebase strategy before any consent flags are
        // published.
        getAnalytics().setAnalyticsCollectionEnabled(true)
    }
}
