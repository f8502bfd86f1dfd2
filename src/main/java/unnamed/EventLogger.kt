/*
 * Passes every event name, with or without a parameter bundle, straight to Tracking;
 * logEventWithParams is the same call as the two-argument logEvent.
 */
package unnamed

import android.os.Bundle
import com.ralretia.vn.compass.utils.Tracking

/**
 * Analytics events, sent through Tracking.
 */
object EventLogger {
    val instance: EventLogger get() = this

    fun logEvent(name: String) = Tracking.logEvent(name)

    fun logEvent(name: String, params: Bundle) = Tracking.logEvent(name, params)

    fun logEventWithParams(name: String, params: Bundle) = Tracking.logEvent(name, params)
}
