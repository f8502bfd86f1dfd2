/*
 * Logs the current retry count, waits the given delay, then restarts the billing connection
 * through IapConnectorV2.
 */
package com.example.iaplibrary

import com.example.iaplibrary.exception.LogUtils

import kotlinx.coroutines.delay

internal suspend fun retryConnectWithBackoff(delayTime: Long) {
    LogUtils.e("IapConnectorV2", "Retrying connection in ${delayTime}ms (retryCount=${IapConnectorV2.retryCount})")
    delay(delayTime)

    IapConnectorV2.prepareStartConnection()
}
