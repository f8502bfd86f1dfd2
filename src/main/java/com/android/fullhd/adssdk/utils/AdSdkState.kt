/*
 * Holds process-wide ad SDK state as mutable singleton fields: initialization and enable flags,
 * pause and show switches, the current space, config and ad id, and adapter statuses keyed by
 * name.
 */
package com.android.fullhd.adssdk.utils

import com.android.fullhd.adssdk.model.CurrentConfigAdSDK
import com.google.android.gms.ads.initialization.AdapterStatus

object AdSdkState {

    var initialized = false
    /**
     * Only changed through setAdsEnabled and read through isAdsEnabled.
     */
    private var adsEnabled = false
    var showAds: Boolean = true
    var currentSpace: String = ""

    var paused = false // có đang bị paused k ?
    var loaders: MutableMap<String, AdapterStatus> = mutableMapOf()
    var currentConfig: CurrentConfigAdSDK = CurrentConfigAdSDK.NO_CONFIG
    var currentAdId = ""

    /**
     * The same value as currentConfig.
     */
    val config get() = currentConfig

    fun isInitialized() = initialized

    fun isAdsEnabled() = adsEnabled

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }
}
