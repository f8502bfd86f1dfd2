/*
 * Shows a list of InfoDebugApp items in two layouts: header rows and clickable title-and-content
 * rows. As in the IAP adapter, getItemViewType returns the TypeInfoDebug ordinal, and
 * onCreateViewHolder uses it to pick a binding. Only the plain rows get a debounced click that
 * passes the item to onClickItem. Header rows show just their title, with no colour or click
 * handling.
 */
package com.android.fullhd.adssdk.debug.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.fullhd.adssdk.debug.base.BaseAdapter
import com.android.fullhd.adssdk.debug.base.BaseViewHolder
import com.android.fullhd.adssdk.debug.model.InfoDebugApp
import com.android.fullhd.adssdk.debug.model.TypeInfoDebug
import debug.ui.HeaderInfoBinding
import debug.ui.ItemInfoMainDebugBinding
import app.ext.setDebouncedClickListener

class ListAdapterMainDebug(
    val context: Context,
    val onClickItem: (InfoDebugApp) -> Unit
) : BaseAdapter<InfoDebugApp, BaseViewHolder<InfoDebugApp>>(InfoDebugApp.diffUtil) {

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type that onCreateViewHolder compares with HEADER.ordinal.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<InfoDebugApp> {
        // Every non-HEADER type, BUTTON included, gets the title-and-content layout.
        return if (viewType == TypeInfoDebug.HEADER.ordinal) {
            InfoDebugHeaderView(
                HeaderInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }else {
            InfoDebugView(
                ItemInfoMainDebugBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class InfoDebugHeaderView(val binding: HeaderInfoBinding) :
        BaseViewHolder<InfoDebugApp>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: InfoDebugApp) {
            super.binView(item)
            // Only the title is bound, so tapping a header does nothing.
            binding.titleText.text = item.title
        }
    }

    inner class InfoDebugView(val binding: ItemInfoMainDebugBinding) :
        BaseViewHolder<InfoDebugApp>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: InfoDebugApp) {
            super.binView(item)
            binding.titleText.text = item.title
            // A null content is shown as empty text.
            binding.contentText.text = item.content ?: ""
            // The listener captures this bind's item, so a recycled holder forwards whichever item
            // was bound last.
            binding.root.setDebouncedClickListener {
                onClickItem.invoke(item)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_INFO = 0
        private const val VIEW_TYPE_HEADER = 1
    }
}
