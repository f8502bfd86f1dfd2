/*
 * Forwards a failed result's debug message and response code to onFailed, switching to the main
 * dispatcher first.
 */
package com.example.iaplibrary

import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportConsumeFailure(
    onFailed: (String, Int) -> Unit,
    taskNotSuccess: BillingResult
) {
    withContext(Dispatchers.Main) {
        onFailed(taskNotSuccess.debugMessage, taskNotSuccess.responseCode)
    }
}
