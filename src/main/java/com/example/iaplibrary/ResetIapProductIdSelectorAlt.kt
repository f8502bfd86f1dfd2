/*
 * Performs the same mapping as resetIapProductIdSelector: an IapModel becomes its productId.
 */
package com.example.iaplibrary

import com.example.iaplibrary.model.IapModel

internal val resetIapProductIdSelectorAlt: (IapModel) -> CharSequence
    get() = { it.productId }
