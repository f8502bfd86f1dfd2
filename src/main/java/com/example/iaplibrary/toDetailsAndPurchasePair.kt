/*
 * Bundles the product details and the possibly-null purchase list into the Pair shape that
 * PurchaseDetailsCollector destructures.
 */
package com.example.iaplibrary

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

internal suspend fun toDetailsAndPurchasePair(
    allPackageInApp: List<ProductDetails>,
    allPurchased: List<Purchase>?
) : Pair<List<ProductDetails>, List<Purchase>?> {
  return Pair(first = allPackageInApp, second = allPurchased)
}
