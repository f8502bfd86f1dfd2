package com.android.fullhd.adssdk.model

/** Where AdsSDK's start-up is; AdsTaskManager queues ad calls until ASSET_LOADED or INITIALIZED. */
enum class AdsSDKState { NOT_INITIALIZED, INITIALIZING, ASSET_LOADED, INITIALIZED, DESTROYED }
