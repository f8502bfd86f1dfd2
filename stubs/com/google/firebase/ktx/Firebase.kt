// Stand-in for Firebase (com.google.firebase), which the registry does not serve.
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

/** The receiver of the Firebase ktx extensions. */
object Firebase

fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
