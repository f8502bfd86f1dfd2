/*
 * Wraps one ad object together with its lifecycle status, load time, errors and a banner or native
 * callback. Setting state notifies every registered StateChangeListener, and waitAdsLoad relies on
 * this to report once the status leaves LOADING. startTimeOut runs a delayed coroutine that calls
 * back on the main thread unless stopTimeOut or a later startTimeOut cancels it. Load-age checks
 * use lastTimeLoadAds, which is refreshed whenever the state becomes LOADED.
 */
package com.android.fullhd.adssdk.model

import ads.listener.AdEventListener
import ads.listener.StateChangeListener
import android.widget.PopupWindow
import com.android.fullhd.adssdk.utils.TimeFormatter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdLoader(

    var ad: Any? = null,

    private var loadStatus: AdStatus = AdStatus.LOADING,

    var lastTimeShow: Long = 0L,

    ) {


    /**
     * A copy-on-write set lets listeners unregister themselves during the forEach in the state
     * setter without a concurrent-modification error. The same listener is stored only once.
     */
    private val callbackState = CopyOnWriteArraySet<StateChangeListener>()

    /**
     * Set at construction and reset each time state becomes LOADED; dateDifferenceLastTimeLoad and
     * wasLoadTimeLessThanNHoursAgo measure from it.
     */
    internal var lastTimeLoadAds: Long = System.currentTimeMillis()

    /**
     * When true, the listener in waitAdsLoad reports any state change as a failure.
     */
    internal var isTimeoutLoadAds: Boolean = false

    internal var nativesCollapsiblePopupWindow: PopupWindow? = null


    var idRequest: String = ""

    internal var _errorLoadAd: LoadAdError? = null

    val errorLoadAd: LoadAdError?
        get() = _errorLoadAd

    internal var _errorShowAd: AdError? = null

    val errorShowAd: AdError?
        get() = _errorShowAd

    // A null value never replaces the last callback
    internal var bannerNativeCallback: AdEventListener? = null
        set(value) {
            if (value != null) field = value
        }

    fun isLoading(): Boolean {
        return loadStatus == AdStatus.LOADING
    }

    fun isError(): Boolean {
        return loadStatus == AdStatus.ERROR
    }

    fun isShowed(): Boolean {
        return loadStatus == AdStatus.SHOWED
    }


    internal val dateDifferenceLastTimeLoad: Long
        get() = System.currentTimeMillis() - lastTimeLoadAds

    fun isLoaded(): Boolean = loadStatus == AdStatus.LOADED


    /**
     * LOADED stamps lastTimeLoadAds before listeners run, so they see the fresh time. Listeners
     * run on the caller's thread, even when the status does not change.
     */
    var state: AdStatus
        get() = loadStatus
        set(state) {
        if (state == AdStatus.LOADED) {
            lastTimeLoadAds = System.currentTimeMillis()
        }
        this.loadStatus = state
        callbackState.forEach {
            it.onChange(state)
        }
    }

    fun registerStateChange(onStateChange: StateChangeListener) {
        callbackState.add(onStateChange)
    }

    fun unregisterStateChange(onStateChange: StateChangeListener) {
        callbackState.remove(onStateChange)
    }

    /**
     * True for ERROR or SHOWED, or when there is no ad object at all, even while LOADING.
     */
    fun shouldOnLoadNewAds(): Boolean {
        return loadStatus == AdStatus.ERROR || loadStatus == AdStatus.SHOWED || ad == null
    }


    private var jobTimeout: Job? = null

    /**
     * Cancels any earlier timer so only one runs. The callback fires on Main after
     * timeoutMillisecond plus 500 ms, so 10000 gives 10500 ms. If the coroutine fails with an
     * uncaught exception, the handler launches whenTimeout on Main.
     */
    internal fun startTimeOut(timeoutMillisecond: Long, whenTimeout: () -> Unit) {
        jobTimeout?.cancel()


        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            CoroutineScope(Dispatchers.Main).launch {
                whenTimeout()
            }
        }

        jobTimeout = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            delay((timeoutMillisecond + 500))
            withContext(Dispatchers.Main) {
                whenTimeout()
            }
        }
    }

    internal fun stopTimeOut() {
        jobTimeout?.cancel()
    }


    override fun toString(): String {
        val str = "[" +

                "ad is null = ${ad != null}" +
                ",state = $loadStatus" +
                ", isTimeoutLoadAds = $isTimeoutLoadAds" +

                ",lastTimeShow = ${
                    TimeFormatter.formatDateTime(lastTimeShow)
                }" +
                "," + "]"
        return str
    }


    /**
     * LOADED calls onSuccess at once, while ERROR, DESTROYED and SHOWED call onFailed at once. In
     * LOADING, a one-shot listener waits for LOADED or ERROR and removes itself after reporting.
     */
    fun waitAdsLoad(onSuccess: () -> Unit, onFailed: () -> Unit = {}) {
        return when (loadStatus) {
            AdStatus.LOADED -> onSuccess.invoke()
            AdStatus.ERROR -> {
                onFailed.invoke()
            }
            AdStatus.DESTROYED -> {
                onFailed.invoke()
            }
            AdStatus.SHOWED -> {
                onFailed.invoke()
            }
            AdStatus.LOADING -> {
                registerStateChange(object : StateChangeListener {
                    override fun onChange(adState: AdStatus) {
                        // After a timeout, the first state change of any kind reports failure.
                        if (isTimeoutLoadAds) {
                            onFailed.invoke()
                            unregisterStateChange(this)
                        } else {
                            if (AdStatus.LOADED == adState) {
                                onSuccess.invoke()
                                unregisterStateChange(this)
                            }
                            if (AdStatus.ERROR == adState) {
                                onFailed.invoke()
                                unregisterStateChange(this)
                            }
                        }
                    }
                })
            }
        }
    }


    // Adds a five-minute margin to the time since the last load
    fun wasLoadTimeLessThanNHoursAgo(hours: Int): Boolean {
        val diff = dateDifferenceLastTimeLoad
        // With hours = 1 the limit is 3,600,000 ms. A load 56 minutes ago gives 3,360,000 +
        // 300,000 = 3,660,000, which is not below the limit, so the result is false. Using 1000L
        // keeps the product in Long.
        return diff + (5 * 1000 * 60).toLong() < (hours * 1000L * 60 * 60)
    }


}
