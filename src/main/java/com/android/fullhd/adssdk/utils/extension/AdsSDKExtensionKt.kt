/*
 * These extension helpers pick the active screen from AdsSDK.activities, taking the last entry
 * that is not finishing as the current one. Ad and full-screen activities can be filtered out
 * through isExcludedActivity. The helpers also read the app version, test for connectivity and
 * numeric strings, and defer an action until a Lifecycle reaches RESUMED.
 */
package com.android.fullhd.adssdk.utils.extension

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.ext.runDelayed
import com.android.fullhd.adssdk.AdsSDK
import com.google.android.gms.ads.AdActivity

/**
 * findLast returns the most recently added activity that is not finishing. It returns null when
 * the list is empty or every activity is finishing.
 */
fun AdsSDK.getCurrentActivity(): Activity? = activities.findLast { !it.isFinishing }

/**
 * Excluded activities are dropped first, so with an AdActivity on top this returns the activity
 * beneath it.
 */
fun AdsSDK.getLastNonAdActivity(): Activity? {
    return activities
        .filterNot { it.isExcludedActivity() }
        .findLast { !it.isFinishing }
}

fun AdsSDK.getCurrentAppCompatActivity(): AppCompatActivity? =
    activities.findLast { it is AppCompatActivity && !it.isFinishing } as? AppCompatActivity

fun AdsSDK.getCurrentScreenClass(): Class<out Any>? {
    val activity: AppCompatActivity = AdsSDK.instance.getCurrentAppCompatActivity() ?: return null
    val topFragments = activity.supportFragmentManager.fragments
    // The first top-level NavHostFragment that holds exactly one child wins, and its child's class
    // is returned. Otherwise the activity's own class is used.
    topFragments.forEach { fragment ->
        if (fragment.isSingleChildNavHost()) {
            val lastChild = fragment.childFragmentManager.fragments[0]
            return lastChild.javaClass
        }
    }
    return activity.javaClass
}



fun Application.getAppVersionName(): String {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // A null versionName gives "", and any lookup exception such as NameNotFoundException also
        // gives "".
        packageInfo.versionName ?: ""
    } catch (_: Exception) {
        ""
    }
}



/**
 * A null activity counts as excluded only if fullScreenActivityClasses contains null.
 */
fun Activity?.isExcludedActivity(): Boolean =
    this is AdActivity || AdsSDK.instance.fullScreenActivityClasses.contains(this?.javaClass?.name)

private fun Fragment.isSingleChildNavHost(): Boolean {
    return this is NavHostFragment && childFragmentManager.fragments.size == 1
}



fun Context.isNetworkAvailable(): Boolean {
    return try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } catch (_: Exception) {
        // A failing connectivity lookup counts as connected, not offline.
        true
    }
}

/**
 * Needs at least one character, using only digits and dots. Example: "1.2", "..." and "007" pass,
 * while "" and "-1" fail.
 */
fun isNumeric(input: String): Boolean = input.matches(Regex("^[0-9.]+$"))

fun Lifecycle?.runWhenResumed(onActon: () -> Unit) {
    // A null lifecycle runs the action at once, without waiting.
    val lifecycle = this ?: run {
        onActon()
        return
    }
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        onActon()
        return
    } else {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The observer removes itself before acting, so the action runs at most once
                    // per call.
                    lifecycle.removeObserver(this)
                    onActon()
                }
            }
        })
    }
}


/**
 * Unlike runWhenResumed, after ON_RESUME this waits 300 ms and checks again. It acts only if the
 * lifecycle is still resumed, and otherwise it registers a fresh observer.
 */
fun Lifecycle?.runWhenResumedDelayed(onActon: () -> Unit) {
    val lifecycle = this ?: run {
        onActon()
        return
    }

    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        onActon()
        return
    }

    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                lifecycle.removeObserver(this)
                // Re-check the state after a short delay before running the action
                runDelayed(300) {
                    lifecycle.runWhenResumedDelayed(onActon)
                }
            }
        }
    })
}

fun AdsSDK.isCurrentActivityExcluded(): Boolean {
    // A null current activity counts as excluded only when fullScreenActivityClasses contains
    // null.
    return this.getCurrentActivity().isExcludedActivity()
}
