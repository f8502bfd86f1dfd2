/*
 * A remote config entry for the debug list, with its DiffUtil callback.
 */
package com.android.fullhd.adssdk.debug.model

import androidx.recyclerview.widget.DiffUtil

/** One Remote Config key and its value as a string. */
data class RemoteValueModel(val key: String, val value: String) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<RemoteValueModel>() {
            // The key identifies a row, so a changed value updates that row in place.
            override fun areItemsTheSame(oldItem: RemoteValueModel, newItem: RemoteValueModel) = oldItem.key == newItem.key

            override fun areContentsTheSame(oldItem: RemoteValueModel, newItem: RemoteValueModel) = oldItem == newItem
        }
    }
}
