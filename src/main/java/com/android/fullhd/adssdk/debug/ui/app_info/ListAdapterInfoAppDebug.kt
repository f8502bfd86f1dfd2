/*
 * Shows InfoDebugApp entries in an adapter with two row layouts: header rows show only a title,
 * while other rows show title, content and color, and report taps to onClickItem. getItemViewType
 * turns each item's TypeInfoDebug ordinal into the view type, and onCreateViewHolder uses it to
 * pick the binding.
 */
package com.android.fullhd.adssdk.debug.ui.app_info

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.fullhd.adssdk.debug.base.BaseAdapter
import com.android.fullhd.adssdk.debug.base.BaseViewHolder
import com.android.fullhd.adssdk.debug.model.InfoDebugApp
import com.android.fullhd.adssdk.debug.model.TypeInfoDebug
import com.android.fullhd.adssdk.utils.applyColor

import debug.ui.HeaderInfoBinding
import debug.ui.ItemInfoMainDebugBinding

import app.ext.setDebouncedClickListener

class ListAdapterInfoAppDebug(
    val context: Context,
    val onClickItem: (InfoDebugApp) -> Unit
) :
    BaseAdapter<InfoDebugApp, BaseViewHolder<InfoDebugApp>>(
        InfoDebugApp.diffUtil
    ) {
    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, so it must match the HEADER.ordinal check in
        // onCreateViewHolder.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<InfoDebugApp> {
        // Only HEADER gets the header layout; every other type falls through to the regular item
        // layout.
        if (viewType == TypeInfoDebug.HEADER.ordinal) {
            return InfoDebugHeaderView(
                    HeaderInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        return InfoDebugView(
                ItemInfoMainDebugBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    // Clears the list first so every item is rebound, even when unchanged.
    override fun submitList(list: MutableList<InfoDebugApp>?) {
        super.submitList(listOf())
        super.submitList(list)
    }

    inner class InfoDebugView(val binding: ItemInfoMainDebugBinding) :
        BaseViewHolder<InfoDebugApp>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: InfoDebugApp) {
            super.binView(item)
            binding.titleText.text = item.title
            // A null content is shown as empty text, so a recycled row does not keep an earlier
            // item's content.
            binding.contentText.text = item.content ?: ""
            binding.root.applyColor(item.color)
            // The listener is set again on each bind and captures this item, so a tap reports the
            // row's current item.
            binding.root.setDebouncedClickListener {
                onClickItem.invoke(item)
            }

        }
    }

    inner class InfoDebugHeaderView(
            val binding: HeaderInfoBinding
    ) : BaseViewHolder<InfoDebugApp>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: InfoDebugApp) {
            super.binView(item)
            // Header rows bind only the title; content and color are ignored.
            binding.titleText.text = item.title
        }
    }
}
