/*
 * Calls fetchAllData with IapConnectorV2 as receiver and adds no logic of its own.
 */
package com.example.iaplibrary

internal suspend fun fetchPackageDetailAndPurchasePackageAsync() {
    with(IapConnectorV2) {
        fetchAllData()
    }
}
