/*
 * Holds a space name, its list of ids and a status flag.
 */
package com.android.fullhd.adssdk.model.v4

data class BannerCollapsibleTopWrapper(
    val spaceName: String,
    val ids: List<String>,
    val status: Boolean
)
