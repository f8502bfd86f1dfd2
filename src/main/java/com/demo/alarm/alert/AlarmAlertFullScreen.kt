/*
 * Shows a full-screen alert over the lock screen when an alarm fires. If the launching intent
 * carries a prayer alarm, it shows that alarm's prayer and time. Otherwise it shows a countdown to
 * PrayerTimeSDK's next prayer, updated once a second. onCreate wakes the screen, wires three
 * buttons that each broadcast to AlarmsReceiver before finishing, and starts a GPS lookup whose
 * first geocoded admin area fills the location label. The timer field is shared: onCreate
 * schedules it only on the countdown path, and onDestroy cancels it and resets the lock-screen
 * settings.
 */
package com.demo.alarm.alert

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.demo.alarm.AlarmsReceiver
import com.demo.alarm.model.AlarmTimerX
import com.demo.gps.GpsTracker
import com.demo.prayertime.PrayerTimeSDK
import com.demo.prayertime.R
import com.demo.prayertime.entities.PrayNotifyDataHolder
import com.demo.tracking.ScreenTracking
import com.google.gson.Gson
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import com.demo.base.R as BaseR

class AlarmAlertFullScreen : FragmentActivity() {

    /**
     * Created eagerly but scheduled only on the countdown path; onDestroy cancels whichever
     * instance is held, whether it was scheduled or not.
     */
    var timer: Timer? = Timer()
    /**
     * Read lazily from the launching intent's "alarmX" extra, so it is null when the activity is
     * opened without one, which sends onCreate down the countdown path.
     */
    private val alarmX by lazy {
        intent.getParcelableExtra<AlarmTimerX>("alarmX")
    }
    val screenName = "open_screen_19"

    override fun onResume() {
        super.onResume()
        // The name is a non-blank constant, so tracking is reported on every resume and pause.
        if (screenName.isNotBlank()) {
            ScreenTracking.onScreenResume(screenName)
        }
    }

    override fun onPause() {
        super.onPause()
        if (screenName.isNotBlank()) {
            ScreenTracking.onScreenPause(screenName)
        }
    }

    companion object {
        const val ACTION_OPEN_QIBLA = "ACTION_OPEN_QIBLA"
        const val ACTION_OPEN_TASBIH = "ACTION_OPEN_TASBIH"
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        turnScreenOn()
        setContentView(R.layout.activity_alarm_full_screen)
        hideKeyboard()
        setStatusBarColor()

        // Each button broadcasts the stop action first and then closes; the two navigation buttons
        // also open MainActivity in another package in between, and they differ only in the intent
        // action.
        findViewById<View>(R.id.btnCancel).setOnClickListener {
            stopNotification()
            finish()
        }
        findViewById<View>(R.id.btnGotoPray).setOnClickListener {
            stopNotification()
            val intent = Intent().apply {
                component = ComponentName(
                    "qiblafinder.prayertimes.qibladirection.hijricalendar",
                    "com.demo.muslim.MainActivity"
                )
                action = ACTION_OPEN_TASBIH
            }
            startActivity(intent)
            finish()
        }
        findViewById<View>(R.id.btnQiblaCompass).setOnClickListener {
            stopNotification()
            val intent = Intent().apply {
                component = ComponentName(
                    "qiblafinder.prayertimes.qibladirection.hijricalendar",
                    "com.demo.muslim.MainActivity"
                )
                action = ACTION_OPEN_QIBLA
            }
            startActivity(intent)
            finish()
        }

        // runCatching absorbs any geocoder failure, including an empty result where get(0) would
        // throw, and in that case the label is left unchanged; only one address is requested.
        GpsTracker(this) {
            runCatching {
                val addresses = Geocoder(this, Locale.getDefault()).getFromLocation(
                    it.latitude,
                    it.longitude,
                    1
                )
                val admin = addresses?.get(0)?.adminArea
                findViewById<TextView>(R.id.tvLocation).text = admin
            }
        }


        // This is the prayer-alarm path: extraData is JSON parsed into PrayNotifyDataHolder, and
        // if parsing yields null the code falls through to the countdown.
        if (alarmX != null) {
            val extraData = alarmX!!.extraData
            val data = Gson().fromJson(extraData, PrayNotifyDataHolder::class.java)
            if (data != null) {
                // Hour and minute are concatenated as stored, with no padding or formatting added
                // here.
                findViewById<TextView>(R.id.tvTitle).text =
                    data.times.name + " " + alarmX!!.hour + ":" + alarmX!!.minute
                findViewById<TextView>(R.id.tvDesc).text = getString(
                    BaseR.string.prayer_base_time,
                    data.times.name
                )
                // Returning here leaves the countdown timer unscheduled, so a prayer alarm's
                // labels stay fixed.
                return
            }
        }
        timer = null
        // Fires immediately and then every 1000 ms on the Timer's own thread; view updates are
        // posted with runOnUiThread because views must be touched on the main thread.
        timer = Timer().apply {
            this.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    try {
                        runOnUiThread {
                            // Skips the tick until the SDK has published a next-prayer triple,
                            // whose third element is used as a timestamp in milliseconds.
                            if (PrayerTimeSDK.nextPrayerTimes.value == null) return@runOnUiThread
                            val timeLeft =
                                PrayerTimeSDK.nextPrayerTimes.value!!.third - System.currentTimeMillis()


                            // Whole hours left, truncated; for example 5,400,000 ms (90 minutes)
                            // gives hh = 1.
                            val hh = TimeUnit.MILLISECONDS.toHours(timeLeft)

                            // Under an hour, only minutes are shown: 1,500,000 ms gives 25.
                            // Otherwise minutes are the remainder after whole hours, so 90 minutes
                            // becomes 1 and 30.
                            val timeLeftStr =
                                if (hh == 0L) {
                                    val mm = TimeUnit.MILLISECONDS.toMinutes(timeLeft)
                                    PrayerTimeSDK.app.resources.getString(
                                        BaseR.string.will_start_in,
                                        mm
                                    )
                                } else {
                                    val mm = TimeUnit.MILLISECONDS.toMinutes(timeLeft) -
                                            TimeUnit.HOURS.toMinutes(
                                                TimeUnit.MILLISECONDS.toHours(
                                                    timeLeft
                                                )
                                            )
                                    PrayerTimeSDK.app.resources.getString(
                                        BaseR.string.will_start_in_hour_and_minutes,
                                        hh, mm
                                    )
                                }

                            // The title joins the triple's first and second elements with a space.
                            findViewById<TextView>(R.id.tvTitle).text =
                                PrayerTimeSDK.nextPrayerTimes.value!!.first +
                                        " " + PrayerTimeSDK.nextPrayerTimes.value!!.second

                            findViewById<TextView>(R.id.tvDesc).text = timeLeftStr
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 0, 1000)
        }
    }

    // Back navigation is disabled while the alarm screen is shown
    override fun onBackPressed() {
    }

    private fun hideKeyboard() {
        // Deferred 300 ms on the main looper, so it runs after onCreate has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            val imm = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            val view: View? = currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                imm.hideSoftInputFromWindow(View(this).windowToken, 0)
            } else {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }, 300)
    }

    private fun setStatusBarColor() {
    }

    private fun turnScreenOn() {
        // On API 27+ the activity setters are used as well, while the window flags below are added
        // on every version, including FLAG_DISMISS_KEYGUARD.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the per-second ticks so no further view updates are posted after destruction.
        timer?.cancel()
        turnScreenOnAndKeyguardOff()
        // On API 27+ this resets show-when-locked and turn-screen-on once the alert is gone.
        turnScreenOffAndKeyguardOn()
    }

    /**
     * Sends an explicit broadcast to AlarmsReceiver with a fixed action string; every button calls
     * this before leaving the screen.
     */
    private fun stopNotification() {
        val intent = Intent(this, AlarmsReceiver::class.java)
        intent.action = "ralretia.test.alarm.model.interfaces.ServiceIntents.ACTION_USE_OPEN_APP"
        sendBroadcast(intent)
    }
}
