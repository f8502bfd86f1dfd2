/*
 * Routes the user onward from onboarding. When MMKVKey.isShowedThemeFragment() returns true, it
 * goes straight to home; otherwise it opens the theme choice screen. Both branches navigate from
 * the onboarding fragment's id, and fragment() hands BaseNavigation that fragment.
 */
package com.ralretia.vn.compass.ui.on_board

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.compass.utils.MMKVKey

class OnBoardNavigation constructor(val fragment: OnBoardFragment) : BaseNavigation() {
    fun goToChooseThemeOnboard() {
        if (MMKVKey.isShowedThemeFragment()) {
            val action = OnBoardFragmentDirections.actionOnBoardFragmentToHomeFragment()
            navigateTo(R.id.onBoardFragment, action)
        } else {
            val action = OnBoardFragmentDirections.actionOnBoardFragmentToChooseThemeOnboardFragment()
            navigateTo(R.id.onBoardFragment, action)
        }

    }

    override fun fragment(): BaseFragment<*, *> = fragment

}
