/*
 * Turns home-screen actions into navigation away from the home destination. Four routes (theme
 * choice, location info, my map and flash compass) first show an interstitial from the home
 * fragment, and they navigate only in its after-dismiss callback. Settings is opened directly.
 * Every route hands R.id.homeFragment and a generated direction to the inherited navigateTo.
 */
package com.ralretia.vn.compass.ui.home

import android.view.View
import base.BaseFragment
import base.BaseNavigator
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.ads.showInterstitialThen

class HomeNavigator(val homeFragment: HomeFragment) : BaseNavigator() {
    override val fragment get() = homeFragment

    //Thiết lập các sự kiện nhấn nút/ view
    val clickListener = View.OnClickListener { popBackStack() }

    // Tách hàm riêng cho việc điều hướng
    private fun navigateToChooseTheme()= navigateTo(
                R.id.homeFragment, HomeFragmentDirections.actionToChooseTheme()
            )

    private fun navigateToLocationInfo() = navigateTo(
                R.id.homeFragment, HomeFragmentDirections.actionToLocationInfo()
            )
    private fun navigateToMyMap() = navigateTo(
                R.id.homeFragment, HomeFragmentDirections.actionToMyMap()
            )
    private fun navigateToFlashCompass() = navigateTo(
                R.id.homeFragment, HomeFragmentDirections.actionToFlashCompass()
            )

    /**
     * Navigation runs inside afterDismiss, so the screen changes only once the interstitial flow
     * has ended.
     */
    fun openChooseThemeWithAd() {
        homeFragment.showInterstitialThen(afterDismiss = { navigateToChooseTheme() })
    }

    fun openLocationInfoWithAd() {
        homeFragment.showInterstitialThen(afterDismiss = { navigateToLocationInfo() })
    }
    fun openMyMapWithAd() {
        homeFragment.showInterstitialThen(afterDismiss = { navigateToMyMap() })
    }
    /**
     * This is the only route here with no interstitial in front of it.
     */
    fun openSettings() {
        navigateTo(
            R.id.homeFragment, HomeFragmentDirections.actionToSetting()
        )
    }
    fun openFlashCompassWithAd() {
        homeFragment.showInterstitialThen(afterDismiss = { navigateToFlashCompass() })
    }
}
