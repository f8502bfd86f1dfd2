/*
 * Thin wrapper over the connector's product-detail fetch, used by fetchAllData.
 */
package com.example.iaplibrary

internal suspend fun loadProductDetails() =
    IapConnectorV2.fetchAllListProductDetail()
