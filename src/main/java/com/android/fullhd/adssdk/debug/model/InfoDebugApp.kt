/*
 * A debug list row, with a DiffUtil callback for list adapters.
 */
package com.android.fullhd.adssdk.debug.model

import androidx.recyclerview.widget.DiffUtil

/** One row of the debug lists: a title, its content, a row kind, and an optional colour and note. */
data class InfoDebugApp(
    val title: String,
    val content: String? = null,
    val type: TypeInfoDebug = TypeInfoDebug.NORMAL,
    val color: String? = null,
    val note: String? = null,
    val messageError: String? = null
) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<InfoDebugApp>() {
            // The title alone identifies a row, so two rows with the same title are matched as one
            // item, and a change to any other field shows as a content change.
            override fun areItemsTheSame(oldItem: InfoDebugApp, newItem: InfoDebugApp) = oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: InfoDebugApp, newItem: InfoDebugApp) = oldItem == newItem
        }
    }
}
