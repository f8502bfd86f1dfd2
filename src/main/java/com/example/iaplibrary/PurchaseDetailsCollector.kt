/*
 * Collects each pair of product details and possibly-null purchases and merges them through
 * IapConnectorV2.combineDataDetailAndPurchase.
 */
package com.example.iaplibrary

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.example.iaplibrary.exception.RecordIapException
import kotlinx.coroutines.flow.FlowCollector

// 定义数据转换的 Flow 收集器
internal val PurchaseDetailsCollector : FlowCollector<Pair<List<ProductDetails>, List<Purchase>?>> = FlowCollector { (allPackageInApp, allPurchased) ->
    try {
        val detail = IapConnectorV2.combineDataDetailAndPurchase(allPurchased, allPackageInApp)
        Result.success(detail)
    } catch (e: Throwable) {
        // An exception from the merge becomes a failure and goes to RecordIapException instead of
        // escaping the collector.
        Result.failure(e)
    }.onFailure { RecordIapException.recordException(it) }

}
