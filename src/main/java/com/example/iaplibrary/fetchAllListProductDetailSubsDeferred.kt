/*
 * Passes the given subscription ids and the shared IapConnectorV2.billingClient to the helper's
 * product query.
 */
package com.example.iaplibrary

import com.example.iaplibrary.iap_helper.SubscriptionPackageHelper

internal suspend fun fetchAllListProductDetailSubsDeferred(subsIds: List<String>) =
    SubscriptionPackageHelper.querySubsProducts(
        IapConnectorV2.billingClient,
        subsIds
    )
