/*
 * Queries in-app purchases through the helper with the shared billingClient.
 */
package com.example.iaplibrary

import com.example.iaplibrary.iap_helper.InAppPackageHelper

internal suspend fun fetchAllListPurchasedInAppDeferred() =
    InAppPackageHelper.queryInAppPurchases(IapConnectorV2.billingClient)
