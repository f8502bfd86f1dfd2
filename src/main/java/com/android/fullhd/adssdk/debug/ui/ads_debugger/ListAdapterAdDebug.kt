/*
 * Shows an ads debug list in which a fixed app-info row always sits above one row per ad.
 * submitList inserts a marker item at position 0, getItemViewType recognises that marker, and
 * onCreateViewHolder picks one of two view holders from the type. The info row reads live SDK
 * state each time it binds and can be expanded or collapsed, with that choice kept in the adapter.
 * Ad rows copy model fields into labelled text views and colour the state by its status.
 */
package com.android.fullhd.adssdk.debug.ui.ads_debugger

import ads.interstitial.InterstitialAdManager
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.base.BaseAdapter
import com.android.fullhd.adssdk.debug.base.BaseViewHolder
import com.android.fullhd.adssdk.debug.model.AdDebugModel
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.utils.AdSdkState
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.AppInfoHelper
import databinding.ItemAdDebugBinding
import databinding.ItemInfoAppBinding
import app.ext.lastNonAdActivity
import app.ext.lastRunningActivity
import app.ext.setDebouncedClickListener
import com.android.fullhd.adssdk.utils.extension.ads_extension.isInstalledGooglePlay

/**
 * Both callbacks are run from click listeners that the view holders attach, so they run on the UI
 * thread.
 */
class ListAdapterAdDebug(
    val onClickItem: (AdDebugModel) -> Unit,
    val onClickInfo: () -> Unit,
) : BaseAdapter<AdDebugModel, BaseViewHolder<AdDebugModel>>(AdDebugModel.diffUtil) {
    companion object {
        private const val VIEW_TYPE_INFO = 0
        private const val VIEW_TYPE_AD = 1
    }

    /**
     * Kept in the adapter rather than the holder, so the expanded or collapsed choice survives
     * rebinds and recycling of the info row.
     */
    private var isExpandInfoApp = false
    private val appName by lazy { AppInfoHelper.getAppName(AdsSDK.application) }
    private val appVersion by lazy {
        AppInfoHelper.getVersionName(AdsSDK.application)
    }
    private val appVersionCode by lazy {
        AppInfoHelper.getVersionCode(AdsSDK.application)
    }
    private val listTitle = mutableListOf(
        "Space", "Id", "Status", "State", "Cached"
    )
    private val maxLengthOfTitle by lazy { listTitle.maxBy { it.length } }
    private val mapColorStatus = mutableMapOf(
        true to Color.GREEN, false to Color.RED
    )
    /**
     * The null key gives ads with no state a white label, so the BLACK fallback in the ad row only
     * shows for a state missing from this map.
     */
    private val mapColorState = mutableMapOf(
        AdStatus.LOADING to Color.YELLOW,
        AdStatus.LOADED to Color.GREEN,
        AdStatus.SHOWED to Color.CYAN,
        AdStatus.ERROR to Color.RED,
        AdStatus.DESTROYED to Color.MAGENTA,
        null to Color.WHITE
    )

    override fun getItemViewType(position: Int): Int {
        // Only the marker that submitList inserts gets VIEW_TYPE_INFO, and every other item is
        // drawn as an ad row.
        return if (getItem(position) != AdDebugModel.adNull) VIEW_TYPE_AD else VIEW_TYPE_INFO
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AdDebugModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_INFO -> {
                val binding = ItemInfoAppBinding.inflate(layoutInflater, parent, false)
                ItemInfoAppViewHolder(binding)
            }

            VIEW_TYPE_AD -> {
                val binding = ItemAdDebugBinding.inflate(layoutInflater, parent, false)
                AdDebugViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * A null list becomes empty, so the info row is present even when there are no ads.
     */
    override fun submitList(list: List<AdDebugModel>?) {
        val updatedList = list.orEmpty().toMutableList()
        updatedList.add(0, AdDebugModel.adNull)
        super.submitList(updatedList)
        // Rebinds every row, including the info row, whose SDK values can change while the diff
        // still sees the marker as unchanged.
        notifyDataSetChanged()
    }

    inner class ItemInfoAppViewHolder(
        val binding: ItemInfoAppBinding
    ) : BaseViewHolder<AdDebugModel>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: AdDebugModel) {
            super.binView(item)
            // Errors while binding are swallowed, so a failing lookup leaves the row partly filled
            // instead of crashing the list.
            runCatching {
                val subViews = mutableSetOf<TextView>(
                    binding.tvIsInstalled,
                    binding.tvTitleIsInstalled,
                    binding.tvIsGDPR,
                    binding.tvTitleIsGDPR,
                    binding.tvForegroundClass,
                    binding.tvTitleForegroundClass,
                    binding.tvNeedClickAd,
                    binding.tvTitleNeedClickAd,
                    binding.tvNetworksAdEnabled,
                    binding.tvTitleNetworksAdEnabled,
                    binding.tvLimitClickAd,
                    binding.tvTitleLimitClickAd,
                    binding.tvListIgnoreSplashAd,
                    binding.tvTitleListIgnoreSplashAd
                )
                // Sets visibility before the click listener is attached, so a rebound row matches
                // the stored expand state.
                updateAllSubView(subViews, isExpandInfoApp)
                // Falls back to the application context when there is no last non-ad activity.
                binding.tvAppNameAd.text = AppInfoHelper.getAppInfo(AdsSDK.lastNonAdActivity() ?: AdsSDK.application)
                binding.tvAppNameAd.setDebouncedClickListener {
                    // Toggles the shared flag and updates only this holder's views, without a
                    // rebind.
                    isExpandInfoApp = !isExpandInfoApp
                    updateAllSubView(subViews, isExpandInfoApp)
                }
                binding.tvForegroundClass.apply {
                    val text = AdsSDK.lastRunningActivity()?.localClassName
                    setText(text)
                }
                binding.tvIsInstalled.text = "${AdsSDK.isInstalledGooglePlay()}"
                binding.tvIsGDPR.text = "${AdsSDK.getIsGdprEnabled()}"
                binding.tvNeedClickAd.text =
                    "${AdSdkState.currentConfig.note} | ${AdSdkState.currentConfig.adSourceConfig.name}"
                binding.tvNetworksAdEnabled.text = "${AdSettings.isAdsEnabled()}"
                binding.tvLimitClickAd.text = "-" // the SDK keeps no interstitial click limit
                binding.tvListIgnoreSplashAd.text =
                    AdsSDK.ignoreResumeActivities.map { it.simpleName }.toString()
                // The title and the app-name text have different handlers: the title runs
                // onClickInfo, and the name toggles the details.
                binding.tvTitleAppNameAd.setDebouncedClickListener {
                    onClickInfo()
                }
            }
        }

        private fun updateAllSubView(
            subViews: Set<TextView>,
            isShowAll: Boolean
        ) {
            subViews.forEachIndexed { index, textView ->
                textView.isVisible = isShowAll
            }
        }
    }

    inner class AdDebugViewHolder(
        val binding: ItemAdDebugBinding
    ) : BaseViewHolder<AdDebugModel>(binding) {
        @SuppressLint("SetTextI18n")
        override fun binView(item: AdDebugModel) {
            super.binView(item)
            runCatching {
                // Pairs by position, so titles go to Space→tvTitle5, Id→tvTitle4, Status→tvTitle6,
                // State→tvTitle7 and Cached→tvTitle3; the value views below must follow the same
                // pairing.
                listTitle.zip(
                    listOf(
                        binding.tvTitle5,
                        binding.tvTitle4,
                        binding.tvTitle6,
                        binding.tvTitle7,
                        binding.tvTitle3
                    )
                ) { title, textView ->
                    textView.text = title
                }
                binding.tvValue4.text = item.spaceName
                // Keeps only the part after the last hyphen, so "a-b-c" shows "c", and an id with
                // no hyphen is shown whole.
                binding.tvValue3.text = item.idReal.substringAfterLast("-")
                binding.tvValue6.text = item.status.toString().lowercase()
                // A null state gives the literal message, while the colour below is white through
                // the map's null key.
                binding.tvValue5.text =
                    item.state?.name?.uppercase() ?: "Not put in map cached"
                binding.tvValue5.setTextColor(mapColorState[item.state] ?: Color.BLACK)
                // Checks run in order, so when the cache group equals both the space name and the
                // id, "Cached by space" wins.
                binding.tvValue2.text = when {
                    item.spaceName == item.groupNameCached ->
                        "Cached by space"

                    item.idReal == item.groupNameCached ->
                        "Cached by ID"

                    else ->
                        "Cached by value ${item.groupNameCached}"
                }
                // Set again on every bind, so the callback gets the item currently shown in this
                // row.
                binding.root.setDebouncedClickListener {
                    onClickItem(item)
                }
            }
        }
    }
}
