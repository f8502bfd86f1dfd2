/*
 * The getter yields a lambda that maps an IapModel to its productId.
 */
package com.example.iaplibrary

import com.example.iaplibrary.model.IapModel

internal val resetIapProductIdSelector: (IapModel) -> CharSequence
    get() = { it.productId }
