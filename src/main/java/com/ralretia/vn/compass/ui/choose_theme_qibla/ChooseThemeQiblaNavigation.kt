/*
 * Gives BaseNavigation the choose-theme fragment and adds one forward route, to the theme preview,
 * which carries the chosen ModelCompass in the generated direction.
 */
package com.ralretia.vn.compass.ui.choose_theme_qibla

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.data.models.ModelCompass

class ChooseThemeQiblaNavigation(override val fragment: ChooseThemeQiblaFragment) : BaseNavigation() {

    override fun fragment(): BaseFragment<*, *>  = fragment

    fun navToPreview(compass: ModelCompass) {
        val direction = ChooseThemeQiblaFragmentDirections
            .actionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment(compass)
        navigateTo(R.id.chooseThemeQiblaFragment,direction)
    }

}
