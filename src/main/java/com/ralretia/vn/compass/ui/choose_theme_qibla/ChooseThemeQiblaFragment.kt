/*
 * Shows the qibla compass themes in an Epoxy list, lets the user pick one, and saves the choice
 * when the user leaves with back. observersData loads the themes into the view model and wires the
 * back button. It also observes the theme LiveData to request rebuilds and installs the model
 * builder that reads the current list. Tapping an item moves the active flag in the view model,
 * logs an event and opens the preview for the active theme. Back logs the active theme, saves its
 * id and pops the stack.
 */
package com.ralretia.vn.compass.ui.choose_theme_qibla

import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ralretia.vn.compass.ItemThemeBindingModel
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.databinding.FragmentChooseThemeQiblaBinding
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.Tracking
import com.ralretia.vn.compass.utils.ads.showNativeCollapsibleNewSDK
import com.ralretia.vn.compass.utils.extension.setPreventDoubleClickScaleView
import dagger.hilt.android.AndroidEntryPoint

private const val TAG = "ChooseThemeQiblaFragment"

@AndroidEntryPoint
class ChooseThemeQiblaFragment :
    Hilt_ChooseThemeQiblaFragment<FragmentChooseThemeQiblaBinding, ChooseThemeQiblaNavigation>() {
    override fun getLayoutId(): Int = R.layout.fragment_choose_theme_qibla

    val viewModel by viewModels<ChooseThemeQiblaViewModel>()

    override fun getNavigation() = ChooseThemeQiblaNavigation(this)

    fun setOnClick() {
        binding.imageViewBack.setPreventDoubleClickScaleView {
            val theme = viewModel.themeSelected
            Tracking.logEvent("hit_5_1", bundleOf("Content_Name" to theme?.nameCompass))
            // When no theme is active, id 1 is saved, which is the id the view model's default
            // list marks active.
            MMKVKey.saveIdThemeQibla(theme?.id?:1)
            getNavigation().popBackStack()
        }
    }

    override fun observersData() {
        showNativeCollapsibleNewSDK(
            "ADMOB_NativeCollapsible_Home",
            binding.containerAds
        )

        viewModel.getTheme(requireContext())
        setOnClick()
        // Every new list value, including each one selectTheme posts, requests a rebuild so the
        // active flags are redrawn.
        viewModel.theme.observe(this) {
            binding.epoxyTheme.requestModelBuild()
        }

        initEpoxy()
    }

    fun initEpoxy() {

        binding.epoxyTheme.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) {
                // The index is both the Epoxy id and the position passed to selectTheme, so the
                // list order must stay the same between builds.
                viewModel.theme.value?.forEachIndexed { index, compass ->
                    controller.add(ItemThemeBindingModel().id(index).setTheme(compass).setOnClickItem{
                        viewModel.selectTheme(index)
                        // The builder reads viewModel.theme.value again, so this rebuild already
                        // sees the tapped item as active.
                        controller.requestModelBuild()
                        val theme = viewModel.themeSelected
                        Tracking.logEvent("hit_5_1", bundleOf("Content_Name" to theme?.nameCompass))
                        Log.e(TAG, "buildModels: $theme")
                        // Navigation happens only when some item is active, and after selectTheme
                        // with a valid index that is the tapped item.
                        theme?.let { getNavigation().navToPreview(it) }
                    })
                }
            }
        })
    }

    override fun screenName(): String {
        return "open_screen_11"
    }

    companion object {
        const val KEY_CHOOSE_THEME = "chooseTheme"
    }

}
