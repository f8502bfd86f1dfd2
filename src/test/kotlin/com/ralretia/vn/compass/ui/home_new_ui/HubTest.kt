/*
 * Runs the new home hub in the launched app from ScreensTest. The first test checks the hub's rows
 * and its settings button, then opens weather and waits for the local server's answer. It checks
 * the screen's values and that the screen is in sight, and then follows the button to the forecast
 * list. The second test points the weather URL at a closed port and checks that the weather screen
 * stays empty and its button leads nowhere.
 */
package com.ralretia.vn.compass.ui.home_new_ui

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.databinding.FragmentForecastDayWeatherBinding
import com.ralretia.vn.compass.databinding.FragmentHomeNewBinding
import com.ralretia.vn.compass.databinding.FragmentWeatherBinding
import com.ralretia.vn.data.models.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HubTest : ScreensTest() {

    /**
     * Taps the hub row whose texts include the given title, after scrolling it fully into view.
     */
    private fun tap(title: String) = touch(row(binding<FragmentHomeNewBinding>().epoxyHome, title))

    /** The hub lists its four screens and opens settings; weather opens filled from the weather server, for the device's place, every value in sight. */
    @Test
    fun hubOpensTheWeatherOfThePlace() {
        open(R.id.homeNewFragment)
        // The texts of all visible rows, in order, are exactly the four titles.
        assertEquals(listOf("Digital compass", "Qibla compass", "Explore map", "Weather"),
            rows(binding<FragmentHomeNewBinding>().epoxyHome).flatMap { texts(it) })
        touch(binding<FragmentHomeNewBinding>().ivSettingHome)
        assertEquals(R.id.settingFragment, nav.currentDestination?.id)
        nav.popBackStack()
        idle()
        tap("Weather")
        assertEquals(R.id.weatherFragment, nav.currentDestination?.id)
        assertTrue(awaitWeather() is Resource.Success)
        val weather = binding<FragmentWeatherBinding>()
        // The launch fix, rounded to two decimals, is the place shown.
        assertEquals("51.51, -0.13", weather.tvCurrentLocation.text.toString())
        assertTrue(weather.tvCurrentTemp.text.endsWith("°C"))
        // The third day's temperature has to be fully on screen, not cut off by the phone-sized
        // window.
        assertTrue(inSight(weather.tvTempThirdDay))
        touch(weather.btnViewForeCastDayWeather)
        assertEquals(R.id.forecastWeatherFragment, nav.currentDestination?.id)
        // The forecast list shows one row per day, seven in all.
        assertEquals(7, rows(binding<FragmentForecastDayWeatherBinding>().rvForecastDay).size)
    }

    /** With no answer from the weather server the weather screen stays empty and its buttons lead nowhere. */
    @Test
    fun weatherWithoutServerShowsNothing() {
        // Replaces the URL set in launch before the hub opens, so the weather request is refused.
        System.setProperty("weather.base.url", "http://127.0.0.1:1/api/v1/")
        open(R.id.homeNewFragment)
        tap("Weather")
        assertTrue(awaitWeather() is Resource.Error)
        val weather = binding<FragmentWeatherBinding>()
        assertEquals("", weather.tvCurrentLocation.text.toString())
        touch(weather.btnViewLiveWeather)
        // With no data, the live weather button leaves the user on the weather screen.
        assertEquals(R.id.weatherFragment, nav.currentDestination?.id)
    }
}
