/*
 * Checks that WeatherViewModel reports a local WeatherServer's answers as Resource values. Each
 * fetch sets the "weather.base.url" system property first and only then builds the API services
 * and a fresh model, so every call goes to the URL it was given. The server starts when the test
 * instance is built and stops after each test, and the property is cleared then.
 */
package com.ralretia.vn.compass.ui

import android.app.Application
import com.ralretia.vn.common.di.NetworkModule
import com.ralretia.vn.data.models.Resource
import com.ralretia.vn.data.models.WeatherResponseKt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import weatherserver.WeatherServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherViewModelTest {
    private val server = WeatherServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("weather.base.url")
    }

    private fun fetch(lat: Double, lon: Double, url: String = server.baseUrl): Resource<WeatherResponseKt> {
        System.setProperty("weather.base.url", url)
        val vm = WeatherViewModel(NetworkModule.provideApiServices())
        vm.getWeather(lat, lon)
        // Skips the states before an answer and returns the first Success or Error; withTimeout
        // fails the test if neither comes within 10 seconds.
        return runBlocking { withTimeout(10_000) { vm.weatherData.first { it is Resource.Success || it is Resource.Error } } }
    }

    @Test
    fun weatherOfThePlaceFromTheServer() {
        val hot = fetch(1.3, 103.8).data!!
        val cold = fetch(64.1, -21.9).data!!
        assertEquals("ok", hot.status)
        assertEquals("1.30, 103.80", hot.currentWeather!!.station)
        assertEquals(7, hot.fcd!!.size)
        // The lower-latitude place must have a higher first-day maximum, so the forecast depends
        // on the coordinates sent.
        assertTrue(hot.fcd!![0].tempMax!! > cold.fcd!![0].tempMax!!)
    }

    @Test
    fun statusNotOkAndNoServerAreErrors() {
        // Nothing listens on loopback port 1, so the connection is refused and the model reports
        // code -1.
        val refused = fetch(0.0, 0.0, "http://127.0.0.1:1/api/v1/")
        assertEquals(-1, refused.code)
        // Latitude 95 is past the pole, and the server's non-ok status arrives as an Error
        // carrying that status and code -1.
        val invalid = fetch(95.0, 0.0)
        assertEquals("invalid_location" to -1, invalid.message to invalid.code)
    }
}
