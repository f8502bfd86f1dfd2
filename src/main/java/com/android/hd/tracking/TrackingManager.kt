/*
 * Starts tracking and keeps consent flags in step with Firebase default parameters and
 * TrackingGuard. init stores the enabled flag and runs TrackingInitializer. For the Firebase
 * strategy it initializes FirebaseApp only if no default app exists, turns on collection, marks
 * local and remote sending allowed, publishes those as default params, and finally enables
 * TrackingGuard and grants it consent. The consent handlers repeat the last two steps for the
 * remote flag only.
 */
package com.android.hd.tracking

import android.content.Context
import androidx.core.os.bundleOf
import com.android.hd.tracking.helper.AppLogger
import com.android.hd.tracking.helper.TrackingGuard
import com.android.hd.tracking.helper.TrackingInitializer
import com.google.firebase.FirebaseApp
import strategy.TrackingStrategy

object TrackingManager {

    private var trackingEnabled = false
    /**
     * A flag that is still null is sent as the string "null". For example, if a consent handler
     * runs before init, allow_send_local is published as "null".
     */
    private var allowSendLocal: Boolean? = null
    private var allowSendRemote: Boolean? = null

    fun isTrackingEnabled(): Boolean {
        return trackingEnabled
    }

    private fun onConsentChanged(allowed: Boolean) {
        // update internal flags
        allowSendRemote = allowed
        applyConsentParams()
        // update guard
        TrackingGuard.setConsent(allowed)
    }

    /**
     * Same steps, in the same order, as onConsentChanged.
     */
    private fun onConsentUpdated(allowed: Boolean) {
        allowSendRemote = allowed
        applyConsentParams()
        TrackingGuard.setConsent(allowed)
    }

    private fun isFirebaseInitialized(context: Context): Boolean {
        // FirebaseApp.getInstance throws IllegalStateException when no default app is initialized,
        // and that case is reported as false.
        return try {
            FirebaseApp.getInstance() != null
        } catch (e: IllegalStateException) {
            false
        }
    }

    private fun applyConsentParams() {
        Tracking.setDefaultParams(bundleOf(
            "allow_send_local" to (allowSendLocal?.toString() ?: "null"),
            "allow_send_remote" to (allowSendRemote?.toString() ?: "null")
        ))
    }

    fun init(
        context: Context,
        enableTracking: Boolean,
        trackingStrategy: TrackingStrategy,
    ) {
        trackingEnabled = enableTracking
        TrackingInitializer.initialize(context)
        when (trackingStrategy) {
            TrackingStrategy.Firebase -> {
                // Nếu người dùng đã khởi Tracking trong app (provider) thì không cần Manual init
                if (!isFirebaseInitialized(context)) {
                    FirebaseApp.initializeApp(context)
                    AppLogger.warn(
                        "TrackingManager",
                        "With mode ${trackingStrategy.javaClass.name} you should init firebase by ktx provider." +
                                "If not Library auto init by FirebaseApp.initializeApp(context)"
                    )
                }
                // Collection is enabled and the consent flags published before TrackingGuard is
                // enabled and given consent.
                Tracking.enableTracking()
                allowSendLocal = true
                allowSendRemote = true
                applyConsentParams()

                TrackingGuard.enabled = true
                TrackingGuard.setConsent(true)
            }
        }
    }

}
