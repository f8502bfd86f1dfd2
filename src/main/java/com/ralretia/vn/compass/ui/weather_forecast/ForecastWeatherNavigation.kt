/*
 * Connects BaseNavigation to ForecastWeatherFragment by returning the fragment given to its
 * constructor.
 */
package com.ralretia.vn.compass.ui.weather_forecast

import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class ForecastWeatherNavigation(override val fragment: ForecastWeatherFragment) : BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }
}
