/*
 * Shows the onboarding theme picker: a native ad sized by an A/B flag, and an Epoxy list of theme
 * rows backed by ChooseThemeOnboardViewModel. initData loads the themes, observes them and
 * installs the model builder. Each observed update or row tap rebuilds the list from the view
 * model's current value. Tapping the back image logs the chosen theme, stores its id and navigates
 * home.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ralretia.vn.compass.ChooseOnboardItemModel
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.ads.showNativeAd
import com.ralretia.vn.compass.utils.extension.setDebouncedClickListener
import com.ralretia.vn.data.models.ModelCompass
import app.binding.ActivityThemeAdsBaseBinding
import abtest.AbTestFlags
import app.core.AppPreferences
import base.BaseFragment
import unnamed.EventLogger

class ChooseThemeOnboardFragment : BaseFragment<ActivityThemeAdsBaseBinding, ChooseThemeOnboardNavigator>() {
    private val binding get() = getBinding()

    val viewModel: ChooseThemeOnboardViewModel by viewModels()

    override fun shouldSkipBackPress() = true
    override fun getScreenName() = "open_screen_3"


    override fun getLayoutId() = R.layout.fragment_choose_theme_onboard

    // A new navigator is created on every access
    override fun getNavigator() = ChooseThemeOnboardNavigator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag lives in the view model, so it stays true when the fragment is recreated while
        // the view model is kept.
        if (!viewModel.onboardingShown) {
            viewModel.onboardingShown = true
        }

    }
    override fun initData() {
        val isLarge = AbTestFlags.isLargeNativeFlag
        // A null flag counts as false and takes the smaller 140sdp ad layout.
        if (isLarge == true) {
            binding.adsContainer.layoutParams = binding.adsContainer.layoutParams.apply {
                height = requireContext().resources.getDimensionPixelSize(R.dimen._260sdp)
            }
            this@ChooseThemeOnboardFragment.showNativeAd(
                "ADMOB_Native_Theme_Onboard",
                binding.adsContainer,
                R.layout.layout_native_language_new_large,
            )
        } else {
            binding.adsContainer.layoutParams = binding.adsContainer.layoutParams.apply {
                height = requireContext().resources.getDimensionPixelSize(R.dimen._140sdp)
            }
            this@ChooseThemeOnboardFragment.showNativeAd(
                "ADMOB_Native_Theme_Onboard",
                binding.adsContainer,
                R.layout.layout_native_language_new,
            )
        }
        setupBackButton()
        // loadThemes sets the LiveData synchronously, so the observer added next receives the list
        // right away.
        viewModel.loadThemes(requireContext())

        viewModel.themes.observe(this) { onThemesLoaded(it) }

        setupThemeList()
    }

    private fun  onThemesLoaded(list: List<ModelCompass>) {
        val adapter = binding.recyclerView
        adapter.requestModelBuild()
    }

    fun setupThemeList() {
        binding.recyclerView.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) {
                // Builds nothing until the view model has a list, and row identifiers are list
                // positions.
                val themeList = viewModel.themes.value ?: return
                themeList.forEachIndexed { index, compass ->
                    controller.add(
                        ChooseOnboardItemModel()
                            .setIdentifier(index)
                            .setTheme(compass)
                            .setOnClickItem {
                                // The view model replaces the list, which notifies the observer,
                                // and the explicit rebuild redraws the changed active flags.
                                viewModel.selectThemeAt(index)
                                controller.requestModelBuild()
                            }
                    )
                }
            }
        })
    }

    fun setupBackButton() {
        // The back image confirms the current choice instead of returning to the previous screen.
        binding.backImage.setDebouncedClickListener { onThemeConfirmed()
        }
    }

    private fun onThemeConfirmed() {
        val theme = viewModel.getSelectedTheme()
        EventLogger.logEvent(
            "hit_3_1", bundleOf(
                "Content_Name" to theme?.nameCompass))
        // With no active theme, the stored id falls back to 1 and the logged name is null.
        AppPreferences.setSelectedTheme(theme?.id ?: 1)
        getNavigator().navigateToHome()
    }
}
