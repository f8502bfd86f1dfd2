package com.ralretia.vn.compass.ui.preview_theme_compass

import base.BaseNavigator
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.ads.showInterstitialThen
import com.ralretia.vn.data.models.ModelCompass

/**
 * ## `PreviewThemeCompassNavigator`
 *
 * Navigation class responsible for transitions between screens related to
 * previewing and confirming a selected compass theme model.
 *
 * Inherits from [BaseNavigator] and works with [PreviewChooseThemeCompassFragment].
 *
 * @param fragment The associated fragment used for navigation.
 */
class PreviewThemeCompassNavigator(
    override val fragment: PreviewChooseThemeCompassFragment
) : BaseNavigator() {

    /**
     * Shows an ad before navigating to
     * the next screen with the selected compass model.
     *
     * @param model Selected [ModelCompass] to be passed to the next screen.
     */
    fun selectModel(model: ModelCompass) {
        // The navigation call sits inside the callback given to showInterstitialThen, so when (and whether) the
        // next screen opens depends on when showInterstitialThen invokes that callback.
        fragment.showInterstitialThen {
            navigateToSetCompass(model)
        }
    }

    /**
     * Navigates to the "CongratulationsSetCompassFragment" screen,
     * using the compass model selected by user.
     *
     * @param compass Selected [ModelCompass] to pass as navigation argument.
     */
    private fun navigateToSetCompass(compass: ModelCompass) {
        val action =
            PreviewChooseThemeCompassFragmentDirections.actionToCongratulationsSetCompass(compass)
        // The generated action carries the chosen compass as its argument; the preview screen's id
        // is passed as the screen the action starts from.
        navigateTo(R.id.previewChooseThemeCompassFragment, action)
    }
}
