// Stand-in for Firebase (com.google.firebase), which the registry does not serve.
package com.google.firebase

import android.content.Context

/** The default app: it only holds the application context that the other stand-ins read. */
class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var default: FirebaseApp? = null

        /**
         * Never null here; the real one gives null without options in resources.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
