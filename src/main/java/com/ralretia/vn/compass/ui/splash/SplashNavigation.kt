/*
 * Navigation helper for the splash fragment with two exits: home or the language chooser.
 */
package com.ralretia.vn.compass.ui.splash

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class SplashNavigation(val fragment: SplashFragment) : BaseNavigation() {

    override fun fragment(): BaseFragment<*, *> = fragment

    fun goToHome() {
        // Both splash routes pass the same trailing null and true to navigateTo, unlike the
        // settings route, which passes only two arguments.
        navigateTo(
            R.id.splashFragment, SplashFragmentDirections.actionSplashFragmentToHomeFragment(), null, true
        )
    }

    fun goToChooseLanguage() {
        // isFromSetting is false here, the counterpart of the true sent from settings.
        val  direction = SplashFragmentDirections.actionSplashFragmentToChooseLanguageFragment().setIsFromSetting(false)
        navigateTo(
            R.id.splashFragment, direction, null, true
        )
    }
}
