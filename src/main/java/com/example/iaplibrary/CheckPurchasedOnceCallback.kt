/*
 * Adapts a purchased-ID callback into a Boolean one that is true when any ID is present.
 */
package com.example.iaplibrary

internal class CheckPurchasedOnceCallback(private val onResult: (Boolean) -> Unit) : (List<String>) -> Unit {

    override fun invoke(subPurchasedIds: List<String>) {
        onResult(subPurchasedIds.isNotEmpty())
    }
}
