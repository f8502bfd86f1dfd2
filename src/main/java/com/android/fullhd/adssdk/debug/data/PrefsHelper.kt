/*
 * Wraps one private SharedPreferences file for the debug tools. If opening it throws, every read
 * returns its default and every write is silently skipped.
 */
package com.android.fullhd.adssdk.debug.data

import android.content.Context
import com.android.fullhd.adssdk.AdsSDK

@Suppress("LocalVariableName")
object PrefsHelper {
    private const val PREF_NAME = "adsm_prefs"

    /**
     * Resolved on first use, so AdsSDK.application must be available by then. A failure is kept as
     * null for the rest of the process.
     */
    private val prefs by lazy {
        try {
            AdsSDK.application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            null
        }
    }

    fun putBoolean(key: String, value: Boolean) { prefs?.edit()?.putBoolean(key, value)?.apply() }

    fun getBoolean(key: String, default: Boolean = false) = prefs?.getBoolean(key, default) ?: default

    fun putString(key: String, value: String) { prefs?.edit()?.putString(key, value)?.apply() }

    fun getString(key: String, default: String = "") = prefs?.getString(key, default) ?: default

    fun clear() { prefs?.edit()?.clear()?.apply() }


    const val KEY_FORCE_AD_REAL = "KEY_1"

    /**
     * Reads and writes go through KEY_FORCE_AD_REAL, and a value never stored reads back as false.
     */
    fun setShowAdReal(value: Boolean) {
        putBoolean(KEY_FORCE_AD_REAL, value)
    }

    fun isShowAdReal(): Boolean {
        return getBoolean(KEY_FORCE_AD_REAL, false)
    }
}
