/*
 * Stand-in for billing-ktx's suspend forms (com.android.billingclient:billing-ktx), those that the
 * code calls. The served billing-ktx can't be compiled against here: its compiled forms name the
 * BillingClient class that stubs/ replaces, which kotlinc then reports as missing.
 */
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val answer = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { result, purchases -> answer.complete(PurchasesResult(result, purchases)) }
    return answer.await()
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val answer = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { result, details -> answer.complete(ProductDetailsResult(result, details)) }
    return answer.await()
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val answer = CompletableDeferred<ConsumeResult>()
    consumeAsync(params) { result, token -> answer.complete(ConsumeResult(result, token)) }
    return answer.await()
}
