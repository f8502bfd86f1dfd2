/*
 * Acknowledges, one at a time, every purchase that is purchased but not yet acknowledged, and logs
 * each response code.
 */
package com.example.iaplibrary

import com.android.billingclient.api.Purchase
import com.example.iaplibrary.exception.LogUtils

internal suspend fun acknowledgeOldPurchases(purchaseList: List<Purchase>?) {
    // A null list means there is nothing to acknowledge.
    if (purchaseList == null) return
    val notAcknowledgePurchaseList =
        purchaseList.filter { !it.isAcknowledged && it.purchaseState == Purchase.PurchaseState.PURCHASED }
    for (purchase in notAcknowledgePurchaseList) {
        // The code is null when acknowledgePurchaseSuspend returns null, and the loop carries on
        // whatever the result.
        val code = with(IapConnectorV2) { acknowledgePurchaseSuspend(billingClient, purchase.purchaseToken) }?.responseCode
        LogUtils.e("IapConnectorV2", "Acknowledge old package ${purchase.orderId} code = $code")
    }

}
