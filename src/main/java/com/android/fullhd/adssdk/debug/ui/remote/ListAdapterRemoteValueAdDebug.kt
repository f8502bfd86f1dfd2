/*
 * Binds remote config key/value pairs into rows that show the key and either the raw value or, for
 * JSON objects, a view of it that can be expanded. When a value parses as JSON, binding
 * pretty-prints it into lines and hands them to a nested JsonLineAdapter. The row then shows only
 * the first line plus an ellipsis until the title is tapped. Both the tap handler and the
 * drop-down icon check whether a nested adapter is attached. Tapping the row itself passes the
 * item to onClickItem.
 */
package com.android.fullhd.adssdk.debug.ui.remote

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.debug.base.BaseAdapter
import com.android.fullhd.adssdk.debug.base.BaseViewHolder
import com.android.fullhd.adssdk.debug.model.RemoteValueModel
import com.google.gson.JsonParser
import debug.ui.RemoteValueJsonDebugViewAdsSdkBinding
import app.ext.highlightJson
import app.ext.highlightStrings
import app.ext.setDebouncedClickListener
import org.json.JSONObject

class ListAdapterRemoteValueAdDebug(
    val context: Context,
    val onClickItem : (RemoteValueModel) -> Unit
) : BaseAdapter<RemoteValueModel, ListAdapterRemoteValueAdDebug.RemoteValueDebugViewJsonHolder>(RemoteValueModel.diffUtil) {
    /**
     * Loaded once per adapter and reused as the end icon of every expandable row.
     */
    private val drawableDropDown by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_drop_down_ad_sdk)
    }

    /**
     * Any JSON that Gson accepts counts here, including arrays and bare values; null or blank
     * input returns false before parsing.
     */
    fun isValidJsonByGson(json: String?): Boolean {
        if (json.isNullOrBlank()) return false
        return try {
            JsonParser.parseString(json)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RemoteValueDebugViewJsonHolder {
        return RemoteValueDebugViewJsonHolder(
            RemoteValueJsonDebugViewAdsSdkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class RemoteValueDebugViewJsonHolder(val binding : RemoteValueJsonDebugViewAdsSdkBinding) : BaseViewHolder<RemoteValueModel>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: RemoteValueModel) {
            super.binView(item)
            // Rows are recycled, so the previous item's adapter is cleared first; otherwise the
            // tap handler and icon would treat a plain value as expandable.
            binding.jsonRecyclerView.adapter = null
            binding.keyText.text =
                highlightStrings("Key: ${item.key}", listOf("Key: "), Color.parseColor("#F44336"))
            binding.valueText.text = item.value
            // Every bind starts collapsed, with the JSON list hidden and the preview text shown.
            binding.horizontalScrollView.visibility = View.GONE
            binding.valueText.visibility =
                if (binding.horizontalScrollView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            // Toggles between the one-line preview and the expanded JSON lines
            binding.titleValueText.setOnClickListener {
                // Without a nested adapter there is nothing to expand, so taps do nothing.
                if (binding.jsonRecyclerView.adapter != null){
                    binding.horizontalScrollView.visibility =
                        if (binding.horizontalScrollView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.valueText.visibility =
                        if (binding.horizontalScrollView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                }
            }
            if (isValidJsonByGson(item.value)) {
                // If building the JSONObject fails, the adapter stays null and the row keeps the
                // raw value with no icon.
                runCatching {
                    val itemJSON = JSONObject(item.value)
                    // For example {"a":1} becomes three lines: "{", the four-space-indented "a": 1
                    // entry, and "}". The preview then reads "{...".
                    val prettyText = itemJSON.toString(4)
                    val lines = prettyText.split("\n")
                    val adapter = JsonLineAdapter(lines)
                    binding.jsonRecyclerView.adapter = adapter
                    binding.valueText.text = (lines.firstOrNull() ?: item.value.highlightJson().toString()) + "..."
                }
            }else {
                binding.horizontalScrollView.isGone = true
                binding.valueText.isVisible = true
                binding.valueText.text = item.value
            }
            binding.titleValueText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,if ( binding.jsonRecyclerView.adapter != null) drawableDropDown else null, null)
            binding.root.setDebouncedClickListener { onClickItem(item) }
        }
    }

}
