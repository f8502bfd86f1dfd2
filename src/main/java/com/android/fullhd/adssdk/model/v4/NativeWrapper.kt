/*
 * One native entry of a V4 config: space name, ids, status.
 */
package com.android.fullhd.adssdk.model.v4

data class NativeWrapper(
    val spaceName: String,
    val ids: List<String>,
    val status: Boolean
)
