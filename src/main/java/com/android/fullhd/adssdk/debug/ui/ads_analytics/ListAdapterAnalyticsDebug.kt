/*
 * Shows InfoDebugApp entries in two row layouts, headers and content rows. getItemViewType uses
 * each item's type ordinal as the view type, and onCreateViewHolder maps that ordinal back to a
 * holder. Each holder binds the title and sends debounced clicks to the onClickItem callback.
 */
package com.android.fullhd.adssdk.debug.ui.ads_analytics

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.fullhd.adssdk.debug.base.BaseAdapter
import com.android.fullhd.adssdk.debug.base.BaseViewHolder
import com.android.fullhd.adssdk.debug.model.InfoDebugApp
import com.android.fullhd.adssdk.debug.model.TypeInfoDebug
import com.android.fullhd.adssdk.utils.setColor
import debug.ui.HeaderInfoBinding
import debug.ui.ItemInfoMainDebugBinding
import app.ext.setDebouncedClickListener

class ListAdapterAnalyticsDebug(
    val context: Context,
    val onClickItem:(data: InfoDebugApp) -> Unit
) :
    BaseAdapter<InfoDebugApp, BaseViewHolder<InfoDebugApp>>(InfoDebugApp.diffUtil) {
    /**
     * The ordinal is the view type, so a HEADER item yields HEADER.ordinal and gets the header
     * layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<InfoDebugApp> {
        // Every type other than HEADER falls to the content layout.
        return if (viewType == TypeInfoDebug.HEADER.ordinal) {
            val binding = HeaderInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            InfoDebugHeaderView(binding)
        } else {
            val binding = ItemInfoMainDebugBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            InfoDebugView(binding)
        }
    }

    override fun submitList(list: List<InfoDebugApp>?) {
        // Each call hands the base adapter an empty list before the given one, so the new list is
        // compared with an empty list rather than with the previous rows.
        super.submitList(emptyList())
        super.submitList(list)
    }

    inner class InfoDebugHeaderView(val binding: HeaderInfoBinding): BaseViewHolder<InfoDebugApp>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: InfoDebugApp) {
            super.binView(item)
            binding.titleText.text = item.title
            // The listener is set on every bind, so a recycled holder reports its current item.
            binding.root.setDebouncedClickListener {
                onClickItem(item)
            }
        }
    }

    inner class InfoDebugView(val binding: ItemInfoMainDebugBinding): BaseViewHolder<InfoDebugApp>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: InfoDebugApp) {
            super.binView(item)
            binding.titleText.text = item.title
            // Null content shows as blank, clearing text left from a recycled row.
            binding.contentText.text = item.content?:""
            // The background is cleared so setColor starts from none on a recycled row.
            binding.root.background = null
            binding.root.setColor(item.color)
            binding.root.setDebouncedClickListener {
                onClickItem(item)
            }
        }
    }


}
