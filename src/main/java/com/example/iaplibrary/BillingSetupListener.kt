/*
 * Reacts to Play Billing connection events: it retries with backoff on disconnect or a failed
 * setup, and starts a data fetch once setup succeeds.
 */
package com.example.iaplibrary

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.example.iaplibrary.exception.LogUtils
import kotlinx.coroutines.launch

internal class BillingSetupListener : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        LogUtils.e("IapConnectorV2", "Billing Service  disconnected ... !")
        IapConnectorV2.retryConnectWithBackoff()

    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            LogUtils.e("IapConnectorV2", "Billing Service setup finished OK !")
            // Resetting the counter means later reconnection attempts count from zero again.
            IapConnectorV2.retryCount = 0
            // The callback is not suspending, so the fetch is launched on the background scope.
            IapConnectorV2.scopeBackgroundIap.launch {
                IapConnectorV2.fetchAllData()
            }
        } else {
            // Retry is scheduled before logging, so the log records the connection state after the
            // retry was requested.
            IapConnectorV2.retryConnectWithBackoff()
            LogUtils.e(
                "IapConnectorV2",
                "Billing Service setup failed state =  ${IapConnectorV2.billingClient?.connectionState} and response ${billingResult.debugMessage} !"
            )
        }
    }
}
