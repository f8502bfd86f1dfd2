/*
 * Shows the compass theme picker: it loads native ads into the top frame, fills the list from
 * ChooseThemeViewModel and opens a preview of the tapped theme. initData asks the view model to
 * load themes and then observes its LiveData. Each change triggers an Epoxy rebuild that reads the
 * current value, so the list mirrors the view model. Tapping an item marks it active, logs it and
 * navigates. The back button logs the active theme, saves its id to AppPreferences and pops the
 * back stack.
 */
package com.ralretia.vn.compass.ui.choose_theme

import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ralretia.vn.compass.ItemThemeBindingModel
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.ads.showNativeAd
import com.ralretia.vn.compass.utils.ads.showNativeCollapsibleNewSDK
import com.ralretia.vn.compass.utils.extension.setDebouncedClickListener
import com.ralretia.vn.data.models.ModelCompass
import unnamed.EventLogger
import app.binding.ListBaseBinding
import abtest.AbTestFlags
import app.core.AppPreferences
import base.BaseFragment

class ChooseThemeFragment : BaseFragment<ListBaseBinding, ChooseThemeNavigator>() {
    private val binding get() = getBinding()

    private val viewModel: ChooseThemeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_choose_theme

    override fun initData() {
        showNativeCollapsibleNewSDK("ADMOB_NativeCollapsible_Home", binding.rootFrame)
        // isLargeNativeFlag may be null, which counts as false. The container height is set
        // before loading so it fits the chosen ad layout: 260sdp for the large one, 100sdp
        // otherwise.
        if (AbTestFlags.isLargeNativeFlag == true) {
            binding.rootFrame.updateLayoutParams { height = requireContext().resources.getDimensionPixelSize(R.dimen._260sdp) }
            showNativeAd("ADMOD_Native_Chung", binding.rootFrame, R.layout.layout_native_language_new_large)
        } else {
            binding.rootFrame.updateLayoutParams { height = requireContext().resources.getDimensionPixelSize(R.dimen._100sdp) }
            showNativeAd("ADMOD_Native_Chung", binding.rootFrame, R.layout.layout_native_onboarding_100)
        }
        // Runs before the observer is attached, so the first observation already carries the
        // loaded list.
        viewModel.loadCompasses(requireContext())

        setupBackButton()
        viewModel.compasses.observe(this, ::onCompassesChanged)
        bindCompassList()
    }

    /**
     * The list argument is not used; the rebuild reads viewModel.compasses directly.
     */
    private fun onCompassesChanged(list: List<ModelCompass>?) {
        binding.recyclerList.requestModelBuild()
    }

    private fun bindCompassList() {
        binding.recyclerList.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) {
                // Each item gets its position as id, which is also the index selectCompass
                // expects; a null value builds an empty list.
                viewModel.compasses.value?.forEachIndexed { index, theme ->
                    controller.add(
                        ItemThemeBindingModel()
                            .id(index)
                            .setTheme(theme)
                            .setOnClickItem {
                                // Selection comes first so that getSelectedCompass below returns
                                // the tapped theme rather than the previous one.
                                viewModel.selectCompass(index)
                                controller.requestModelBuild()
                                val theme = viewModel.getSelectedCompass()
                                EventLogger.logEvent("hit_5_1", bundleOf("Content_Name" to theme?.nameCompass))
                                theme?.let { getNavigator().navigateToCompass(it) }
                            })
                }
            }
        })
    }

    private fun setupBackButton() {
        binding.imageBack.setDebouncedClickListener {
            val firstItem = viewModel.getSelectedCompass()
            EventLogger.logEvent("hit_5_1", bundleOf("Content_Name" to firstItem?.nameCompass))
            // Falls back to id 1, the default theme, when no entry is active, for example when the
            // saved id matched nothing in the list.
            AppPreferences.setSelectedTheme(firstItem?.id ?: 1)
            getNavigator().popBackStack()
        }
    }

    override fun getScreenName() = "open_screen_5"

    override fun getNavigator() = ChooseThemeNavigator(this)

    companion object
}
