/*
 * Splits IapConnectorV2.listID into in-app and subscription id lists by their type string, starts
 * both queries as children of the caller's scope, and returns the in-app results followed by the
 * subscription results.
 */
package com.example.iaplibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Queries in-app and subscription product details concurrently and joins the results.
internal suspend fun CoroutineScope.fetchAllListProductDetail(): List<Any?> {
    // Entries of any other type go in neither list and are never queried.
    val inappIds = IapConnectorV2.listID
        .filter { it.type == "inapp" }
        .map { it.idProduct }
    val subsIds = IapConnectorV2.listID
        .filter { it.type == "subs" }
        .map { it.idProduct }

    val inAppDeferred = async { fetchAllListProductDetailInAppDeferred(inappIds) }
    val subsDeferred = async { fetchAllListProductDetailSubsDeferred(subsIds) }

    return inAppDeferred.await() + subsDeferred.await()
}
