/*
 * Routes one consume result to exactly one callback on the main dispatcher.
 */
package com.example.iaplibrary

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportInAppConsumeResult(
    result: BillingResult,
    onOk: () -> Unit,
    onFailed: (String, Int) -> Unit
) {
    withContext(Dispatchers.Main) {
        // Any code other than OK counts as failure and is passed with its debug message.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            onFailed(result.debugMessage, result.responseCode)
        }else{
            onOk.invoke()
        }
    }
}
