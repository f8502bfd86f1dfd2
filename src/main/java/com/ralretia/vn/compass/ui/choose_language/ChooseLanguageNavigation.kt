/*
 * Chooses the screen after language selection from two flags: the onboarding setting read through
 * InterUtils and whether the theme screen was already shown, read through MMKVKey.
 */
package com.ralretia.vn.compass.ui.choose_language

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.ads.InterUtils

class ChooseLanguageNavigation(val fragment: ChooseLanguageFragment) : BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }

    fun goToOnboard() {
        // Onboarding wins; the theme flag is checked only when it is disabled. For example,
        // disabled onboarding with the theme already shown goes straight to home.
        if (InterUtils.isEnabledOnboard()) {
            navigateTo(
                R.id.chooseLanguageFragment,
                ChooseLanguageFragmentDirections.actionChooseLanguageFragmentToOnBoardFragment()
            )
        } else {
            if (MMKVKey.isShowedThemeFragment()) {
                navigateTo(
                    R.id.chooseLanguageFragment,
                    ChooseLanguageFragmentDirections.actionChooseLanguageFragmentToHomeFragment()
                )
            } else {
                navigateTo(
                    R.id.chooseLanguageFragment,
                    ChooseLanguageFragmentDirections.actionChooseLanguageFragmentToChooseThemeOnboardFragment()
                )
            }
        }
    }
}
