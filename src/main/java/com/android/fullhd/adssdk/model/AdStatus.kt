package com.android.fullhd.adssdk.model

/** The state of one AdLoader. */
enum class AdStatus { LOADING, LOADED, ERROR, SHOWED, DESTROYED }
