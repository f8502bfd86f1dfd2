/*
 * Shows an interstitial when an activity starts. showAutoInActivityStart runs
 * checkAutoShowPreconditions first, and a failure is reported as onAdOff with the reason it
 * returns. When the checks pass, an ad that is not loaded yet is only loaded. A loaded ad is shown
 * through a callback wrapper that passes every event on to the stored adCallback. After a
 * dismissal, the wrapper can schedule a fresh load after delayRetry milliseconds, so an ad is
 * ready for the next start. The private fields hold the shared auto-show state and are read
 * through their getters.
 */
package com.android.fullhd.adssdk.admob.inter_resume_ad

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import callback.AdCallback
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.admob.inter_ad.loadInterstitial
import com.android.fullhd.adssdk.admob.inter_ad.showInterstitial
import com.android.fullhd.adssdk.base.AdFullScreen
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdConfig
import com.android.fullhd.adssdk.utils.AdsLogger
import com.android.fullhd.adssdk.utils.extension.ads_extension.AdLoadingState
import com.android.fullhd.adssdk.utils.extension.getCurrentScreenClass
import com.android.fullhd.adssdk.utils.extension.runDelayed
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * This object is fixed to the InterResume type, and its loading dialog uses the resume layout.
 */
object AdmobInterResume : AdFullScreen(
    AdType.InterResume,
    R.layout.layout_dialog_loading_app_resume_default
) {
    /**
     * Showing and loading both go through the shared interstitial helpers, given the loader and
     * model chosen by the base class.
     */
    override fun doShow(
        adLoader: AdLoader<*>, adModel: AdModel, adCallback: AdCallback?, onUserEarnedReward: Function2<*, *, *>
    ) = showInterstitial(adLoader, adModel, adCallback)


    override fun doLoad(
        adLoader: AdLoader<*>,
        adModel: AdModel,
        timeoutMillis: Long,
        adCallback: AdCallback?
    ) =
        loadInterstitial(adLoader, adModel, timeoutMillis, adCallback)

    /**
     * The init block sets a 5000 ms minimum gap between ads, a 20000 ms load timeout, no use of
     * the space as key, and a one-hour expiry.
     */
    init {
        this.setTimeBetweenAd(5000L)
        this.setLoadTimeoutMillis(20000L)
        super.setUseSpaceAsKey(false)
        this.setExpiryHours(1)
    }

    private var autoShowSpace: String = ""
    private var adCallback: AdCallback? = null

    /**
     * When this is false, every auto-show attempt fails its preconditions with a PreventAction
     * error.
     */
    private var isAutoShowInterResume: Boolean = true

    /**
     * This is a one-shot block: checkAutoShowPreconditions resets it to false when it fires, so
     * only the next attempt is skipped.
     */
    private var disabledByInSession: Boolean = false

    /**
     * When this is true, a dismissal schedules a reload so the next activity start can show an ad.
     */
    private var shouldShowNextAd: Boolean = true
    /**
     * This value is passed to show as its force-new-ad flag.
     */
    private var forceLoadNewAd: Boolean = false

    /**
     * This is the wait, in milliseconds, between a dismissal and the follow-up load.
     */
    private var delayRetry : Long = 3000

    fun getRetryDelay() = delayRetry

    fun getAutoShowSpace() = autoShowSpace

    fun getAdCallback() = adCallback

    fun isShowNextOnDismiss() = shouldShowNextAd

    fun showAutoInActivityStart(activity: Activity) {
        // AppCompatActivity extends ComponentActivity, so any ComponentActivity passes this check.
        if (activity !is AppCompatActivity && activity !is ComponentActivity) return
        // An empty space returns here silently, without the onAdOff report that the precondition
        // check would produce.
        if (getAutoShowSpace().isEmpty()) return

        val (needShow, adsSDKError) = checkAutoShowPreconditions(activity)
        if (needShow) {
            val lifecycle = when (activity) {
                is AppCompatActivity -> activity.lifecycle
                is ComponentActivity -> activity.lifecycle
                else -> null
            }
            val sdk = AdsSDK

            val isLoaded = sdk.isLoaded(getAutoShowSpace())

            // This call only starts a load, and nothing is shown until a later call finds the ad
            // loaded.
            if (!isLoaded) {
                load(getAutoShowSpace(), getAdCallback(), getLoadTimeoutMillis())
            } else {
                if (lifecycle == null) {
                    AdsLogger.logInfo(
                        "AdmobInterResume", "Lifecycle is activity is null -> not auto show open app "
                    )
                    return
                }
                // Each override calls super and then forwards to getAdCallback(), which is read at
                // event time, so a callback replaced after show still gets later events.
                show(getAutoShowSpace(), lifecycle, object :
                    AdCallback {
                    override fun onAdStartLoading(adsModel: AdModel, id: String) {
                        super.onAdStartLoading(adsModel, id)
                        getAdCallback()?.onAdStartLoading(adsModel, id)
                    }

                    override fun onAdFailedToLoad(
                        adsModel: AdModel,
                        id: String,
                        error: AdSDKError?
                    ) {
                        super.onAdFailedToLoad(adsModel, id, error)
                        getAdCallback()?.onAdFailedToLoad(adsModel, id, error)
                    }

                    override fun onAdLoaded(adsModel: AdModel, id: String) {
                        super.onAdLoaded(adsModel, id)
                        getAdCallback()?.onAdLoaded(adsModel, id)

                    }


                    override fun onAdShowedFullScreenContent(
                        adsModel: AdModel,
                        id: String
                    ) {
                        super.onAdShowedFullScreenContent(adsModel, id)
                        getAdCallback()?.onAdShowedFullScreenContent(adsModel, id)
                    }

                    override fun onAdDismissedFullScreenContent(
                        adsModel: AdModel,
                        id: String
                    ) {
                        super.onAdDismissedFullScreenContent(adsModel, id)
                        getAdCallback()?.onAdDismissedFullScreenContent(adsModel, id)
                        if (isShowNextOnDismiss()){

                            // The reload reads the space, callback and timeout through the getters
                            // when the delay expires, not when the ad was dismissed.
                            runDelayed(this, getRetryDelay()){
                                load(
                                    getAutoShowSpace(),
                                    getAdCallback(),
                                    getLoadTimeoutMillis()
                                )
                            }
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(
                        adsModel: AdModel,
                        id: String,
                        error: AdSDKError?
                    ) {
                        // A failed show raises the global show-fail score by 100 before the
                        // failure is passed on. For example, a score of 200 becomes 300.
                        val adsConfig = AdConfig
                        adsConfig.setShowFailScore(adsConfig.getShowFailScore() + 100)
                        super.onAdFailedToShowFullScreenContent(adsModel, id, error)
                        getAdCallback()?.onAdFailedToShowFullScreenContent(
                            adsModel,
                            id,
                            error
                        )
                    }

                    override fun onAdImpression(adsModel: AdModel, id: String) {
                        super.onAdImpression(adsModel, id)
                        getAdCallback()?.onAdImpression(adsModel, id)
                    }

                    override fun onAdClicked(adsModel: AdModel, id: String) {
                        super.onAdClicked(adsModel, id)
                        getAdCallback()?.onAdClicked(adsModel, id)
                    }

                    override fun onAdOpened(adsModel: AdModel, id: String) {
                        super.onAdOpened(adsModel, id)
                        getAdCallback()?.onAdOpened(adsModel, id)
                    }

                    override fun onAdClosed(adsModel: AdModel, id: String) {
                        super.onAdClosed(adsModel, id)
                        getAdCallback()?.onAdClosed(adsModel, id)
                    }

                    override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
                        super.onAdSwipeGestureClicked(adsModel, id)
                        getAdCallback()?.onAdSwipeGestureClicked(adsModel, id)
                    }

                    override fun onAdDismiss(
                        adsModel: AdModel,
                        id: String,
                        isSuccessShow: Boolean
                    ) {
                        super.onAdDismiss(adsModel, id, isSuccessShow)
                        getAdCallback()?.onAdDismiss(adsModel, id, isSuccessShow)
                    }

                    override fun onAdPaidValueListener(
                        adsModel: AdModel,
                        id: String,
                        bundle: Bundle
                    ) {
                        super.onAdPaidValueListener(adsModel, id, bundle)
                        getAdCallback()?.onAdPaidValueListener(adsModel, id, bundle)
                    }

                    override fun onAdOff(
                        adsModel: AdModel,
                        id: String,
                        error: AdSDKError?
                    ) {
                        super.onAdOff(adsModel, id, error)
                        getAdCallback()?.onAdOff(adsModel, id, error)
                    }
                }, forceLoadNewAd, false)
            }
        } else {
            val sdk = AdsSDK

            // An unknown space still gets a placeholder model, so the onAdOff report below always
            // has a model.
            val adsModel = sdk.getAdByEvent(getAutoShowSpace())?:AdModel.provideAdModelNotDefined(getAutoShowSpace())

            val loader = getModelAndLoader(getAutoShowSpace()).second
            // The id of the interstitial actually held by the loader is preferred for reporting.
            // When there is none, the first variant id from the config is used.
            val nativeAd=  loader?.ad as InterstitialAd?

            val expectId =   nativeAd?.adUnitId?:adsModel.getIdAutoVariant(0)

            val adCallback = getAdCallback()
            // The precondition error goes to the SDK-wide callback, then to the stored callback,
            // and then to the debug log.
            sdk.getCallback().onAdOff(adsModel, expectId, adsSDKError)
            adCallback?.onAdOff(adsModel, expectId, adsSDKError)
            StorageLogAdUtil.putLog(adsModel, expectId, "onAdOff", adsSDKError.toString())
        }
    }

    /**
     * The checks run in the order written, and the first match decides the returned error. A true
     * result comes with a null error.
     */
    private fun checkAutoShowPreconditions(activity: Activity): Pair<Boolean, AdSDKError?> {
        val adsSDK = AdsSDK

        val isAdsLoadingOrShowing = AdLoadingState.isAdsLoadingOrShowing(adsSDK)

        // This is true when either the starting activity or the current screen class is in the
        // SDK's ignore list.
        val isApplyForOpenAds =
            adsSDK.getIgnoreActivities().contains(activity::class.java) || adsSDK.getIgnoreActivities().contains(
                getCurrentScreenClass(adsSDK)
            )

        when {
            getAutoShowSpace().isEmpty() -> return false to AdSDKError.PreventAction("No space auto show, set space auto show by fun AdmobInterResume.loadAndAutoShowIfAvailable(String)")
            !isAutoShowInterResume -> return false to AdSDKError.PreventAction("You disable isAutoShowInterResume, enable by  fun AdmobInterResume.setAutoShowOpenResume(Boolean)")
            isApplyForOpenAds -> return false to AdSDKError.PreventAction(
                "This Activity in class ignore open ads ${adsSDK.getIgnoreActivities().map { it.simpleName }}"
            )

            isAdsLoadingOrShowing -> return false to AdSDKError.PreventAction(
                "There are ads about to load and show, so skip this action ${AdConfig.describeLoadingState()}"
            )

            // Returning here consumes the flag, so the following attempt is checked normally.
            disabledByInSession -> {
                disabledByInSession = false
                return false to AdSDKError.PreventAction("Disable show open ads resume in this session !")
            }
        }

        return true to null
    }
}
