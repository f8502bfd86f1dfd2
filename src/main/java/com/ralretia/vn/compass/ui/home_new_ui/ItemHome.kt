/*
 * Lists four home-screen entries, each pairing a drawable resource id for its image with a string
 * resource id for its title.
 */
package com.ralretia.vn.compass.ui.home_new_ui

import com.ralretia.vn.compass.R

enum class ItemHome(val resImage: Int, val resTitle: Int) {
    DigitalCompass(R.drawable.ic__digiatlcompass, R.string.digital_compass),
    QiblaCompass(R.drawable.ic__quibla_compass, R.string.qibla_compass),
    ExploreMap(R.drawable.ic_map_compass, R.string.explore_map),
    Weather(R.drawable.ic_weather_compass, R.string._weather)

}
