/*
 * Lets a user manage or restore purchases in two ways. One opens the store's subscription page for
 * this app. The other re-fetches purchases and product details in parallel on IapConnectorV2's
 * background scope. It then publishes both lists to IapConnectorV2's shared state flows, combines
 * them, passes the result to the caller on the main thread and logs the stored state.
 */
package com.example.iaplibrary.iap_helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.example.iaplibrary.IapConnectorV2
import com.example.iaplibrary.exception.LogUtils
import com.example.iaplibrary.model.IapModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "RestoreHelper"


object RestoreHelper {

    /**
     * Builds the subscription page link from this app's package name and first pins the Play Store
     * app. If that launch throws, the same link is launched again with no package, so any app that
     * handles it may open it. FLAG_ACTIVITY_NEW_TASK is set because the context may not be an
     * Activity.
     */
    internal fun openIapPurchaseInChPlay(context: Context) {

        val url = "https://play.google.com/store/account/subscriptions?sku=${context.packageName}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage("com.android.vending")
        }
        try {
            context.startActivity(intent)
        } catch (ex: Exception) {
            val intent = Intent(Intent.ACTION_VIEW,Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    fun reFetchDataPurchase(
        onCheckDone: (listPurchased: List<String>, listDetail: List<IapModel>) -> Unit
    ) {
        IapConnectorV2.scopeBackgroundIap.launch {
            val listPurchasedDeferred = async { IapConnectorV2.fetchAllListPurchased() }
            val listProductDetailsDeferred = async { IapConnectorV2.fetchAllListProductDetail() }
            // If the detail fetch yields null, the last published details are reused, so the state
            // flow keeps its old list instead of being cleared.
            val listDetail = listProductDetailsDeferred.await() ?: IapConnectorV2._listAllProductDetailsState.value
            val listPurchased = listPurchasedDeferred.await()
            // Publish the fetched lists to the shared state flows, retrying until the swap succeeds
            while (true) {
                // compareAndSet against the value just read fails only if another writer changed
                // the flow in between; the read and swap are then repeated. Details are published
                // before purchases.
                if (!IapConnectorV2._listAllProductDetailsState.compareAndSet(
                        IapConnectorV2._listAllProductDetailsState.value,
                        listDetail
                    )
                ) continue
                while (true) {
                    if (!IapConnectorV2._listAllPurchasedState.compareAndSet(
                            IapConnectorV2._listAllPurchasedState.value,
                            listPurchased
                        )
                    ) continue
                    break
                }
                val (listPurchasedCombined, listDetailCombined) = IapConnectorV2.combineDataDetailAndPurchase(
                    purchaseList = listPurchased,
                    productList = listDetail
                )
                // The callback runs on the main dispatcher, and a null combined purchase list is
                // passed as an empty list.
                withContext(Dispatchers.Main) {
                    onCheckDone(listPurchasedCombined.orEmpty(), listDetailCombined)
                }
                break
            }
            LogUtils.e(
                TAG,
                "fetchData : ListPurchasedState =  ${IapConnectorV2._listAllPurchasedState.value}"
            )
            LogUtils.e(
                TAG,
                "fetchData : ProductDetailsListState =  ${IapConnectorV2._listAllProductDetailsState.value}"
            )
        }

    }
}
