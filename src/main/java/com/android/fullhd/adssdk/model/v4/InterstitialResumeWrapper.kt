/*
 * As a data class, instances are equal when all three fields match.
 */
package com.android.fullhd.adssdk.model.v4

data class InterstitialResumeWrapper(
    val spaceName: String,
    val ids: List<String>,
    val status: Boolean
)
