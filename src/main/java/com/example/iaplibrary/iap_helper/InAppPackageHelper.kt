package com.example.iaplibrary.iap_helper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.example.iaplibrary.IapConnectorV2
import com.example.iaplibrary.exception.LogUtils

private const val TAG = "InAppPackageHelper"

/**
 * Stateless helpers that take the client per call and return a fallback result when it is null
 * instead of throwing.
 */
object InAppPackageHelper {

    /**
     * Functionality: Consume product
     * Parameters:
     *   billingClient: Object used to handle purchase-related operations
     *   productId: ID of the purchased product to consume
     *
     * Steps:
     *   1. Inquire about the list of purchases
     *   2. Find the purchase based on the product id
     *   3. Use the purchaseToken of the purchase to initiate the consumption of the product
     *
     * Returns ITEM_NOT_OWNED (8) if there is no billing client or no purchase contains the product.
     */
    suspend fun consumeProductById(billingClient: BillingClient?, productId: String): BillingResult {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        // A missing client gives ITEM_NOT_OWNED, the same code as having no matching purchase.
        if (billingClient == null) {
            return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
                .build()
        }
        val purchasesResult = billingClient.queryPurchasesAsync(params)
        val billingResult: BillingResult = purchasesResult.billingResult
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchases: List<Purchase> = purchasesResult.purchasesList
            // Only the first purchase listing productId is consumed; any later match is left
            // alone.
            val purchase: Purchase? = purchases.find { it.products.contains(productId) }
            if (purchase == null) {
                return BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
                    .build()
            }
            val purchaseToken: String = purchase.purchaseToken
            val result =  consumeProductByPurchaseToken(billingClient, purchaseToken)
            // Logged at error level whatever the outcome, and shown only in debug mode.
            LogUtils.e(TAG, "Consumer product id = $productId -> result code ${IapConnectorV2.getErrorMessage(result.responseCode)}")
            return result
        }else{
            // A failed purchase query returns its own code unchanged rather than ITEM_NOT_OWNED.
            return billingResult
        }

    }

    /**
     * Consumes a purchase token asynchronously.
     *
     * @param billingClient The [BillingClient] instance to use for consuming the purchase.
     * @param token The purchase token to consume.
     *
     * Returns SERVICE_DISCONNECTED (-1) if there is no billing client or no result.
     */
    suspend fun consumeProductByPurchaseToken(billingClient: BillingClient?, token: String): BillingResult {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(token)
            .build()

        val consumeResult = billingClient?.consumePurchase(params)
        val result =  consumeResult?.billingResult?: BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
        LogUtils.e(TAG, "Consumer product token = $token -> result code ${IapConnectorV2.getErrorMessage(result.responseCode)}")
        return result
    }



    /**
     * Queries and returns the details of the given in-app products.
     *
     * @param billingClient The BillingClient instance used for querying product details.
     * @param inappIds The ids of the in-app products.
     *
     * @return The list of product details. An empty list is returned if nothing could be queried.
     */
    suspend fun queryInAppProducts(billingClient: BillingClient?, inappIds:List<String>): List<ProductDetails>{
        // Returns before any query is built, so an empty product list never reaches the builder.
        if (inappIds.isEmpty()) return listOf()
        // Every id is queried as an INAPP product.
        val productList: List<QueryProductDetailsParams.Product> = inappIds.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        if (billingClient == null) return listOf()

        val params: QueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        // A null details list becomes empty and the response code is dropped, so a failed query
        // looks like no products found.
        return billingClient.queryProductDetails(params).productDetailsList ?: listOf()
    }

    /**
     * Queries and returns the list of in-app purchases.
     *
     * @param billingClient The BillingClient instance used.
     *
     * @return The list of in-app purchases. An empty list is returned if an error occurs.
     */
    suspend fun queryInAppPurchases(billingClient: BillingClient?): List<Purchase>{
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        val result = billingClient?.queryPurchasesAsync(params)
        // A missing client or any non-OK code gives an empty list, which looks the same as owning
        // nothing.
        if (result == null || result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return listOf()
        }
        return result.purchasesList
    }
}
