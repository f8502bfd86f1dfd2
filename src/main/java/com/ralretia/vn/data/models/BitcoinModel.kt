/*
 * Holds a non-null date, price and volume for one Bitcoin record.
 */
package com.ralretia.vn.data.models

data class BitcoinModel(
    private var date: String,
    private var price: Double,
    private var volume: String
)
