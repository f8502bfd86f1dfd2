/*
 * A debug log entry, with a DiffUtil callback for list adapters.
 */
package com.android.fullhd.adssdk.debug.model

import androidx.recyclerview.widget.DiffUtil

/** One line of DebugLogger's log: type is Info, Error, Warning or AppsFlyer. */
data class DebugLogItem(
    val type: String,
    val tag: String,
    val message: String?,
    val timestamp: Long = System.currentTimeMillis()
) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<DebugLogItem>() {
            // Identity rather than equality, so two separate entries with identical fields stay
            // distinct items.
            override fun areItemsTheSame(oldItem: DebugLogItem, newItem: DebugLogItem) = oldItem === newItem

            // Contents include the timestamp, so entries logged at different times never compare
            // equal.
            override fun areContentsTheSame(oldItem: DebugLogItem, newItem: DebugLogItem) = oldItem == newItem
        }
    }
}
