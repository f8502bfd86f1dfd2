package com.example.iaplibrary.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

private const val TAG = "ExtenFunction"

/**
 * Emits a value only when it differs from the last emitted one, using [comparator]
 * when given, or equality otherwise. The first value is always emitted.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.distinctUntilChangedSafe(
    comparator: ((T, T) -> Boolean)? = null
): LiveData<T> {
    val result = MediatorLiveData<T>()
    var lastValue: T? = null
    // Needed because lastValue starts null: a null first value would compare equal and be dropped.
    var isFirstEmission = true

    // On the first emission the comparator is not called.
    result.addSource(this) { newValue ->
        val isSame = !isFirstEmission && (comparator?.invoke(lastValue as T, newValue) ?: (lastValue == newValue))

        if (isFirstEmission || !isSame) {
            isFirstEmission = false
            lastValue = newValue
            result.value = newValue
        }
    }
    return result
}
