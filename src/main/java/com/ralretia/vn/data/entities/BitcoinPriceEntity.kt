/*
 * Holds one Bitcoin price record as Gson deserializes it, each private field filled from the
 * capitalized JSON key in its annotation; keys missing from the input stay null.
 */
package com.ralretia.vn.data.entities

import com.google.gson.annotations.SerializedName

data class BitcoinPriceEntity (
    @SerializedName("ChangePercentFromLastMonth")
    private var changePercentFromLastMonth: Double? = null,
    @SerializedName("Date")
    private var date: String? = null,
    @SerializedName("High")
    private var high: Double? = null,
    @SerializedName("Open")
    private var open: Double? = null,
    @SerializedName("Price")
    private var price: Double? = null,
    @SerializedName("Volume")
    private var volume: String? = null
)
