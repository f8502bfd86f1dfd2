/*
 * Connects BaseNavigation to LiveWeatherFragment by returning the fragment given to its
 * constructor.
 */
package com.ralretia.vn.compass.ui.weather_live

import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class LiveWeatherNavigation(override val fragment: LiveWeatherFragment) : BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }
}
