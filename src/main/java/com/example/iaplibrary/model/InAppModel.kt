package com.example.iaplibrary.model

// Price details of a one-time (in-app) product; priceAmountMicros counts millionths of a unit
data class InAppModel(
    val name: String,
    val productId: String,
    val title: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
)
