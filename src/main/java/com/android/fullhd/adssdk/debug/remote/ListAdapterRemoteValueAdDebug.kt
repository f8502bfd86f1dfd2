/*
 * Lists RemoteValueModel items through BaseAdapter, which is given RemoteValueModel.diffUtil for
 * list diffing. Each row shows the key. It then tries to parse the value as a JSON object. On
 * success it pretty-prints the object and hands one line per row to a nested JsonLineAdapter;
 * otherwise it shows the raw value as text. A tap on a row passes that row's item to onClickItem.
 */
package com.android.fullhd.adssdk.debug.remote

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.android.fullhd.adssdk.databinding.LayoutItemRemoteValueDebugViewAdsSdkBinding
import com.android.fullhd.adssdk.debug.base.BaseAdapter
import com.android.fullhd.adssdk.debug.base.BaseViewHolder
import com.android.fullhd.adssdk.debug.model.RemoteValueModel
import com.android.fullhd.adssdk.utils.extension.setPreventDoubleClick

import org.json.JSONObject

class ListAdapterRemoteValueAdDebug(
    val onClickItem: (RemoteValueModel) -> Unit,
) : BaseAdapter<RemoteValueModel, ListAdapterRemoteValueAdDebug.RemoteValueDebugViewHolder>(
    RemoteValueModel.diffUtil,
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RemoteValueDebugViewHolder {
        val binding = LayoutItemRemoteValueDebugViewAdsSdkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return RemoteValueDebugViewHolder(binding)
    }

    inner class RemoteValueDebugViewHolder(val binding: LayoutItemRemoteValueDebugViewAdsSdkBinding) :
        BaseViewHolder<RemoteValueModel>(binding) {
        override fun binView(item: RemoteValueModel) {
            super.binView(item)
            binding.tvKey.text = "Key: ${item.key}"
            try {
                // The JSON-mode visibilities are set before parsing, and the catch block reverses
                // them, so a recycled row never keeps the other mode's state.
                binding.tvValue.isVisible = false
                binding.hozizontalView.isVisible = true
                // Only a JSON object parses here. An array, number or plain string throws and
                // falls through to the raw-text branch. toString(4) indents each level by four
                // spaces.
                val json = JSONObject(item.value).toString(4)
                val lines = json.split("\n")
                // A new inner adapter is built on every bind and replaces the one left by the
                // row's previous item.
                val adapter = JsonLineAdapter(lines)
                binding.rvJson.isNestedScrollingEnabled = false
                binding.rvJson.adapter = adapter
            } catch (e: Exception) {
                binding.tvValue.isVisible = true
                binding.tvValue.text = "Value: ${item.value}"
                // This keeps a long value on one line that can be wider than the view, instead of
                // wrapping it.
                binding.tvValue.setHorizontallyScrolling(true)
                binding.hozizontalView.isVisible = false
            }

            // The listener is set again on every bind, so it captures the item currently shown in
            // this row.
            binding.root.setPreventDoubleClick {
                onClickItem.invoke(item)
            }
        }
    }
}
