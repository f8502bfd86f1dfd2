/*
 * Queries subscription purchases through the helper with IapConnectorV2's shared billingClient.
 */
package com.example.iaplibrary

import com.example.iaplibrary.iap_helper.SubscriptionPackageHelper

internal suspend fun fetchAllListPurchasedSubsDeferred() =
    SubscriptionPackageHelper.querySubsPurchases(IapConnectorV2.billingClient)
