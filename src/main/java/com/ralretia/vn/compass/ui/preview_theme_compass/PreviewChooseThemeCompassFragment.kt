package com.ralretia.vn.compass.ui.preview_theme_compass

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.databinding.FragmentPreviewChooseThemeCompassBinding
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.view.setPreventDoubleClick
import dagger.hilt.android.AndroidEntryPoint

private const val TAG = "PreviewChooseThemeCompa"

@AndroidEntryPoint
class PreviewChooseThemeCompassFragment : BaseFragment<FragmentPreviewChooseThemeCompassBinding, NoViewModel>() {
    override fun getLayoutID(): Int = R.layout.fragment_preview_choose_theme_compass

    private val navigation = PreviewChooseThemeCompassNavigation(this)
    private val args: PreviewChooseThemeCompassFragmentArgs by navArgs()
    override val backgroundColorResId: Int = com.ralretia.vn.compass.R.color.color_background_default

    override fun initView() {
        viewModel.getAllTheme()

        binding.layoutApply.setPreventDoubleClick {
            // The id is stored before navigation starts, so the chosen theme is kept as soon as
            // apply is tapped.
            MMKVKey.saveIdThemeCompass(args.model.id)
            navigation.navToSuccess(args.model)

        }

        binding.setupView()
        observeData()
        loadBanner()

        // Views handed to setAdmobCollap. The theme view is always included; the native ad frame
        // joins only on non-tablets, where the banner is shown.
        val compassViews = mutableListOf<View>()
        compassViews.add(binding.theme)
        if (!Utils.isTablet(requireActivity())){
            binding.adView.show()
            compassViews.add(binding.layoutNative.adFrame)
            binding.layoutNative.setBackgroundResource(R.drawable.default_bg_native)
        }

        binding.startShimmer(requireActivity())

        setAdmobCollap("ADMOB_Collapsible_IDChung",binding.adView,binding.framePreventAd,compassViews)
        // Premium mode drops the bordered native-ad background around the theme.
        if (isPremiumMode()) {
            binding.theme.background = null
        } else {
            binding.theme.setBackgroundResource(com.ralretia.vn.feature.compass_home.R.drawable.bg_border_native_screen)
        }
        // Adds the time since startTimeInActivity to the running total, e.g. a start of 10_000 ms
        // read at 12_500 ms adds 2_500.
        MMKVKey.durationOnScreen +=System.currentTimeMillis() - MMKVKey.startTimeInActivity


    }

    private fun FragmentPreviewChooseThemeCompassBinding.setupView() {
        args.model.theme.let { resources ->
            resources.compassThemeImg?.let { img ->
                Glide.with(this@PreviewChooseThemeCompassFragment)
                    .load(Uri.parse("file:///android_asset/${img}"))
                    .into(compassTheme.needleImg)
            }
            resources.needleImg?.let { img ->
                Glide.with(this@PreviewChooseThemeCompassFragment)
                    .load(Uri.parse("file:///android_asset/${img}"))
                    .into(compassTheme.needleImg)
            }

            resources.copyRightImg?.let { img ->
                Glide.with(this@PreviewChooseThemeCompassFragment)
                    .load(Uri.parse("file:///android_asset/${img}"))
                    .into(compassTheme.copyRightImg)
            }
        }
    }

    override fun onReceiveEvent(event: Int?) {
        if (event == EventBus.EVENT_REPLACE_TODAY_TO_PROGRESS_PAGE){
        }
    }
    private fun observeData() {
        viewModel.theme.observe(viewLifecycleOwner) {
            // Prefers the view model's entry with the same id. If none matches, including an empty
            // list, the title from the nav argument is used.
            val current = it.find { it.idTheme == args.model.id }
            if (current != null){
                binding.textTitle.text = current.titleTheme
            } else {
                binding.textTitle.text = args.model.titleTheme
            }
        }
        events.observe(viewLifecycleOwner) {
            when (it) {
                is PreviewChooseThemeCompassViewEvent.NavigateToSuccess -> navigation.navToSuccess(it.model)
            }
        }
    }

}
