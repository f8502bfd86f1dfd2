/*
 * Loads purchases and product details concurrently, then writes both into the connector's state
 * flows and logs them.
 */
package com.example.iaplibrary

import com.example.iaplibrary.exception.LogUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

suspend fun fetchAllData() {
    coroutineScope {
        val purchasedDeferred = async { loadPurchasedList() }
        val detailsDeferred = async { loadProductDetails() }

        // Both loads already run in parallel, so await order does not matter.
        val details = detailsDeferred.await()
        val purchased = purchasedDeferred.await()

        // Null details keep the previous value, whereas purchases always overwrite the state.
        IapConnectorV2._listAllProductDetailsState.update { details ?: it }
        IapConnectorV2._listAllPurchasedState.update { purchased }

        LogUtils.e("IapConnectorV2", "fetchData : ListPurchasedState =  ${IapConnectorV2._listAllPurchasedState.value}")
        LogUtils.e("IapConnectorV2", "fetchData : ProductDetailsListState =  ${IapConnectorV2._listAllProductDetailsState.value}")
    }
}
