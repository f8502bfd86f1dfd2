/*
 * Consumes one model's productId via the connector's billing client, returning the raw
 * BillingResult for callers to judge.
 */
package com.example.iaplibrary

import com.android.billingclient.api.BillingResult
import com.example.iaplibrary.iap_helper.InAppPackageHelper
import com.example.iaplibrary.model.IapModel

internal suspend fun consumeProduct(model: IapModel): BillingResult {
    return InAppPackageHelper.consumeProductById(
        billingClient = IapConnectorV2.billingClient,
        productId = model.productId
    )
}
