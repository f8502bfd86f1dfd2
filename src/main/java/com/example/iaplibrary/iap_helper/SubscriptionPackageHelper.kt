/*
 * Runs suspending Play Billing queries for subscription items: product details for a list of ids,
 * and the user's current subscription purchases. Both return an empty list instead of null when
 * the client is null or the query gives nothing usable.
 */
package com.example.iaplibrary.iap_helper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

private const val TAG = "SubscriptionPackageHelper"

object SubscriptionPackageHelper {
     suspend fun querySubsProducts(
        billingClient: BillingClient?,
        subsIds: List<String>
    ): List<ProductDetails> {
        // Returns early so that a query with an empty product list is never built or sent.
        if (subsIds.isEmpty()) return emptyList()
        val productList = subsIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        val result = billingClient?.queryProductDetails(queryProductDetailsParams)
        // A null client or a null details list both fall back to an empty list.
        return result?.productDetailsList ?: emptyList()
    }



     suspend fun querySubsPurchases(
        billingClient: BillingClient?
    ): List<Purchase> {

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        val result = billingClient?.queryPurchasesAsync(params)
        if (result != null) {
            // Purchases are returned only on an OK response code; any other code, like a null
            // client, yields an empty list.
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                return result.purchasesList
        } else {
            return emptyList()
        }

        return emptyList()

    }
}
