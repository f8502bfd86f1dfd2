/*
 * Lets the user pick an app language, saves it and applies it. selectedLanguage is the shared
 * state: onCreate restores it from MMKV, the Epoxy list reads it to mark the checked row and
 * changes it on tap, and the Next button saves it. initData sizes the ad container from an A/B
 * flag, shows a native ad, then wires up the list and the buttons. Next saves the choice, sets the
 * locale and recreates the activity. It then either pops back when opened from settings or hands
 * off to the navigator.
 */
package com.ralretia.vn.compass.ui.choose_language

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tencent.mmkv.MMKV
import com.ralretia.vn.compass.ItemLanguageBindingModel
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.ads.showNativeAd
import com.ralretia.vn.compass.utils.extension.setDebouncedClickListener
import com.ralretia.vn.data.models.LanguageEntity
import abtest.AbTestFlags
import base.BaseFragment
import app.binding.LanguageBaseBinding
import app.core.AppPreferences
import locale.LocaleHelper
import java.util.Locale

class ChooseLanguageFragment :
    BaseFragment<LanguageBaseBinding, ChooseLanguageNavigator>() {
    private val binding get() = getBinding()
    override fun getScreenName() = "open_screen_2"

    val navArgs: ChooseLanguageFragmentArgs by navArgs()
    var selectedLanguage: LanguageEntity? = null

    override fun getLayoutId() = R.layout.fragment_choose_language

    override fun getNavigator() = ChooseLanguageNavigator(this)

    override fun initData() {
        // The home back button is hidden under the same first-open condition that
        // shouldSkipBackPress returns.
        binding.imageBackHome.visibility =
            if (AppPreferences.isFirstOpen()) View.GONE else View.VISIBLE
        val isLarge = AbTestFlags.isLargeNativeFlag
        // The event is logged whenever the flag holds any value, true or false; only null skips
        // it.
        if (isLarge != null) {
            Firebase.analytics.logEvent("valid_ab_tracking_large_native", Bundle())
        }
        // Only an explicit true picks the large layout. Both null and false fall through to the
        // 140sdp container and the smaller layout.
        if (isLarge == true) {
            binding.layoutAds.updateLayoutParams<ViewGroup.LayoutParams> {
                height = requireContext().resources.getDimensionPixelSize(
                    R.dimen._260sdp
                )
            }

            showNativeAd(
                "ADMOB_Native_Language",
                binding.layoutAds,
                R.layout.layout_native_language_new_large,
            )

        } else {
            binding.layoutAds.updateLayoutParams<ViewGroup.LayoutParams> {
                height = requireContext().resources.getDimensionPixelSize(
                    R.dimen._140sdp
                )
            }
            showNativeAd(
                "ADMOB_Native_Language",
                binding.layoutAds,
                R.layout.layout_native_language_new,
            )
        }

        setupLanguageList()
        setupClickListeners()
    }

    override fun shouldSkipBackPress(): Boolean {
        // Returns true while first open is flagged, the same test that hides imageBackHome.
        return AppPreferences.isFirstOpen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure here is swallowed, leaving selectedLanguage null so no row is checked. When
        // the key is absent, MMKV returns the default: the provider's first entry, locale "en".
        runCatching {
            selectedLanguage =
                MMKV.defaultMMKV().decodeParcelable(
                    "LANGUAGE_KEY",
                    LanguageEntity::class.java,
                    LanguageProvider
                        .getLanguages(requireContext())
                        .first()
                )
        }
    }

    fun setupLanguageList() {
        // This callback runs again on every requestModelBuild, so each rebuild reads the current
        // selectedLanguage.
        binding.epoxyLanguage.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) {
                LanguageProvider.getLanguages(requireContext())
                    .distinctBy {
                        it.language
                    }
                    .forEachIndexed { index: Int, languageEntity: LanguageEntity ->
                        controller.add(
                            ItemLanguageBindingModel()
                                .id(languageEntity.language)
                                .setIsDefault(index == 0)
                                .setIsChecked(
                                    selectedLanguage?.locale != null && selectedLanguage?.locale == languageEntity.locale
                                )
                                .setLang(languageEntity.language)
                                .setFlagRes(languageEntity.iconRes)
                                .setOnCheckPress { _ ->
                                    if (languageEntity.locale != selectedLanguage?.locale) {
                                        selectedLanguage = languageEntity
                                        binding.epoxyLanguage.requestModelBuild()
                                    }
                                }
                        )
                    }
            }
        })
    }

    private fun setupClickListeners() {
        binding.textNext.setOnClickListener {
            // Saving and recreating run before navigation in both branches.
            saveLanguageAndRecreate()
            if (navArgs.isFromSetting) {
                getNavigator().popBackStack()
            } else {
                getNavigator().navigateToNextScreen()
            }
        }

        binding.imageBack.setDebouncedClickListener { getNavigator().popBackStack() }
        binding.imageBackHome.setDebouncedClickListener { getNavigator().popBackStack() }

    }

    private fun saveLanguageAndRecreate() {
        // Written under the same key that onCreate reads, so the choice is restored the next time
        // the screen opens.
        MMKV.defaultMMKV().encode("LANGUAGE_KEY", selectedLanguage)
        // Requires a selection. If onCreate left it null and no row was tapped, the !! throws a
        // NullPointerException.
        LocaleHelper.setLocale(requireActivity(), Locale(selectedLanguage!!.locale))
        getActivity()?.recreate()
    }
}
