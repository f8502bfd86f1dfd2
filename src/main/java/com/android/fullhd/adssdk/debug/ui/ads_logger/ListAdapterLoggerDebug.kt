/*
 * Shows debug log entries in a RecyclerView, one row per DebugLogItem, with the time and type, tag
 * and message each coloured by log type, and reports taps to the supplied onClickItem callback.
 * Each of the five colour triples is built once when the adapter is created. Each view holder then
 * picks one of them by the item's upper-cased type.
 */
package com.android.fullhd.adssdk.debug.ui.ads_logger

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.fullhd.adssdk.debug.base.BaseAdapter
import com.android.fullhd.adssdk.debug.base.BaseViewHolder
import com.android.fullhd.adssdk.debug.model.DebugLogItem
import com.android.fullhd.adssdk.utils.TimeFormatter
import debug.ui.ItemLoggerAdsSdkBinding
import app.ext.setDebouncedClickListener

class ListAdapterLoggerDebug(
    val context: Context, val onClickItem: (DebugLogItem) -> Unit
) : BaseAdapter<DebugLogItem, BaseViewHolder<DebugLogItem>>(DebugLogItem.diffUtil) {
    /**
     * Turns an opacity between 0 and 1 into a two-digit hex prefix for an #AARRGGBB string. For
     * example, "#FF0000" at 0.6 gives 153, which is "99", so the result is "#99FF0000". padStart
     * keeps single-digit values such as 5 as "05".
     */
    private fun applyAlpha(color: String, alpha: Float): String {
        val cleanColor = color.removePrefix("#")
        val alphaInt = (alpha * 255).toInt().coerceIn(0, 255)
        val alphaHex = Integer.toHexString(alphaInt).padStart(2, '0')
        return "#$alphaHex$cleanColor"
    }

    // Colors for time/type, tag and message of a log type, at increasing opacity
    private fun getLogColors(type: String): Triple<Int, Int, Int> {
        // Matching ignores case. Any other type, including the empty string, gets the fallback
        // colour.
        val color = when (type.uppercase()) {
            "INFO" -> "#F5F5F5"
            "ERROR" -> "#FF0000"
            "APPSFLYER" -> "#00B9CC"
            "WARNING" -> "#FFAA00"
            else -> "#9900CC"
        }
        // The three colours use alpha 0.6, 0.8 and 1.0, which become hex 99, cc and ff. The
        // message text is fully opaque.
        return Triple(
            Color.parseColor(applyAlpha(color, 0.6f)),
            Color.parseColor(applyAlpha(color, 0.8f)),
            Color.parseColor(applyAlpha(color, 1.0f))
        )
    }

    /**
     * These are computed once per adapter, so binding a row only looks up a ready-made triple.
     * colorNormal passes "" to get the fallback colour.
     */
    val colorError = getLogColors("Error")
    val colorWarring = getLogColors("Warning")
    val colorInfo = getLogColors("Info")
    val colorAppsFlyer = getLogColors("AppsFlyer")
    val colorNormal = getLogColors("")

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<DebugLogItem> {
        val binding = ItemLoggerAdsSdkBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InfoDebugView(binding)
    }


    inner class InfoDebugView(val binding: ItemLoggerAdsSdkBinding) :
        BaseViewHolder<DebugLogItem>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: DebugLogItem) {
            super.binView(item)
            // These keys must match those in getLogColors, or a type will fall through to
            // colorNormal.
            val colorsSelected = when (item.type.uppercase()) {
                "INFO" -> colorInfo
                "ERROR" -> colorError
                "APPSFLYER" -> colorAppsFlyer
                "WARNING" -> colorWarring
                else -> colorNormal
            }
            val (colorTimeAndType, colorTag, colorMessage) = colorsSelected
            binding.logTimeTypeText.setTextColor(colorTimeAndType)
            binding.logTagText.setTextColor(colorTag)
            binding.logMessageText.setTextColor(colorMessage)
            binding.logTimeTypeText.text =
                TimeFormatter.formatTimeMillis(item.timestamp) + " | " + item.type
            binding.logTagText.text = item.tag
            binding.logMessageText.text = item.message
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows and not an earlier one.
            binding.root.setDebouncedClickListener {
                onClickItem(item)
            }
        }
    }
}
