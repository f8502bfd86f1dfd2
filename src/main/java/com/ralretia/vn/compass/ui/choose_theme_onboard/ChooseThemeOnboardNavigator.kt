package com.ralretia.vn.compass.ui.choose_theme_onboard

import com.ralretia.vn.compass.R
import base.BaseFragment
import base.BaseNavigator

class ChooseThemeOnboardNavigator(private val fragment: ChooseThemeOnboardFragment) : BaseNavigator() {
    override fun getFragment(): BaseFragment<*, *> = fragment

    fun navigateToHome() {
        val action = ChooseThemeOnboardFragmentDirections.actionChooseThemeOnboardFragmentToHomeFragment()
        // Passes this screen's destination id together with the action to the home screen.
        executeNavigate(R.id.chooseThemeOnboardFragment, action)
    }
}
