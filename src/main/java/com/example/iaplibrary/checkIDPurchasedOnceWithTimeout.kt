/*
 * Waits up to timeoutMs for the purchased list, reduces each purchase to its first product ID,
 * then reports the IDs on the main thread.
 */
package com.example.iaplibrary

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun checkIDPurchasedOnceWithTimeout(
    timeoutMs: Long,
    onResult: (subPurchasedIds: List<String>) -> Unit
) {
    val result = try {
        val purchases = withTimeout(timeoutMs) { loadAllPurchased() }
        // Purchases with no products are dropped.
        purchases.mapNotNull { it.products.firstOrNull() }
    } catch (e: Exception) {
        // A timeout or any other exception reports an empty list.
        emptyList()
    }
    withContext(Dispatchers.Main) { notifyPurchasedIds(onResult, result) }
}
