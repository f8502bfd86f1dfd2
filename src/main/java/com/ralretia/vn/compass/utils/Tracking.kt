/*
 * Wraps Firebase Analytics with name cleanup and Logcat tracing: each logging method strips emojis
 * from the name, trims it, turns spaces into underscores, prints the name and parameters, then
 * sends the event. logParams is the shared path for parameterized events, used by the
 * three-argument logEvent and by logScreen. Screen tracking depends on shared mutable state:
 * logScreen sets currentNameScreen and compares it with lastNameScreen, which only setLastScreen
 * advances, so setLastScreen must follow logScreen for the next screen to report the right
 * previous_screen.
 */
package com.ralretia.vn.compass.utils

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vdurmont.emoji.EmojiParser

object Tracking {
    /**
     * Time in milliseconds of the latest logging call, which logLine reads and then overwrites.
     */
    private var lastTimeLogLine = 0L

    private val logger: FirebaseAnalytics = Firebase.analytics

    /**
     * Delegates to logParams, which cleans the name again and repeats the separator check. Here
     * "__" collapses before spaces become underscores, so "a _b" ends up as "a__b".
     */
    fun logEvent(event: String, param: String, value: String) {
        logLine()
        val firstFix = EmojiParser.removeAllEmojis(event).trim().replace("__","_").replace(" ","_")
        Log.e("Tracking", "logEvent:| $firstFix")
        Log.e("Tracking", "param: [$param = $value]")
        Log.e("Tracking", "             |")
        Log.e("Tracking", "             |")
        Log.e("Tracking", "             v")
        logParams(firstFix) { param(param, value) }
    }

    /**
     * Spaces are replaced before "__" collapses, so "a _b" becomes "a_b". The event is sent with
     * an empty Bundle.
     */
    fun logEvent(eventName: String) {
        logLine()
        val firstFix = EmojiParser.removeAllEmojis(eventName).trim().replace(" ", "_")
            .trim().replace("__", "_")
        Log.e("Tracking", "logEvent: $firstFix")
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        v")
        logger.logEvent(firstFix, Bundle.EMPTY)
    }

    /**
     * Each key of the caller's bundle is printed, then the same bundle is sent.
     */
    fun logEvent(eventName: String, bundle: Bundle) {
        logLine()
        val firstFix = EmojiParser.removeAllEmojis(eventName).trim().replace(" ", "_")
            .trim().replace("__", "_")
        Log.e("Tracking", "logEvent: $firstFix")
        bundle.keySet().forEach {
            Log.e("Tracking", "param: [$it = ${bundle[it]}]")
        }
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        v")
        logger.logEvent(firstFix, bundle)
    }

    /**
     * Applies block to a fresh ParametersBuilder, prints every key and value of the resulting
     * Bundle, and sends it. The arrow lines print only after the send.
     */
    fun logParams(trackingName: String, block: ParametersBuilder.() -> Unit) {
        logLine()
        val firstFix = EmojiParser.removeAllEmojis(trackingName).trim().replace("__","_").replace(" ","_")
        Log.e("Tracking", "logParams: $firstFix")
        logger.logEvent(
            firstFix,ParametersBuilder().apply(block).bundle.apply {
                keySet().forEach {
                    Log.e("Tracking", "param: [$it = ${get(it)}]")
                }
            }
        )
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        v")
    }


    var timeUsedScreen: Long = 0
    var lastNameScreen = "null"
    var currentNameScreen = ""
    var previousScreen = "null"

    var typeTutorial = "track_location"
    /**
     * A null name does nothing. The raw name, not the cleaned one, is stored and compared with
     * lastNameScreen. Until setLastScreen runs, every call with a name other than lastNameScreen
     * logs again. The engagement time sent is this argument, not the timeUsedScreen field.
     */
    fun logScreen(screenName: String?, timeUsedScreen: Long) {
        Log.d("Naoo", "1: $screenName")
        screenName?.let {
            Log.d("Naoo", "2: $screenName")
            Log.d("Naoo", "3: $lastNameScreen")
            logLine()
            val firstFix = EmojiParser.removeAllEmojis(screenName).trim().replace("__","_").replace(" ","_")
            Log.e("Tracking", "logView: $firstFix")
            Log.e("Tracking", "        |")
            Log.e("Tracking", "        |")
            Log.e("Tracking", "        v")
            currentNameScreen = screenName
            if (screenName != lastNameScreen) {
                logParams(currentNameScreen) {
                    // For the first screen, lastNameScreen still holds the string "null", and that
                    // value is sent as previous_screen.
                    param(previous_screen, lastNameScreen)
                    param(engagement_time, timeUsedScreen.toString())
                }
            }
        }
    }

    fun setLastScreen() {
        // The blank check keeps the initial empty currentNameScreen from replacing the "null"
        // default when this runs before any logScreen.
        if (lastNameScreen != currentNameScreen && currentNameScreen.isNotBlank()) {
            lastNameScreen = currentNameScreen
            Log.d("dsk3", "setLastScreen: $lastNameScreen")
        }
    }


    private fun logLine() {
        // Prints the separator only after more than 5000 ms without a call. The timestamp updates
        // on every call, so calls at 0, 4000 and 8000 ms print it only on the first.
        if (System.currentTimeMillis() - lastTimeLogLine > 5000) {
            Log.e("Tracking", "        ")
            Log.e("Tracking", "        ")
            Log.e("Tracking", "_______________________________________________________")
            Log.e("Tracking", "        ")
            Log.e("Tracking", "        ")
        }
        lastTimeLogLine = System.currentTimeMillis()
    }

    /**
     * These names contain no emoji, spaces or double underscores, so the logging methods send them
     * unchanged.
     */
    const val open_screen_Splash = "open_screen_1"
    const val open_screen_Language = "open_screen_2"
    const val open_screen_ChooseThemeOnboarding = "open_screen_3"
    const val open_screen_Home = "open_screen_4"
    const val open_screen_LiveWeather = "open_screen_11"
    const val open_screen_ForeCastWeather = "open_screen_12"
    const val open_screen_home_new_ui = "open_screen_13"
    const val open_screen_flash_compass = "open_screen_14"
    const val open_screen_flash_compass_quibla = "open_screen_15"
    const val open_screen_congla_quibla_theme = "open_screen_16"
    const val open_screen_congla_theme = "open_screen_17"
    const val open_screen_quible_compass = "open_screen_18"
    const val open_screen_preview_compass = "open_screen_19"
    const val open_screen_preview_compass_quibla = "open_screen_20"
    const val open_screen_Theme_Style_Quibla = "open_screen_11"

    const val open_screen_Theme = "open_screen_5"
    const val open_screen_LocationInformation = "open_screen_6"
    const val open_screen_Map = "open_screen_7"
    const val open_screen_Setting = "open_screen_8"
    const val open_screen_Onboard = "open_screen_9"
    const val open_screen_Weather = "open_screen_10"

    const val hit_Submit_dialog_RateUs = "hit_100_1"
    const val hit_Submit_Feedback_dialog_RateUs = "hit_100_2"


    //hit
    const val hit_Apply_screen_Theme = "hit_5_1"
    const val hit_Apply_screen_ChooseThemeOnboarding = "hit_3_1"

    //hit
    const val hit_buy_screen_IAP = "hit_10_1"
    const val hit_buy_iap = "hit_buy_iap"

    //event
    const val previous_screen = "previous_screen"
    /**
     * This key and previous_screen are the two parameters logScreen attaches.
     */
    const val engagement_time = "engagement_time"


    const val ad_click_custom = "ad_click_custom"

    const val show_ad_open_ads = "show_ad_open_ads"
    const val show_ad_native = "show_ad_native"
    const val show_ad_banner = "show_ad_banner"
    const val show_ad_interstitial = "show_ad_interstitial"

}
