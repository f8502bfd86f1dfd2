/*
 * Acknowledges each completed purchase with Play Billing, one purchase at a time. A successful
 * acknowledgement applies the purchase to the matching product model and notifies success
 * listeners. A failed acknowledgement notifies failure listeners. Product data is refetched after
 * every acknowledgement attempt.
 */
package com.example.iaplibrary

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.iaplibrary.model.IapModel

internal suspend fun IapConnectorV2.acknowledgePurchases(purchases: MutableList<Purchase>) {
    purchases.forEach { purchase ->
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return@forEach
        }
        val acknowledgePurchaseResult = acknowledgePurchaseSuspend(billingClient, purchase.purchaseToken)!!

        if (acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The first model whose productId appears in the purchase's product list wins; with no
            // match, no success callback fires.
            val purchasedModelSuccess: IapModel? = listAllProductModelState.value.firstOrNull {
                purchase.products.contains(it.productId)
            }
            purchasedModelSuccess?.applyPurchase(purchase)
            purchasedModelSuccess?.let {
                this.observerAllCallBackSuccess(it)
            }
            this.fetchAllData()
        } else {
            this.fetchAllData()
            this.observerAllCallBackFailed(
                acknowledgePurchaseResult.responseCode,
                acknowledgePurchaseResult.debugMessage
            )
        }
    }
}
