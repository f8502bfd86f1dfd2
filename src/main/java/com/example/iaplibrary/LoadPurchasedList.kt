/*
 * Thin wrapper over the connector's purchase-list fetch, used by fetchAllData.
 */
package com.example.iaplibrary

internal suspend fun loadPurchasedList() =
    IapConnectorV2.fetchAllListPurchased()
