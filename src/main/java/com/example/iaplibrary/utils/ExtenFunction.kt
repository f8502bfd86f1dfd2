package com.example.iaplibrary.utils

import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2

private const val TAG = "ExtenFunction"

/**
 * Emits a value only when it differs from the last emitted one, using [comparator]
 * when given, or equality otherwise. The first value is always emitted.
 */
@Suppress("UNCHECKED_CAST")
fun <T> f0_2.distinctUntilChangedSafe(
    comparator: ((T, T) -> Boolean)? = null
): f0_2 {
    val result = h0_2()
    var lastValue: T? = null
    // Needed because lastValue starts null: a null first value would compare equal and be dropped.
    var isFirstEmission = true

    // On the first emission the comparator is not called.
    result.o(this) { newValue ->
        val isSame = !isFirstEmission && (comparator?.invoke(lastValue as T, newValue as T) ?: (lastValue == newValue))

        if (isFirstEmission || !isSame) {
            isFirstEmission = false
            lastValue = newValue as T
            result.n(newValue)
        }
    }
    return result
}
