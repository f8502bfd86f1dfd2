package com.android.fullhd.adssdk.utils

import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.CurrentConfigAdSDK

/**
 * Process-wide ad state. Until the setters run, ads are disabled, showAds is true and the config
 * is NO_CONFIG.
 */
object AdSdkState {

    private var initialized = false
    private var adsEnabled = false
    private var showAds: Boolean = true
    private var currentSpace: String = ""

    private var paused = false // có đang bị paused k ?
    private var loaders: MutableMap<String, AdLoader> = mutableMapOf()
    private var currentConfig: CurrentConfigAdSDK = CurrentConfigAdSDK.NO_CONFIG
    private var currentAdId = ""


    fun getCurrentConfig(): CurrentConfigAdSDK {
        return currentConfig
    }

    /**
     * Returns the live map, not a copy, so callers that add or remove loaders change the shared
     * state.
     */
    fun getLoaders(): MutableMap<String, AdLoader> {
        return loaders
    }

    fun getCurrentAdId(): String {
        return currentAdId
    }

    fun getCurrentSpace() = currentSpace

    /**
     * Returns the same value as getCurrentConfig.
     */
    fun getConfig() = currentConfig

    fun getShowAds() = showAds

    fun getPaused(): Boolean {
        return paused
    }

    fun isInitialized() = initialized

    fun isAdsEnabled() = adsEnabled

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    fun setCurrentAdId(adId: String) {
        currentAdId = adId
    }

    fun setCurrentSpace(space: String) {
        currentSpace = space
    }

    fun setCurrentConfig(config: CurrentConfigAdSDK) {
        currentConfig = config
    }

    fun setShowAds(show: Boolean) {
        showAds = show
    }
}
