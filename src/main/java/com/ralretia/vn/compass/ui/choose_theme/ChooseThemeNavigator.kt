/*
 * Turns a chosen ModelCompass into the generated action to the preview screen and navigates with
 * it from chooseThemeFragment.
 */
package com.ralretia.vn.compass.ui.choose_theme

import com.ralretia.vn.compass.R
import com.ralretia.vn.data.models.ModelCompass
import base.BaseNavigator

class ChooseThemeNavigator(override val fragment: ChooseThemeFragment) : BaseNavigator(){

    fun navigateToCompass(compass: ModelCompass) {
        val action =
            ChooseThemeFragmentDirections.actionChooseThemeFragmentToPreviewChooseThemeCompassFragment(compass)
        navigateTo(R.id.chooseThemeFragment, action)
    }
}
