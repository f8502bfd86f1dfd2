/*
 * Moves from the compass preview to the congratulations screen. navToSuccess first calls
 * showInterNextAction with an ad key and the source and target screen names. Only in its callback
 * does it build the generated action carrying the chosen compass model, then navigate from the
 * preview destination.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.compass.utils.ads.showInterNextAction
import com.ralretia.vn.data.models.ModelCompass

class PreviewThemeCompassQiblaNavigation(override val fragment: PreviewThemeCompassQiblaFragment) :
    BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }

    fun navToSuccess(model: ModelCompass) {
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_20",
            "open_screen_16"
        ) {
            val action =
                PreviewThemeCompassQiblaFragmentDirections.actionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment(
                    model
                )
            navigateTo(R.id.previewThemeCompassQiblaFragment, action)
        }
    }
}
