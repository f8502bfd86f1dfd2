package com.android.fullhd.adssdk.model

/**
 * Pairs the active ad source with a note; NO_CONFIG falls back to Asset.
 */
data class CurrentConfigAdSDK(val adSourceConfig: AdSourceConfig, val note: String) {
    companion object{
      val NO_CONFIG=  CurrentConfigAdSDK(AdSourceConfig.Asset, "No config ")
    }
}
