/*
 * Passes the given in-app ids and the shared IapConnectorV2.billingClient to the helper's product
 * query.
 */
package com.example.iaplibrary

import com.example.iaplibrary.iap_helper.InAppPackageHelper

internal suspend fun fetchAllListProductDetailInAppDeferred(inappIds: List<String>) =
    InAppPackageHelper.queryInAppProducts(
        IapConnectorV2.billingClient,
        inappIds
    )
