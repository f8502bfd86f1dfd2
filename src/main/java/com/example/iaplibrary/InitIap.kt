/*
 * Starts IAP: it loads the JSON config, arms a timeout that assumes no purchases, then begins the
 * billing connection.
 */
package com.example.iaplibrary

import android.app.Application
import com.example.iaplibrary.exception.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal suspend fun IapConnectorV2.initIap(
    application: Application,
    pathJson: String,
    timeDelay: Long
) {
    LogUtils.e("IapConnectorV2", "Start init IAP")

    this.loadJsonConfig(application, pathJson)
    // Fall back to "not premium" when no purchase state has arrived after timeDelay
    this.jobCountTimeConnectIap?.cancel()
    // Any earlier timer is cancelled first. The new one is a child of the caller's job, so
    // cancelling the caller cancels it too.
    this.jobCountTimeConnectIap = CoroutineScope(coroutineContext).launch {
        delay(timeDelay)
        // Null means no purchase state has arrived yet. An empty list means the user is treated as
        // not premium.
        if (this@initIap._listAllPurchasedState.value == null) {
            LogUtils.e(
                "IapConnectorV2",
                "Timeout check IAP after $timeDelay -> default value not premium"
            )
            _listAllPurchasedState.update { emptyList() }
        }
    }
    this.prepareStartConnection()
}
