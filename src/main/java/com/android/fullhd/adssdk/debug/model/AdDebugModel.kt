/*
 * Describes one ad space for the debug list: real and test ids, type, a status flag, an optional
 * state and the cached group name. It also provides an empty placeholder and a DiffUtil callback
 * keyed on space name.
 */
package com.android.fullhd.adssdk.debug.model

import androidx.recyclerview.widget.DiffUtil

import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType

data class AdDebugModel(
    val spaceName: String,
    val idReal: String,
    val idTest: String,
    val adType: String,
    val type: AdType,
    val status: Boolean,
    val state: AdStatus?,
    val groupNameCached: String
) {
    companion object {
        /**
         * Placeholder with empty strings, type InterSplash, status false and no state.
         */
        val adNull = AdDebugModel("", "", "", "", AdType.InterSplash, false, null, "")
        val diffUtil = object : DiffUtil.ItemCallback<AdDebugModel>() {
            override fun areItemsTheSame(oldItem: AdDebugModel, newItem: AdDebugModel): Boolean {
                // spaceName alone identifies a row, so two models with the same name in one list
                // count as one item.
                return oldItem.spaceName == newItem.spaceName
            }

            override fun areContentsTheSame(oldItem: AdDebugModel, newItem: AdDebugModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
