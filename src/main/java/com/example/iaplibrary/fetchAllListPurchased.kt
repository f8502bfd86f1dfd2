package com.example.iaplibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Queries in-app and subscription purchases concurrently and joins the results.
internal suspend fun CoroutineScope.fetchAllListPurchased(): List<Any?> {
    // Both queries start before either await, so they overlap; in-app purchases come first in the
    // result.
    val inAppDeferred = async { fetchAllListPurchasedInAppDeferred() }
    val subsDeferred = async { fetchAllListPurchasedSubsDeferred() }
    return inAppDeferred.await() + subsDeferred.await()
}
