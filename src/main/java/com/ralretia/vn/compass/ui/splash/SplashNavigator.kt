/*
 * Picks the screen after the splash: language selection when AppPreferences reports no language
 * chosen yet, otherwise onboarding, while navigateToHome skips both. Every route goes through
 * BaseNavigator.navigateTo from the splash destination.
 */
package com.ralretia.vn.compass.ui.splash

import base.BaseNavigator
import com.ralretia.vn.compass.R
import app.core.AppPreferences

class SplashNavigator(override val fragment: SplashFragment) : BaseNavigator() {

    fun navigateAfterSplash() {
        if (!AppPreferences.isLanguageSelected()) {
            val action = SplashFragmentDirections
                .actionToChooseLanguage()
                .setIsFromSetting(false)
            navigateTo(R.id.splashFragment, action, null, true)
        } else {
            val action = SplashFragmentDirections
                .actionToOnBoard()
            navigateTo(R.id.splashFragment, action, null, true)
        }
    }

    fun navigateToHome() {
        val action = SplashFragmentDirections.actionToHome()
        navigateTo(R.id.splashFragment, action, null, true)
    }
}
