/*
 * Consumes each purchase token, then reports the product ids and the billing results, in the same
 * order, to the error log and a short toast.
 */
package com.example.iaplibrary

import android.app.Activity
import android.widget.Toast

import com.example.iaplibrary.exception.LogUtils
import com.example.iaplibrary.iap_helper.InAppPackageHelper
import com.example.iaplibrary.model.IapModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Consumes every purchased package, logs the results and shows them in a toast on the main thread.
internal suspend fun CoroutineScope.resetIapTask(
    allPackageInAppPurchased: List<IapModel>,
    activity: Activity,
) {
    // Awaited at once, so every consume finishes before logging; map gives one result per
    // purchase, and none for an empty list.
    val allBillingResult = async {
        allPackageInAppPurchased.map {
            InAppPackageHelper.consumeProductByPurchaseToken(
                IapConnectorV2.billingClient,
                it.purchaseToken
            )
        }
    }.await()
    LogUtils.e(
        "IapConnectorV2",
        "Reset IAP package  ${allPackageInAppPurchased.joinToString { it.productId }} - $allBillingResult"
    )
    // Toasts must be shown on the main thread, hence the dispatcher switch.
    withContext(Dispatchers.Main) {
        // Messages follow the ids' order: two packages give two ids, then two messages, each list
        // comma-separated.
        Toast.makeText(
            activity,
            "Reset IAP package ${allPackageInAppPurchased.joinToString { it.productId }} ${
                allBillingResult.joinToString {
                    IapConnectorV2.getErrorMessage(
                        it.responseCode
                    )
                }
            }",
            Toast.LENGTH_SHORT
        ).show()
    }
}
