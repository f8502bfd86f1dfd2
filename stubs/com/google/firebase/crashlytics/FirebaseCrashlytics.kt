// Stand-in for Firebase (com.google.firebase), which the registry does not serve.
package com.google.firebase.crashlytics

import android.util.Log

/** Writes what it is given to Logcat. */
class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "recordException", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
