package com.android.fullhd.adssdk.model

/** Where the ad config in use came from. */
enum class AdSourceConfig { Asset, RemoteConfig }
