/*
 * Adds category checks to AdType: four banner variants count as banners, only Inter counts as
 * interstitial, and every other type gives false.
 */
@file:JvmName("AdTypeKt")

package com.android.fullhd.adssdk.model

private val TAG = "AdType"


fun AdType.isBanner(): Boolean {
    return when (this) {
        AdType.BannerAdaptive, AdType.Banner300x250, AdType.BannerCollapsibleTop, AdType.BannerCollapsibleBottom -> true
        else -> false
    }
}

fun AdType.isInter(): Boolean {
    return when (this) {
        AdType.Inter -> true
        else -> false
    }
}
