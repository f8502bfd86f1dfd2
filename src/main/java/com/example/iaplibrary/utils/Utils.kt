/*
 * Reads an asset file as text, returning an empty string on any failure.
 */
package com.example.iaplibrary.utils

import android.content.Context

object Utils {

    fun getStringAssetFile(path: String, activity: Context): String? {
        return try {
            val ist = activity.assets.open(path)
            ist.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
