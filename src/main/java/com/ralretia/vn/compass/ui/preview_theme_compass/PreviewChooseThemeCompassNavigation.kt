package com.ralretia.vn.compass.ui.preview_theme_compass

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.compass.utils.ads.showInterNextAction
import com.ralretia.vn.data.models.ModelCompass

/**
 * Handles navigation for the theme preview. navToSuccess shows an interstitial through
 * showInterNextAction, tagged with an ad key and two screen names, and then moves to the
 * congratulations screen with the chosen model.
 */
class PreviewChooseThemeCompassNavigation(val fragment: PreviewChooseThemeCompassFragment) :
    BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> = fragment

    fun navToSuccess(model: ModelCompass) {
        fragment.showInterNextAction("ADMOB_Inter_IDChung","open_screen_19","open_screen_17") {
            val directions = PreviewChooseThemeCompassFragmentDirections.actionPreviewChooseThemeCompassFragmentToCongratulationsSetCompassFragment(
                model
            )
            // This runs only inside the showInterNextAction callback and passes the preview
            // destination id together with the directions.
            navigateTo(R.id.previewChooseThemeCompassFragment,directions)
        }

    }
}
