/*
 * Moves from the theme onboarding screen to home, handing navigateTo the generated directions
 * action together with this screen's destination id.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard

import com.ralretia.vn.compass.R
import base.BaseFragment
import base.BaseNavigator

class ChooseThemeOnboardNavigator(override val fragment: ChooseThemeOnboardFragment) : BaseNavigator() {

    fun navigateToHome() {
        val action = ChooseThemeOnboardFragmentDirections.actionChooseThemeOnboardFragmentToHomeFragment()
        navigateTo(R.id.chooseThemeOnboardFragment, action)
    }
}
