/*
 * Returns the purchased list held by IapConnectorV2, suspending until it becomes non-null.
 */
package com.example.iaplibrary

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

//  suspend 协程函数，挂起检测并取值
internal suspend fun loadAllPurchased(): List<Purchase> {
    val exist = IapConnectorV2._listAllPurchasedState.value
    // When a value already exists, it is returned without collecting the flow.
    if (exist != null) return exist
    return IapConnectorV2._listAllPurchasedState.filterNotNull().first()
}
