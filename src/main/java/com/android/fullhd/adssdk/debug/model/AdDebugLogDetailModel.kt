/*
 * Holds one entry of the ad debug log: the ad space, the ad, the callback name, a message, a
 * timestamp and first/last flags. Its DiffUtil callback lets list adapters compare entries.
 */
package com.android.fullhd.adssdk.debug.model

import androidx.recyclerview.widget.DiffUtil

import com.android.fullhd.adssdk.model.AdModel

data class AdDebugLogDetailModel(
    val spaceName: String,
    val adModel: AdModel,
    val callbackName: String,
    val message: String,
    val timeAt: Long,
    val isFirst: Boolean = false,
    val isLast: Boolean = false
) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<AdDebugLogDetailModel>() {
            override fun areItemsTheSame(
                oldItem: AdDebugLogDetailModel,
                newItem: AdDebugLogDetailModel
            ): Boolean {
                // Two entries for the same space with the same millisecond timestamp are treated
                // as the same row.
                return oldItem.timeAt == newItem.timeAt && oldItem.spaceName == newItem.spaceName
            }

            override fun areContentsTheSame(
                oldItem: AdDebugLogDetailModel,
                newItem: AdDebugLogDetailModel
            ): Boolean {
                // Data class equality compares every field, adModel included.
                return oldItem == newItem
            }

        }
    }

}
