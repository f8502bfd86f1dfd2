/*
 * Keeps two LiveData outputs, the next prayer and the time left until it, up to date from the
 * location LiveData given to init. init observes that LiveData without an owner, so every location
 * change runs refresh. Separately, the countdown's first active observer starts a one-second
 * main-thread ticker that also runs refresh. refresh asks getPrayerTimes for today and then
 * tomorrow, and publishes the first of the five prayers still ahead. getPrayerTimes depends only
 * on its arguments and can be called on its own.
 */
package com.demo.prayertime

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.demo.base.R
import com.demo.model.LocationData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.tan

/**
 * Prayer times of the app's location, and the next prayer with its countdown. The times follow
 * the Muslim World League angles (Fajr at 18°, Isha at 17° below the horizon) and the Shafi'i Asr
 * (shadow = object length + its noon shadow). init() takes the app's shared location stream and
 * reads its current value on each update; it keeps no copy of it.
 */
object PrayerTimeSDK {
    private const val DAY = 86_400_000L
    private const val HOUR = 3_600_000L

    lateinit var app: Application
        private set
    /**
     * This is null until init. refresh returns at once while it is null, so the lateinit app is
     * never read before init sets it.
     */
    private var location: LiveData<out LocationData?>? = null
    /**
     * Sunrise is not in this list, so it is never reported as the next prayer.
     */
    private val prayers = listOf(Times.Fajr, Times.Dhuhr, Times.AsrShafi, Times.Maghrib, Times.Isha)
    private val handler = Handler(Looper.getMainLooper())
    private val next = MutableLiveData<Triple<String, String, Long>>()
    /**
     * Ticks only while observed. onActive posts the ticker at once, and onInactive removes its
     * pending post, which ends the self-repeating chain.
     */
    private val diff = object : MutableLiveData<String>() {
        override fun onActive() {
            handler.post(ticker)
        }

        override fun onInactive() {
            handler.removeCallbacks(ticker)
        }
    }
    private val ticker = object : Runnable {
        override fun run() {
            refresh()
            handler.postDelayed(this, 1000)
        }
    }

    /** The next prayer: its name, its time as "HH:mm" and that time in milliseconds. */
    val nextPrayerTimes: LiveData<Triple<String, String, Long>>
        /**
         * JvmName keeps this getter from clashing on the JVM with the getNextPrayerTimes function
         * below. Both return the same LiveData.
         */
        @JvmName("nextPrayerTimesData") get() = next

    fun getNextPrayerTimes(): LiveData<Triple<String, String, Long>> = next

    /** The time left until the next prayer, as text; it ticks while observed. */
    val diffTimeToNextPrayer: LiveData<String>
        @JvmName("diffTimeToNextPrayerData") get() = diff

    fun getDiffTimeToNextPrayer(): LiveData<String> = diff

    fun init(app: Application, locationData: LiveData<out LocationData?>) {
        this.app = app
        location = locationData
        locationData.observeForever { refresh() }
    }

    private fun refresh() {
        val place = location?.value ?: return
        val now = System.currentTimeMillis()
        val day = Calendar.getInstance()
        var found: Pair<Times, Long>? = null
        // Today's prayers still to come, else tomorrow's first
        for (i in 0..1) {
            val times = getPrayerTimes(place.latitude.toDouble(), place.longitude.toDouble(), day)
            // Example: after today's Isha nothing is ahead, so the day moves forward once and
            // tomorrow's Fajr is taken.
            found = prayers.mapNotNull { p -> times[p]?.let { p to it } }.firstOrNull { it.second > now }
            if (found != null) break
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        // If neither day yields a future time, the previously published values stay as they are.
        val (times, at) = found ?: return
        val value = Triple(times.name, SimpleDateFormat("HH:mm", Locale.US).format(Date(at)), at)
        // An equal Triple is not set again, so the once-a-second ticks do not re-notify observers
        // of next.
        if (next.value != value) next.value = value
        val left = at - now
        // Example: 5,400,000 ms left gives hh 1 and mm 30. 125,000 ms left gives hh 0 and mm 2,
        // with the seconds dropped, and selects the minutes-only string.
        val hh = left / HOUR
        val mm = left / 60_000 % 60
        diff.value = if (hh == 0L) app.getString(R.string.will_start_in, mm)
        else app.getString(R.string.will_start_in_hour_and_minutes, hh, mm)
    }

    /**
     * The times of the given day (its year, month and date) at the given place, in milliseconds.
     * A time that does not occur there that day (the sun never as low as the angle) is left out.
     */
    fun getPrayerTimes(latitude: Double, longitude: Double, day: Calendar): Map<Times, Long> {
        val midnight = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
        // The sun at local noon: days from J2000.0, mean anomaly, mean and ecliptic longitude,
        // obliquity, then declination and the equation of time (hours)
        val d = midnight.toDouble() / DAY + 2440587.5 + 0.5 - longitude / 360 - 2451545.0
        // Example for d: on 1 January 2000 at longitude 0, midnight is 10957 days after the Unix
        // epoch, and 10957 + 2440587.5 + 0.5 - 2451545.0 gives d = 0, the J2000.0 epoch.
        val g = Math.toRadians(357.529 + 0.98560028 * d)
        val q = 280.459 + 0.98564736 * d
        val l = Math.toRadians(q + 1.915 * sin(g) + 0.020 * sin(2 * g))
        val e = Math.toRadians(23.439 - 0.00000036 * d)
        val decl = asin(sin(e) * sin(l))
        val ra = Math.toDegrees(atan2(cos(e) * sin(l), cos(l))) / 15
        // Wraps the difference into the range -12 to 12 hours, however large q is. Adding 36 lifts
        // Kotlin's negative remainders before the second modulo.
        val eqt = ((q / 15 - ra) % 24 + 36) % 24 - 12
        // Solar noon in UTC hours after midnight. Each 15 degrees east brings it one hour earlier.
        val noon = 12 - longitude / 15 - eqt
        val phi = Math.toRadians(latitude)
        // Hours from noon until the sun's centre stands at the given altitude (degrees)
        fun fromNoon(altitude: Double) = Math.toDegrees(
            acos((sin(Math.toRadians(altitude)) - sin(phi) * sin(decl)) / (cos(phi) * cos(decl)))
        ) / 15
        // The altitude at which a shadow equals the object's length plus its noon shadow. With phi
        // equal to decl, the noon shadow is zero, tan 0 is 0, and the altitude is atan 1, which is
        // 45 degrees.
        val asr = Math.toDegrees(atan(1 / (1 + tan(abs(phi - decl)))))
        val hours = mapOf(
            Times.Fajr to noon - fromNoon(-18.0),
            Times.Sunrise to noon - fromNoon(-0.833),
            Times.Dhuhr to noon,
            Times.AsrShafi to noon + fromNoon(asr),
            Times.Maghrib to noon + fromNoon(-0.833),
            Times.Isha to noon + fromNoon(-17.0)
        )
        // fromNoon yields NaN when its acos argument leaves -1..1, that is, when the sun never
        // reaches the altitude; those entries are dropped. The remaining hours become UTC
        // milliseconds, so 12.5 hours adds 45,000,000 ms to midnight.
        return hours.filterValues { !it.isNaN() }.mapValues { midnight + (it.value * HOUR).roundToLong() }
    }
}
