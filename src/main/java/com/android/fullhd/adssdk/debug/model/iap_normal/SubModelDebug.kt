/*
 * Immutable value holding a product's name, id, title, price as text and in micro units, currency
 * code and offer token.
 */
package com.android.fullhd.adssdk.debug.model.iap_normal

data class SubModelDebug(
    val name:String,
    val productId:String,
    val title: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val offerIdToken: String
)
