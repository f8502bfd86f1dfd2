/*
 * Keeps a bounded in-memory queue of recent log entries and mirrors each entry to Logcat when
 * debug logging is on. Each log method first records a DebugLogItem with its level label, then
 * writes a Logcat line tagged with the configured ad source name. runCatching swallows a failure
 * in either step. Readers get a snapshot copy through logs.
 */
package com.android.fullhd.adssdk.utils

import android.util.Log
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.model.DebugLogItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.ConcurrentLinkedQueue

object DebugLogger {

    private val logQueue: ConcurrentLinkedQueue<DebugLogItem> = ConcurrentLinkedQueue()

    val logs: List<DebugLogItem>
        get() = ArrayList(logQueue)

    fun addToQueue(logEntry: DebugLogItem) {
        // Entries are kept only once the SDK is initialized or ads are enabled. Earlier calls are
        // dropped.
        if (AdSdkState.initialized || AdSdkState.showAds) {
            logQueue.add(logEntry)
            // The entry is added before trimming, so a queue at 249 grows to 250 and then drops
            // its oldest entry back to 249. Concurrent adders can each pass this check, so the
            // bound is approximate.
            if (logQueue.size >= 250) logQueue.poll()
        }
    }

    fun logInfo(tag: String, msg: String?) {
        runCatching {
            addToQueue(DebugLogItem("Info", tag, msg))
            if (AdsSDK.isDebugLogEnabled) Log.i(tag, "[AdsSDK - Info - ${AdSdkState.config.adSourceConfig.name}] : $msg")
        }
    }

    fun logAppsFlyerEvent(tag: String, msg: String?) {
        runCatching {
            addToQueue(DebugLogItem("AppsFlyer", tag, msg))
            if (AdsSDK.isDebugLogEnabled) Log.i(tag, "[AdsSDK - AppsFlyer - ${AdSdkState.config.adSourceConfig.name}] : $msg")
        }
    }

    fun logError(tag: String, msg: String?) {
        runCatching {
            addToQueue(DebugLogItem("Error", tag, msg))
            if (AdsSDK.isDebugLogEnabled) Log.e(tag, "[AdsSDK - Error - ${AdSdkState.config.adSourceConfig.name}] : $msg")
        }
    }

    fun logWarning(tag: String, msg: String?) {
        runCatching {
            addToQueue(DebugLogItem("Warning", tag, msg))
            if (AdsSDK.isDebugLogEnabled) Log.w(tag, "[AdsSDK - Warning - ${AdSdkState.config.adSourceConfig.name}] : $msg")
        }
    }

    fun reportException(tag: String, msg: String) {
        // In debug mode this throws to the caller instead of recording to Crashlytics.
        if (AdsSDK.isDebugMode) {
            throw Exception("TAG: $tag - ${AdSdkState.config.adSourceConfig.name} -  $msg")
        } else {
            // Crashlytics receives a new Throwable built from msg alone. The tag appears only in
            // the local log entry.
            runCatching {
                FirebaseCrashlytics.getInstance().recordException(Throwable(msg))
                logError(tag, msg)
            }
        }
    }
}
