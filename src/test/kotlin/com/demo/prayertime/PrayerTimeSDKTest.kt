/*
 * Tests PrayerTimeSDK two ways. The first checks the pure calculation for Cairo on the March
 * equinox against hand-worked times in UTC. The second takes the live path: a location arrives
 * through LiveData, and the next prayer and a countdown are published. The first test calls
 * getPrayerTimes directly with a calendar. The second must pass the location LiveData to init
 * before the location is set, and keeps an observer on the countdown.
 */
package com.demo.prayertime

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import com.demo.model.LocationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrayerTimeSDKTest {

    @Test
    fun cairoAtTheMarchEquinox() {
        // Worked by hand: declination ~0°, equation of time -7.6 min, so Dhuhr = 12 h - 31.2357°/15
        // + 0.126 h = 10:02 UT; hour angles from cos H = (sin a - sin φ sin δ) / (cos φ cos δ) at
        // a = -18° (Fajr), -0.833° (sunrise, sunset), -17° (Isha) and Asr's altitude
        // acot(1 + tan 30.04°) = 32.36°
        val day = GregorianCalendar(TimeZone.getTimeZone("Africa/Cairo")).apply { clear(); set(2024, 2, 20) }
        // Latitude and longitude are in degrees; the result maps each Times entry to epoch
        // milliseconds.
        val times = PrayerTimeSDK.getPrayerTimes(30.0444, 31.2357, day)
        // The expected times are written in UTC, so Cairo's offset never enters the comparison.
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val expected = mapOf(
            Times.Fajr to "02:39", Times.Sunrise to "03:58", Times.Dhuhr to "10:02",
            Times.AsrShafi to "13:30", Times.Maghrib to "16:07", Times.Isha to "17:22"
        )
        for ((prayer, at) in expected) {
            val want = utc.parse("2024-03-20 $at")!!.time.toDouble()
            // The delta of 60 000 ms allows a minute either way, so a computed 10:02:40 still
            // matches 10:02.
            assertEquals(prayer.name, want, times[prayer]!!.toDouble(), 60_000.0)
        }
    }

    @Test
    fun nextPrayerAndCountdownFollowTheLocation() {
        val location = MutableLiveData<LocationData?>(null)
        PrayerTimeSDK.init(ApplicationProvider.getApplicationContext<Application>(), location)
        // An observer that ignores its values; it keeps diffTimeToNextPrayer observed while the
        // location changes.
        val countdown = Observer<String> {}
        PrayerTimeSDK.diffTimeToNextPrayer.observeForever(countdown)
        location.value = LocationData(latitude = 30.0444f, longitude = 31.2357f)
        // Runs the work the location change posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // Destructured as the prayer's name, its HH:mm text and its epoch milliseconds.
        val (name, hhmm, at) = PrayerTimeSDK.getNextPrayerTimes().value!!
        val left = at - System.currentTimeMillis()
        // The next prayer must lie within one day ahead, and sunrise must never be the one chosen.
        assertTrue(left in 1..86_400_000L && name != Times.Sunrise.name)
        // The text must match the time formatted in the JVM's default time zone.
        assertEquals(SimpleDateFormat("HH:mm", Locale.US).format(Date(at)), hhmm)
        assertTrue(PrayerTimeSDK.getDiffTimeToNextPrayer().value!!.startsWith("Starts in"))
        PrayerTimeSDK.diffTimeToNextPrayer.removeObserver(countdown)
    }
}
