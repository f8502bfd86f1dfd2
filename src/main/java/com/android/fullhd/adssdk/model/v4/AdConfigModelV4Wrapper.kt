/*
 * Holds the ad config, with Gson reading the JSON key listAds into listAdsWrapper.
 */
package com.android.fullhd.adssdk.model.v4

import com.google.gson.annotations.SerializedName

data class AdConfigModelV4Wrapper(
    @SerializedName("versionNameDisable")
    val versionNameDisable: String,
    @SerializedName("listAds")
    val listAdsWrapper: ListAdsV4Wrapper
)
