/*
 * Calls onResult with the IDs and records any exception it throws instead of rethrowing it.
 */
package com.example.iaplibrary

import com.example.iaplibrary.exception.RecordIapException

 internal suspend inline fun notifyPurchasedIds(
    noinline onResult: (List<String>) -> Unit,
    result: List<String>
) = runCatching { onResult(result) }.onFailure { RecordIapException.recordException(it) }
