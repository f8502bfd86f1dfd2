package com.android.fullhd.adssdk.admob.open_resume_ad

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import callback.AdCallback
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.base.AdFullScreen
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdConfig
import com.android.fullhd.adssdk.utils.AdsLogger
import com.android.fullhd.adssdk.utils.extension.getCurrentScreenClass
import com.android.fullhd.adssdk.utils.extension.runAfterDelay
import com.android.fullhd.adssdk.utils.extension.ads_extension.isAdLoading
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Manages loading and displaying "App Open" (Open Resume) ads with optional
 * auto-show functionality tied to the activity lifecycle.
 *
 * This object extends the generic [AdFullScreen] and provides specific behavior
 * for App Open ads.
 */
object AdmobOpenResume :
    AdFullScreen(
        AdType.OpenAppResume,
        R.layout.layout_dialog_loading_app_resume_default // Default loading dialog for open app ads
    ) {

    private var coldStart: Boolean = false
    private var disabledThisSession = false
    var listener: AdCallback? = null
        private set
    private var autoShowOpenResume: Boolean = true
    var autoPreload: Boolean = true
        private set
    var delayMillis: Long = 3000
        private set
    var space = ""
        private set

    /**
     * Encapsulates the logic to determine if an ad should be displayed automatically,
     * based on the current activity, global ad loading state, and SDK settings.
     *
     * @param activity The currently visible [Activity].
     * @return A [Pair] where the first component indicates whether auto-show is allowed,
     * and the second is a [AdSDKError] if it's not allowed.
     */
    private fun checkAutoShowAllowed(activity: Activity): Pair<Boolean, AdSDKError?> {
        // Computed before any check runs. The order of the checks below decides which refusal
        // reason is reported when several apply.
        val isAllAdLoading = AdsSDK.isAdLoading()
        // A match on either the activity's own class or the screen class reported by the SDK
        // suppresses auto-show.
        val isIgnoreClass = AdsSDK.getIgnoredClasses().contains(activity::class.java) ||
                    AdsSDK.getIgnoredClasses().contains(AdsSDK.getCurrentScreenClass())

        // Check if a space is defined for auto show
        if (space.isEmpty()) {
            return false to AdSDKError.PreventAction("No space auto show, set space auto show by " +
                    "fun AdmobOpenResume.loadAndAutoShowIfAvailable(String)")
        }

        // Check if auto show functionality is globally disabled
        if (!autoShowOpenResume) {
            return false to AdSDKError.PreventAction("You disable isAutoShowOpenResume, enable by " +
                    " fun AdmobOpenResume.setAutoShowOpenResume(Boolean)")
        }

        // Check if the current activity class or the specific screen class is in the ignored list
        if (isIgnoreClass) {
            val listClass = AdsSDK.getIgnoredClasses().map { it.simpleName }
            return (false to AdSDKError.PreventAction("This Activity in class ignore open ads $listClass"))
        }

        // Check if any other ad loads are in progress to prevent overlap
        if (isAllAdLoading) {
            return false to AdSDKError.PreventAction(
                "There are ads about to load and show, so skip this action " +
                        AdConfig.describeLoadingAds()
            )
        }

        // Check if the feature was disabled for the current session
        if (disabledThisSession) {
            // Clearing the flag before returning makes the suppression one-shot, so the next
            // resume is judged normally. The flag is only consumed when every earlier check
            // passed; if an earlier check refuses, it stays set for the next otherwise-allowed
            // resume.
            disabledThisSession = false // Skip only this one time
            return false to AdSDKError.PreventAction("Disable show open ads resume in this session !")
        }

        return true to null
    }


    /**
     * Overrides the `doShow` method from the [AdFullScreen] base class.
     * It calls the more specific `showAppOpenAd` method.
     */
    override fun doShow(
        adLoader: AdLoader,
        adModel: AdModel,
        listener: AdCallback?,
        onUserEarnedReward: (rewardItem: RewardItem, adModel: AdModel) -> Unit,
    ) {
        // App Open ads grant no reward, so onUserEarnedReward is not passed on.
        showAppOpenAd(adLoader, adModel, listener)
    }

    /**
     * Overrides the `doLoad` method from the [AdFullScreen] base class.
     * It calls the more specific `loadAppOpenWithFallback` method for App Open ads.
     */
    override fun doLoad(
        adLoader: AdLoader,
        adModel: AdModel,
        timeoutMillis: Long,
        listener: AdCallback?,
    ) {
        loadAppOpenWithFallback(adLoader, adModel, timeoutMillis, listener)
    }

    init {
        // Defaults: a cached ad expires after 4 h, shows are at least 5000 ms apart, and loading
        // times out after 20000 ms.
        setExpiryHours(4) // Ad expires after 4 hours
        setUseSpaceAsKey(false)
        setTimeBetweenAd(5000) // Minimum 5 seconds between ads
        setLoadTimeoutMillis(20_000) // Default timeout for loading the ad
    }

    /**
     * Loads an App Open ad for a specific ad space and remembers it as the space
     * used for automatic display.
     *
     * @param space The ad space to load the ad from.
     * @param listener An optional [AdCallback] to receive ad lifecycle events.
     * @param timeoutMillis The maximum time to wait for the ad to load. Defaults to [loadTimeoutMillis].
     */
    fun loadAndAutoShowIfAvailable(space: String, listener: AdCallback? = null,timeoutMillis: Long = loadTimeoutMillis) {
        // Both are stored before loading so later calls to showAutoInActivityStart use this space
        // and listener. Calling again replaces the previous space and listener.
        this.space = space
        this.listener = listener
        load(space,listener,timeoutMillis)
    }

    /**
     * Returns this so setters can be chained.
     */
    fun setAutoShowOpenResume(isAutoShowOpenResume: Boolean): AdmobOpenResume {
        autoShowOpenResume = isAutoShowOpenResume
        return this
    }

    fun setDelayMillis(millis: Long): AdmobOpenResume {
        // A negative delay is ignored and the previous value is kept; zero is accepted.
        if (millis < 0) return this
        this.delayMillis = millis
        return this
    }


    /**
     * Attempts to automatically show a pre-loaded App Open ad if conditions are met.
     *
     * It checks various conditions before showing, such as whether auto-show is enabled
     * and whether other ads are about to load and show.
     *
     * @param activity The current [Activity] context in which to show the ad.
     */
    fun showAutoInActivityStart(
        activity: Activity,
    ) {
        var lifecycle: Lifecycle? = null
        // With no space set, this returns silently without reporting onAdOff.
        if(space.isEmpty()) return
        //Allowed ads show
        val conditionAllowShow: Boolean
        val err: AdSDKError?
        if(activity is AppCompatActivity || activity is ComponentActivity){
            val data = checkAutoShowAllowed(activity)
            conditionAllowShow = data.first
            err = data.second
        }else{
            return
        }

        if (conditionAllowShow) {
            if (activity is AppCompatActivity) {
                lifecycle = activity.lifecycle
            }else if(activity is ComponentActivity){
                lifecycle = activity.lifecycle
            }
            if (!AdsSDK.isAdLoaded(space)) {
                load(space, listener, loadTimeoutMillis)
            } else {
                if (lifecycle != null) {
                    show(
                        space,
                        lifecycle,
                        isColdStart = coldStart,
                        listener = object : AdCallback {
                            // Each override calls super first and then forwards to the stored
                            // listener. The property is read when the callback fires, so it
                            // follows the latest loadAndAutoShowIfAvailable call.
                            override fun onAdFailedToShowFullScreenContent(
                                adsModel: AdModel,
                                id: String,
                                error: AdSDKError?,
                            ) {
                                // Added before forwarding the failure, so listeners already see
                                // the updated count.
                                AdConfig.failedShowCount += 100
                                super.onAdFailedToShowFullScreenContent(adsModel, id, error)
                                listener?.onAdFailedToShowFullScreenContent(
                                    adsModel,
                                    id,
                                    error
                                )
                            }

                            override fun onAdDismissedFullScreenContent(
                                adsModel: AdModel,
                                id: String,
                            ) {
                                super.onAdDismissedFullScreenContent(adsModel, id)
                                listener?.onAdDismissedFullScreenContent(adsModel, id)
                                // Preload the next ad after a delay when enabled
                                if(!autoPreload) return
                                this.runAfterDelay(delayMillis){
                                    load(space, listener, loadTimeoutMillis)
                                }
                            }

                            override fun onAdLoaded(adsModel: AdModel, id: String) {
                                super.onAdLoaded(adsModel, id)
                                listener?.onAdLoaded(adsModel, id)
                            }

                            override fun onAdFailedToLoad(
                                adsModel: AdModel,
                                id: String,
                                error: AdSDKError?,
                            ) {
                                super.onAdFailedToLoad(adsModel, id, error)
                                listener?.onAdFailedToLoad(adsModel, id, error)
                            }

                            override fun onAdShowedFullScreenContent(
                                adsModel: AdModel,
                                id: String,
                            ) {
                                super.onAdShowedFullScreenContent(adsModel, id)
                                listener?.onAdShowedFullScreenContent(adsModel, id)
                            }

                            override fun onAdDismiss(
                                adsModel: AdModel,
                                id: String,
                                launchedInspector: Boolean,
                            ) {
                                super.onAdDismiss(adsModel, id, launchedInspector)
                                listener?.onAdDismiss(adsModel, id, launchedInspector)
                            }

                            override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
                                super.onAdOff(adsModel, id, error)
                                listener?.onAdOff(adsModel, id, error)
                            }

                            override fun onAdClosed(adsModel: AdModel, id: String) {
                                super.onAdClosed(adsModel, id)
                                listener?.onAdClosed(adsModel, id)
                            }

                            override fun onAdClicked(adsModel: AdModel, id: String) {
                                super.onAdClicked(adsModel, id)
                                listener?.onAdClicked(adsModel, id)
                            }

                            override fun onAdOpened(adsModel: AdModel, id: String) {
                                super.onAdOpened(adsModel, id)
                                listener?.onAdOpened(adsModel, id)
                            }

                            override fun onAdPaidValueListener(
                                adsModel: AdModel,
                                id: String,
                                bundle: Bundle,
                            ) {
                                super.onAdPaidValueListener(adsModel, id, bundle)
                                listener?.onAdPaidValueListener(adsModel, id, bundle)
                            }

                            override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
                                super.onAdSwipeGestureClicked(adsModel, id)
                                listener?.onAdSwipeGestureClicked(adsModel, id)
                            }

                            override fun onAdImpression(adsModel: AdModel, id: String) {
                                super.onAdImpression(adsModel, id)
                                listener?.onAdImpression(adsModel, id)
                            }

                            override fun onAdStartLoading(adsModel: AdModel, id: String) {
                                super.onAdStartLoading(adsModel, id)
                                listener?.onAdStartLoading(adsModel, id)
                            }
                        }
                        ,
                        showShimmer = false
                    )
                } else {
                    AdsLogger.error("AdmobOpenResume", "Lifecycle is activity is null -> not auto show open app ")
                }
            }
        } else {
            // A placeholder model is used when the space is unknown, so onAdOff always receives a
            // model.
            val adModel =
                AdsSDK.getAdModel(space) ?: AdModel.provideAdModelNotDefined(space)
            val adLoaded = getModelAndLoader(space)
            val adLoader = adLoaded.second
            // Prefers the unit ID of the ad already held by the loader, and falls back to the
            // model's variant 0 when no ad or ID is available.
            val adUnitID: String =
                if (adLoader != null && adLoader.ad != null && (adLoader.ad as AppOpenAd).adUnitId != null) (adLoader.ad as AppOpenAd).adUnitId
                else adModel.getIdAutoVariant(0)

            // The refusal reason from checkAutoShowAllowed is sent to the global callback, the
            // stored listener and the log.
            AdsSDK.globalCallback.onAdOff(adModel, adUnitID, err)
            listener?.onAdOff(adModel, adUnitID, err)
            StorageLogAdUtil.putLog(adModel, adUnitID, "onAdOff", err.toString())
        }
    }
}
