/*
 * Turns home-screen actions into navigation-graph moves from the home destination. Most forward
 * routes give their navigateTo call to showInterNextAction as the extra callback, along with a
 * fixed ad name, the current screen name and the next screen name. They do not navigate directly.
 * gotoSetting and gotoWeather call navigateTo at once.
 */
package com.ralretia.vn.compass.ui.home

import android.view.View
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.compass.utils.ads.showInterNextAction

class HomeNavigation(val fragment: HomeFragment) : BaseNavigation() {
    fun gotoSetting() = navigateTo(
        R.id.homeFragment,
        HomeFragmentDirections.actionToSetting()
    )

    /**
     * One listener object is kept so layouts can bind a single back handler. Each click pops the
     * back stack.
     */
    val onClickBack = View.OnClickListener {
        popBackStack()
    }

    fun gotoMapFragment() {
        fragment().showInterNextAction(
            adsName = "ADMOB_Inter_IDChung",
            screenName = "open_screen_4",
            nextScreenName = "open_screen_7",
            extra = {
                navigateTo(
                    R.id.homeFragment, HomeFragmentDirections.actionToMyMap()
                )
            },
        )

    }

    fun gotoChooseThemeFragment() {
        fragment().showInterNextAction(
            adsName = "ADMOB_Inter_IDChung",
            screenName = "open_screen_4",
            nextScreenName = "open_screen_5",
            extra = {
                navigateTo(
                    R.id.homeFragment, HomeFragmentDirections.actionToChooseTheme()
                )
            },
        )

    }

    fun gotoInfoLocation() {
        fragment().showInterNextAction(
            adsName = "ADMOB_Inter_IDChung",
            screenName = "open_screen_4",
            nextScreenName = "open_screen_6",
            extra = {
                navigateTo(
                    R.id.homeFragment, HomeFragmentDirections.actionToLocationInfo()
                )
            },
        )

    }

    /**
     * Unlike its neighbours, this route skips showInterNextAction and navigates immediately.
     */
    fun gotoWeather() {

        navigateTo(
            R.id.homeFragment, HomeFragmentDirections.actionHomeFragmentToWeatherFragment()
        )
    }

    fun navToFlashCompass() {
        fragment().showInterNextAction(adsName = "ADMOB_Inter_IDChung",
            screenName = "open_screen_4",
            nextScreenName = "open_screen_14",
            extra = {
                navigateTo(
                    R.id.homeFragment, HomeFragmentDirections.actionToFlashCompass()
                )
            })
    }

    /**
     * Hands the constructor's HomeFragment to the base class. Each ad-gated route here calls this
     * to reach showInterNextAction.
     */
    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }
}
