package com.android.fullhd.adssdk.utils

import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.model.DebugLogItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.ConcurrentLinkedQueue

object DebugLogger {

    private val logQueue: ConcurrentLinkedQueue<DebugLogItem> = ConcurrentLinkedQueue()

    /**
     * Returns a copy, so callers can iterate while other threads keep logging.
     */
    val logs: List<DebugLogItem>
        get() = ArrayList(logQueue)

    fun addToQueue(logEntry: DebugLogItem) {
        // Entries are dropped unless the SDK is initialized or showing ads.
        if (AdSdkState.isInitialized || AdSdkState.showAds) {
            logQueue.add(logEntry)
            // Trimming runs after the add, so the queue never holds more than 249 entries. The add
            // that brings the count to 250 drops the oldest one.
            if (logQueue.size >= 250) logQueue.poll()
        }
    }

    fun String.logInfo(message: String?) {
        runCatching {
            addToQueue(DebugLogItem("Info", this, message))
            if (AdsSDK.isDebugLogEnabled) "[AdsSDK - Info - ${AdSdkState.config.adSourceConfig.name}] : $message"
        }
    }

    fun String.logAppsFlyerEvent(message: String?) {
        runCatching {
            addToQueue(DebugLogItem("AppsFlyer", this, message))
            if (AdsSDK.isDebugLogEnabled) "[AdsSDK - AppsFlyer - ${AdSdkState.config.adSourceConfig.name}] : $message"
        }
    }

    fun String.logError(message: String?) {
        runCatching {
            addToQueue(DebugLogItem("Error", this, message))
            if (AdsSDK.isDebugLogEnabled) "[AdsSDK - Error - ${AdSdkState.config.adSourceConfig.name}] : $message"
        }
    }

    fun String.logWarning(message: String?) {
        runCatching {
            addToQueue(DebugLogItem("Warning", this, message))
            if (AdsSDK.isDebugLogEnabled) "[AdsSDK - Warning - ${AdSdkState.config.adSourceConfig.name}] : $message"
        }
    }

    fun reportException(tag: String, message: String) {
        // With ads enabled this throws to the caller instead of recording to Crashlytics.
        if (AdsSDK.isAdsEnabled) {
            throw Exception("TAG: $tag - ${AdSdkState.config.adSourceConfig.name} -  $message")
        } else {
            runCatching {
                FirebaseCrashlytics.getInstance().recordException(Throwable(message))
                tag.logError(message)
            }
        }
    }
}
