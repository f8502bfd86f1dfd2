/*
 * Moves the theme-picking screen to its preview. It gives the base navigation its owning fragment
 * and sends the chosen ModelCompass as the action's argument.
 */
package com.ralretia.vn.compass.ui.choose_theme

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.data.models.ModelCompass

class ChooseThemeNavigation(val fragment: ChooseThemeFragment) : BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }

    /**
     * Pairs the choose-theme destination id with the action that carries the compass to the
     * preview screen.
     */
    fun navToPreview(compass: ModelCompass) {
        navigateTo(
            R.id.chooseThemeFragment,
            ChooseThemeFragmentDirections.actionChooseThemeFragmentToPreviewChooseThemeCompassFragment(
                compass
            )
        )
    }
}
