/*
 * Renders a list of InfoDebugApp items in one of three row layouts, chosen from each item's
 * TypeInfoDebug: header rows, button rows and plain title-and-content rows. The list and its
 * InfoDebugApp.diffUtil are handed to BaseAdapter. getItemViewType turns an item's type into an
 * int, and onCreateViewHolder maps that int back to a layout. Each holder's binView then sets the
 * text and colour and attaches a debounced click. Header and plain rows hand the whole item to
 * onClickItem. Button rows instead call onClickInApp or onClickSub with a product id taken from
 * the item.
 */
package com.android.fullhd.adssdk.debug.ui.iap_debugger

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.fullhd.adssdk.debug.base.BaseAdapter
import com.android.fullhd.adssdk.debug.base.BaseViewHolder
import com.android.fullhd.adssdk.debug.model.InfoDebugApp
import com.android.fullhd.adssdk.debug.model.TypeInfoDebug
import com.android.fullhd.adssdk.utils.ViewColorUtils
import debug.ui.HeaderInfoBinding
import databinding.ItemInfoButtonBinding
import debug.ui.ItemInfoMainDebugBinding
import app.ext.setDebouncedClickListener

class ListAdapterIapDebug(
    val context: Context,
    val onClickItem: (InfoDebugApp) -> Unit,
    val onClickInApp: (skuId: String) -> Unit,
    val onClickSub: (skuId: String) -> Unit
) : BaseAdapter<InfoDebugApp, BaseViewHolder<InfoDebugApp>>(InfoDebugApp.diffUtil) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, and onCreateViewHolder compares against the same
        // ordinals, so the two stay in step even if TypeInfoDebug is reordered.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<InfoDebugApp> {
        // Any type other than HEADER or BUTTON falls through to the plain title-and-content row.
        return when (viewType) {
            TypeInfoDebug.HEADER.ordinal -> {
                InfoDebugHeaderView(
                    HeaderInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            TypeInfoDebug.BUTTON.ordinal -> {
                InfoDebugButtonView(
                    ItemInfoButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {
                InfoDebugView(
                    ItemInfoMainDebugBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    inner class InfoDebugButtonView(val binding: ItemInfoButtonBinding) :
        BaseViewHolder<InfoDebugApp>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: InfoDebugApp) {
            super.binView(item)
            binding.titleText.text = item.title
            ViewColorUtils.applyColor(binding.root, item.color)
            binding.root.setDebouncedClickListener {
                // The click reads messageError as the product kind and content as the id. For
                // example, messageError "subs" with content "x" calls onClickSub("x"). A null
                // messageError becomes "", and any value other than "inapp" or "subs" makes the
                // click do nothing.
                when (item.messageError ?: "") {
                    "inapp" -> {
                        // A null content is passed on as an empty string, not as null.
                        onClickInApp(item.content ?: "")
                    }
                    "subs" -> {
                        onClickSub(item.content ?: "")
                    }
                }
            }
        }
    }


    inner class InfoDebugHeaderView(val binding: HeaderInfoBinding) :
        BaseViewHolder<InfoDebugApp>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: InfoDebugApp) {
            super.binView(item)
            binding.titleText.text = item.title
            ViewColorUtils.applyColor(binding.root, item.color)
            binding.root.setDebouncedClickListener {
                // A header click forwards the whole item, not just an id, so the caller decides
                // what it means.
                onClickItem.invoke(item)
            }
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
            ViewColorUtils.applyColor(binding.root, item.color)
            binding.root.setDebouncedClickListener {
                onClickItem.invoke(item)
            }
        }
    }
}
