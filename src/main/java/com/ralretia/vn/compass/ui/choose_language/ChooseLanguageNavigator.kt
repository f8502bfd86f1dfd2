/*
 * Picks the screen after language selection. If InterUtils.isEnabledOnboard() is true it goes to
 * the onboarding fragment, otherwise to the theme-choice onboarding fragment. Both routes go
 * through navigateTo with the language screen's destination id.
 */
package com.ralretia.vn.compass.ui.choose_language

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.ads.InterUtils
import base.BaseFragment
import base.BaseNavigator

class ChooseLanguageNavigator(private val hostFragment: ChooseLanguageFragment) : BaseNavigator() {
    override val fragment get() = hostFragment

    fun navigateToNextScreen() {
        // message is built from the same flag but is not read afterwards.
        val message = "InterUtils.isEnabledOnboard " + InterUtils.isEnabledOnboard()
        if (InterUtils.isEnabledOnboard()) {
            val action =
                ChooseLanguageFragmentDirections.actionChooseLanguageFragmentToOnBoardFragment()
            navigateTo(R.id.chooseLanguageFragment, action)

        } else {
            val action =
                ChooseLanguageFragmentDirections.actionChooseLanguageFragmentToChooseThemeOnboardFragment()
            navigateTo(R.id.chooseLanguageFragment, action)
        }
    }
}
