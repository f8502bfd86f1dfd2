/*
 * Consumes all products in the connector's product-model state concurrently and reports one
 * outcome on the main dispatcher.
 */
package com.example.iaplibrary

import com.android.billingclient.api.BillingClient
import com.example.iaplibrary.model.IapModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun consumeAllPackageInApp(
    onOk: (List<IapModel>) -> Unit,
    onFailed: (String, Int) -> Unit
) {
    val updatedList = IapConnectorV2._listAllProductModelState.value

    // coroutineScope returns after every consume finishes; one thrown exception cancels the rest.
    val results = coroutineScope {
        updatedList.map { model ->
            async { consumeProduct(model) }
        }.awaitAll()
    }

    // Only the first non-OK result is reported; an empty list reaches onOk.
    val taskNotSuccess = results.find { it.responseCode != BillingClient.BillingResponseCode.OK }

    if (taskNotSuccess == null) {
        withContext(Dispatchers.Main) { onOk(updatedList) }
    }else{
        reportConsumeFailure(onFailed,taskNotSuccess)
    }
}
