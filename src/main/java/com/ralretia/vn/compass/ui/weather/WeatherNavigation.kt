/*
 * Moves from the weather screen to the live-weather or day-forecast screen. Each move shows the
 * shared interstitial first and navigates only in its completion callback.
 */
package com.ralretia.vn.compass.ui.weather

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.compass.utils.ads.showInterNextAction

class WeatherNavigation(override val fragment: WeatherFragment): BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> = fragment
    fun gotoLiveWeather(){
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_10",
            "open_screen_11") {
            val directions =
                WeatherFragmentDirections.actionWeatherFragmentToLiveWeatherFragment()
            // Passes R.id.weatherFragment together with the generated action to navigateTo.
            navigateTo(R.id.weatherFragment, directions)
        }
    }
    fun gotoDayForeCastWeather(){
        // Follows the same flow as gotoLiveWeather, but with a different next-screen tag and the
        // forecast action.
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_10",
            "open_screen_12"
        ) {
            val directions =
                WeatherFragmentDirections.actionWeatherFragmentToForecastWeatherFragment()
            navigateTo(R.id.weatherFragment, directions)
        }
    }
}
