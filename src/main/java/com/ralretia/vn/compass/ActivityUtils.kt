/*
 * Reads the activities this app declares in its own package info and keeps those whose class names
 * contain any of a fixed list of ad-related substrings, loading each one as a Class. Both steps
 * catch every exception and return an empty list instead.
 */
package com.ralretia.vn.compass

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager

object ActivityUtils {

    fun getActivities(context: Context): List<ActivityInfo> {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            )
            // The package manager can report a null activities array, for example when the package
            // declares no activities, and that becomes an empty list.
            packageInfo.activities?.toList() ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getAdActivities(context: Context): List<Class<out Activity>> {
        val adRelatedKeywords = listOf(
            "ads", "unityads", "admob", "google.android.gms.ads", "com.google.ads", "facebook.ads",
            "applovin", "mopub", "ironsource", "vungle", "chartboost", "adcolony", "inmobi",
            "pubmatic", "fyber", "pangle", "com.android.vending.INSTALL_REFERRER",
            "com.google.firebase.INSTANCE_ID_EVENT"
        )

        return try {
            // An activity is added once for every keyword its name contains.
            getActivities(context).flatMap { activityInfo ->
                adRelatedKeywords.filter { keyword ->
                    activityInfo.name.lowercase().contains(keyword.lowercase())
                }.map {
                    // If any matched name cannot be loaded or cast, the catch below discards every
                    // match, not just that one.
                    Class.forName(activityInfo.name) as Class<out Activity>
                }
            }
        } catch (e: Exception) {
            return emptyList()
        }
    }
}
