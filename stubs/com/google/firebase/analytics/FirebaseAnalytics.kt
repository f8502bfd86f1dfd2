// Stand-in for Firebase (com.google.firebase), which the registry does not serve.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

/** Writes each event (with the default parameters) to Logcat. */
class FirebaseAnalytics internal constructor() {
    private var enabled = true
    private var defaults: Bundle? = null

    fun logEvent(name: String, params: Bundle?) {
        if (enabled) Log.i(TAG, "logEvent $name ${text(params)} defaults ${text(defaults)}")
    }

    fun setDefaultEventParameters(parameters: Bundle?) {
        defaults = parameters?.let(::Bundle)
    }

    /**
     * Kept only in memory; the real setting persists across app launches.
     */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private fun text(b: Bundle?) = b?.keySet().orEmpty().joinToString(", ", "{", "}") { "$it=${b?.get(it)}" }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}
