/*
 * Shows an ad-debug log as a list, one row per entry, with rows diffed by the model's diffUtil.
 * Each row gets its formatted time, message, callback name and a short code built from the ad's
 * ids. The message block appears only when the message has text. The connector views above and
 * below a row are hidden on the first and last rows, so the rows read as one timeline.
 */
package com.android.fullhd.adssdk.debug.ui.table_view_log_detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.android.fullhd.adssdk.debug.base.BaseAdapter
import com.android.fullhd.adssdk.debug.base.BaseViewHolder
import com.android.fullhd.adssdk.debug.model.AdDebugLogDetailModel
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.utils.TimeFormatter
import debug.ui.LogDetailItemBinding

class ListAdapterLogDetailAdDebug :
    BaseAdapter<AdDebugLogDetailModel, ListAdapterLogDetailAdDebug.AdLogDetailDebugViewHolder>(
        AdDebugLogDetailModel.diffUtil
    ) {

    private val mapColorStatus = mutableMapOf(
        true to Color.GREEN,
        false to Color.RED
    )
    private val mapColorState = mutableMapOf(
        AdStatus.LOADING to Color.YELLOW,
        AdStatus.LOADED to Color.GREEN,
        AdStatus.SHOWED to Color.GRAY,
        AdStatus.ERROR to Color.RED,
        AdStatus.DESTROYED to Color.BLACK,
        null to Color.BLACK
    )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdLogDetailDebugViewHolder {
        return AdLogDetailDebugViewHolder(
            LogDetailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class AdLogDetailDebugViewHolder(val binding: LogDetailItemBinding) :
        BaseViewHolder<AdDebugLogDetailModel>(binding) {


        @SuppressLint("SetTextI18n")
        override fun binView(item: AdDebugLogDetailModel) {
            super.binView(item)
            binding.tvTitleCallback.text = "Callback"
            binding.tvTitleMessageAd.text = "Message"
            binding.tvTitleSuffixId.text = "SuffixIdReal"
            binding.tvTitleTimeAt.text = "TimeAt"

            binding.tvTimeAt.text = TimeFormatter.formatTime(item.timeAt)
            binding.tvMessageAd.text = item.message
            binding.tvCallbackName.text = item.callbackName
            // Keeps only ids longer than 6 characters, cuts each to its first 5 and joins them
            // with "-". For example, "abcdefgh" and "xyz1234" give "abcde-xyz12", and "short" is
            // dropped.
            binding.tvSuffixIdReal.text = item.adModel.ids
                .filter { it.length > 6 }
                .map { id -> id.take(5) }
                .joinToString("-")

            // True when the message has text, so the title, text and dot show only for non-empty
            // messages.
            val isMessageEmpty = item.message.isNotEmpty()
            binding.tvTitleMessageAd.isVisible = isMessageEmpty
            binding.tvMessageAd.isVisible = isMessageEmpty
            binding.tvDotMessage.isVisible = isMessageEmpty
            // Set both connectors visible first, because a recycled holder may still hide them
            // from an earlier row.
            binding.viewTop.isVisible = true
            binding.viewBottom.isVisible = true
            // Rows are matched to the ends of the list by equality. A single-entry list hides both
            // connectors.
            if (currentList.isNotEmpty()) {
                binding.viewTop.isVisible = currentList.first() != item
                binding.viewBottom.isVisible = currentList.last() != item
            }
        }
    }
}
