/*
 * Moves the onboarding theme picker on to the home screen, giving the base navigation its owning
 * fragment and an action with no arguments.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class ChooseThemeOnboardNavigation(val fragment: ChooseThemeOnboardFragment) : BaseNavigation() {

    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }

    /**
     * Passes the onboarding destination id with the action, as the preview navigation in the
     * regular theme picker does.
     */
    fun goToHome() {
        navigateTo(R.id.chooseThemeOnboardFragment,
            ChooseThemeOnboardFragmentDirections.actionChooseThemeOnboardFragmentToHomeFragment())
    }

}
