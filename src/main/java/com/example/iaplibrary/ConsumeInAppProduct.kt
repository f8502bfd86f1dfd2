/*
 * Consumes one in-app product by id through the shared billing client and hands the result to
 * reportInAppConsumeResult.
 */
package com.example.iaplibrary

import com.example.iaplibrary.iap_helper.InAppPackageHelper

suspend fun consumeInAppByProductIap(
    productId: String,
    onOk: () -> Unit,
    onFailed: (String, Int) -> Unit
) {
    val result = InAppPackageHelper.consumeProductById(IapConnectorV2.billingClient, productId)
    return reportInAppConsumeResult(result,onOk,onFailed)
}
