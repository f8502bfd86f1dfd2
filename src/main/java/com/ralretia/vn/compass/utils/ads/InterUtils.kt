/*
 * Keeps process-wide interstitial and banner settings in one singleton: the minimum time between
 * general interstitials, when one was last shown, the collapse-banner switch and a disable flag.
 * The fetch methods copy Firebase Remote Config values into these fields, so they only reflect
 * remote values that have already been fetched and activated. The ads-enabled flag is not stored
 * here and is read from and written to AdRemoteConfig. preloadInter hands loading to
 * InterstitialAdManager, and countDownTimer drives a countdown on the main thread.
 */
package com.ralretia.vn.compass.utils.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import ads.interstitial.InterstitialAdManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

private const val TAG = "InterUtils"

object InterUtils {
    private var lastTimeShowInterGeneral: Long = 0
    /**
     * Starts at 15 until fetchTimeBetweenAds or setTimeInterGeneral replaces it.
     */
    private var timeInterGeneral: Long = 15

    fun getTimeInterGeneral(): Long = timeInterGeneral

    fun setTimeInterGeneral(value: Long) {
        timeInterGeneral = value
    }

    fun getLastTimeShowInterGeneral(): Long = lastTimeShowInterGeneral

    fun setLastTimeShowInterGeneral(value: Long) {
        lastTimeShowInterGeneral = value
    }

    private var isUseCollapseBanner = false

    fun isUseCollapseBanner(): Boolean = isUseCollapseBanner

    fun setUseCollapseBanner(value: Boolean) {
        isUseCollapseBanner = value
    }

    /** The flag that the application sets from remote config (AdRemoteConfig's ads-enabled flag). */
    fun isEnabledOnboard(): Boolean = AdRemoteConfig.getAdsEnabled()

    fun setEnabledOnboard(value: Boolean) {
        AdRemoteConfig.setAdsEnabled(value)
    }

    private var disableFC = false

    fun getDisableFC(): Boolean = disableFC

    fun setDisableFC(value: Boolean) {
        disableFC = value
    }

    fun fetchABTestCollapseBanner() {
        val remote = Firebase.remoteConfig
        // Remote Config returns false for a key it does not have, so a missing key turns collapse
        // banners off.
        val abTestCollapseBanner = remote.getBoolean("ab_test_collapse_banner")
        isUseCollapseBanner = abTestCollapseBanner
        Log.e(TAG, "fetchABTestCollapseBanner: $isUseCollapseBanner")
    }

    fun fetchTimeBetweenAds() {
        val remote = Firebase.remoteConfig
        // A missing key reads as 0 from Remote Config, which replaces the default of 15.
        val time = remote.getLong("Time_Show_Ad")
        timeInterGeneral = time
        Log.e(TAG, "fetchTimeBetweenAds: $timeInterGeneral")
    }

    fun preloadInter(space: String = "ADMOB_Inter_IDChung") {
        // Passes null for the second argument and uses the manager's own timeout.
        InterstitialAdManager.loadAdInBackground(space, null, InterstitialAdManager.getTimeoutMillis())
    }

    fun getABTest29072025(): Boolean {
        return Firebase.remoteConfig.getBoolean("AB_29_07_2025")
    }

    /**
     * Runs the first check at once and then one check every countDown ms, passing the time left to
     * onTick until the elapsed total reaches delayTime. For example, delayTime 3000 and countDown
     * 1000 give onTick(2000) at 0 ms, onTick(1000) at 1000 ms and onFinish at 2000 ms. The handler
     * is local, so callers cannot cancel the countdown once it has started.
     */
    fun countDownTimer(
        delayTime: Long,
        countDown: Long,
        onTick: (Long) -> Unit,
        onFinish: () -> Unit
    ) {
        val handler = Handler(Looper.getMainLooper())
        var checkTime = countDown
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (checkTime >= (delayTime)) {
                    onFinish()
                    handler.removeCallbacks(this)
                } else {
                    onTick((delayTime) - (checkTime))
                    checkTime += countDown
                    handler.postDelayed(this, countDown)
                }
            }

        }, 0)
    }

    fun showInterGeneral(
        space: String = "ADMOB_Inter_IDChung",
        context: Context?,
        lifecycle: Lifecycle,
        previousScreen: String = "",
        nextScreen: String = "",
        onShowFailed: (() -> Unit)? = null,
        changeScreen: () -> Unit
    ) {

    }
}
