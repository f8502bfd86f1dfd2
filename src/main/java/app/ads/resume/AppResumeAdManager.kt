/*
 * Decides, each time autoShowIfAvailable is called for an activity, whether to show a cached
 * resume interstitial for spaceId, start a background load, or report why nothing was shown.
 * checkShowPrecondition gates the attempt. Then either showAd runs with a ResumeAdListener, or
 * onAdOff goes to the global dispatcher, the callback and the log store. ResumeAdListener forwards
 * every ad event to the optional callback and, after a full-screen dismissal, schedules a reload.
 * spaceId, callback and disabledThisSession are mutable state shared by this singleton and its
 * listener.
 */
package app.ads.resume

import android.app.Activity
import android.os.Bundle
import ads.cache.BaseAdManager
import ads.interstitial.loadAd
import ads.interstitial.showAd
import ads.listener.AdEventListener
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.ext.currentFragmentClass
import app.ext.runDelayed
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.extension.ads_extension.isFullScreenAdInProgress
import com.google.android.gms.ads.interstitial.InterstitialAd

object AppResumeAdManager : BaseAdManager(
    adType = AdType.InterResume,
    fullScreenLayoutResId = R.layout.layout_dialog_loading_app_resume_default
) {
    /**
     * While empty, autoShowIfAvailable returns at once without loading, showing or reporting, so
     * it must be set before auto show can do anything.
     */
    var spaceId: String = ""
    /**
     * Wait before reloading after a dismissal, passed to runDelayed in ResumeAdListener.
     */
    val delayMillis: Long = 3000
    private val loadOnStart: Boolean = false
    private val isAutoShowEnabled: Boolean = true
    val isReloadAfterDismiss: Boolean = true
    /**
     * When true it blocks exactly one attempt that passes the earlier checks, then clears itself.
     */
    private var disabledThisSession: Boolean = false
    /**
     * Optional outside listener: it receives every event ResumeAdListener forwards and the onAdOff
     * reports, and it is handed to background loads.
     */
    var callback: AdEventListener? = null
    init {
        // 5 * 1000 gives 5000 between ads and 20 * 1000 gives 20000 for the timeout.
        setTimeBetweenAds(5 * 1000L)
        setTimeoutMillis(20 * 1000L)
        setUseCachedSpaceId(false)
        setLoadHours(1)
    }
    override fun loadNewAd(
        adLoader: AdLoader,
        adModel: AdModel,
        timeoutLeft: Long,
        listener: AdEventListener?
    ) {
        adLoader.loadAd(adModel, timeoutLeft, listener)
    }

    override fun showLoadedAd(
        adLoader: AdLoader,
        adModel: AdModel,
        listener: AdEventListener?,
        onUserEarnedReward: (Int, String) -> Unit
    ) {
        adLoader.showAd(adModel, listener)
    }

    /**
     * Checks run in a fixed order and the first failure returns false with a PreventAction
     * explaining it. All passing gives true and a null error. Because disabledThisSession is
     * checked last, it is only consumed when every earlier check passed. If the activity is
     * ignored, for example, the flag stays set for the next call.
     */
    private fun checkShowPrecondition(activity: Activity): Pair<Boolean, AdSDKError?> {
        val isFullScreenAdInProgress: Boolean = AdsSDK.isFullScreenAdInProgress
        // An attempt is skipped if either the activity's class or the class of the fragment
        // currently shown is in the ignore list.
        val isIgnoreActivity: Boolean =
            AdsSDK.ignoreResumeActivities.contains(activity::class.java) ||
                    AdsSDK.ignoreResumeActivities.contains(AdsSDK.currentFragmentClass())

        if (spaceId.isEmpty()) {
            return false to AdSDKError.PreventAction("No space auto show, set space auto show by fun AdmobInterResume.loadAndAutoShowIfAvailable(String)")
        }

        if (!isAutoShowEnabled) {
            return false to AdSDKError.PreventAction("You disable isAutoShowInterResume, enable by  fun AdmobInterResume.setAutoShowOpenResume(Boolean)")
        }

        if (isIgnoreActivity) {
            return false to AdSDKError.PreventAction("This Activity in class ignore open ads ${AdsSDK.ignoreResumeActivities.map { it.simpleName }}")
        }

        if (isFullScreenAdInProgress) {
            return false to AdSDKError.PreventAction("There are ads about to load and show, so skip this action ${AdSettings.currentAd}")
        }

        if (disabledThisSession) {
            disabledThisSession = false
            return false to AdSDKError.PreventAction("Disable show open ads resume in this session !")
        }

        return true to null
    }

    fun autoShowIfAvailable(activity: Activity) {
        // Returns silently, with no onAdOff report, for activities without an AndroidX lifecycle
        // or when no spaceId is set.
        if ((activity !is AppCompatActivity && activity !is ComponentActivity) || spaceId.isEmpty()) return

        val (isReady, preventError) = checkShowPrecondition(activity)

        if (isReady) {
            val activityOrAppLv = when (activity) {
                is AppCompatActivity -> activity.lifecycle
                is ComponentActivity -> activity.lifecycle
                else -> null
            }
            // When nothing is ready this resume shows nothing. It only starts a load with the
            // callback and the configured timeout, so a later resume can show the result.
            val isAdUnavailable: Boolean = AdsSDK.isAdUnavailable(spaceId)

            if (isAdUnavailable) {
                loadAdInBackground(spaceId, callback, getTimeoutMillis())
            } else {
                if (activityOrAppLv == null) {
                    DebugLogger.logInfo("AdmobInterResume", "Lifecycle is activity is null -> not auto show open app ")
                    return
                }
                val listener = ResumeAdListener()
                // The activity lifecycle is passed so the shared show path can tie the display to
                // this activity's state.
                showAd(spaceId, activityOrAppLv, listener, loadOnStart, false)
            }
        } else {
            // Falls back to a placeholder model when spaceId has no registered model, so onAdOff
            // always has a model to report.
            val model = AdsSDK.getAdModel(spaceId) ?: AdModel.provideAdModelNotDefined(spaceId)
            // Prefers the unit id of an already loaded interstitial and otherwise uses the model's
            // first id variant.
            val inter = getModelAndLoader(spaceId).second?.ad as InterstitialAd?
            val idReturn = inter?.adUnitId ?: model.getIdAutoVariant(0)

            // preventError is non-null on this branch, since checkShowPrecondition pairs every
            // false with an error. The same reason goes to the dispatcher, the callback and the
            // stored log.
            AdsSDK.adCallbackDispatcher.onAdOff(model, idReturn, preventError)
            callback?.onAdOff(model, idReturn, preventError)

            StorageLogAdUtil.putLog(model, idReturn, "onAdOff", preventError.toString())
        }
    }


    /**
     * Every override calls the default handling first and then forwards to callback. callback is
     * read at the moment of each event, so replacing it during a show redirects later events.
     */
    class ResumeAdListener: AdEventListener {
        /**
         * Reads spaceId and callback as they are when the delayed reload runs, not as they were
         * when the ad was shown.
         */
        private fun reloadAdAfterDismiss() {
            loadAdInBackground(spaceId, callback, getTimeoutMillis())
        }

        override fun onAdClicked(adsModel: AdModel, id: String) {
            super.onAdClicked(adsModel, id)
            callback?.onAdClicked(adsModel, id)
        }

        override fun onAdClosed(adsModel: AdModel, id: String) {
            super.onAdClosed(adsModel, id)
            callback?.onAdClosed(adsModel, id)
        }

        override fun onAdDismiss(adsModel: AdModel, id: String, isLoadAdsIfReload: Boolean) {
            super.onAdDismiss(adsModel, id, isLoadAdsIfReload)
            callback?.onAdDismiss(adsModel, id, isLoadAdsIfReload)
        }

        override fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) {
            super.onAdDismissedFullScreenContent(adsModel, id)
            callback?.onAdDismissedFullScreenContent(adsModel, id)
            // After a dismissal, a new load for spaceId starts 3000 ms later, so the next resume
            // can find an ad ready.
            if (isReloadAfterDismiss)
                runDelayed(delayMillis) {
                    reloadAdAfterDismiss()
                }
        }

        override fun onAdFailedToLoad(
            adsModel: AdModel,
            id: String,
            error: AdSDKError?
        ) {
            super.onAdFailedToLoad(adsModel, id, error)
            callback?.onAdFailedToLoad(adsModel, id, error)
        }

        override fun onAdFailedToShowFullScreenContent(
            adsModel: AdModel,
            id: String,
            error: AdSDKError?
        ) {
            // Each failed show adds 100 to the shared AdSettings.timeoutMs before forwarding.
            // Three failures, for example, add 300 in total.
            AdSettings.timeoutMs += 100
            super.onAdFailedToShowFullScreenContent(adsModel, id, error)
            callback?.onAdFailedToShowFullScreenContent(adsModel, id, error)
        }

        override fun onAdImpression(adsModel: AdModel, id: String) {
            super.onAdImpression(adsModel, id)
            callback?.onAdImpression(adsModel, id)
        }

        override fun onAdLoaded(adsModel: AdModel, id: String) {
            super.onAdLoaded(adsModel, id)
            callback?.onAdLoaded(adsModel, id)
        }

        override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
            super.onAdOff(adsModel, id, error)
            callback?.onAdOff(adsModel, id, error)
        }

        override fun onAdOpened(adsModel: AdModel, id: String) {
            super.onAdOpened(adsModel, id)
            callback?.onAdOpened(adsModel, id)
        }

        override fun onAdPaidValueListener(
            adsModel: AdModel,
            id: String,
            bundle: Bundle
        ) {
            super.onAdPaidValueListener(adsModel, id, bundle)
            callback?.onAdPaidValueListener(adsModel, id, bundle)
        }

        override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {
            super.onAdShowedFullScreenContent(adsModel, id)
            callback?.onAdShowedFullScreenContent(adsModel, id)
        }

        override fun onAdStartLoading(adsModel: AdModel, id: String) {
            super.onAdStartLoading(adsModel, id)
            callback?.onAdStartLoading(adsModel, id)
        }

        override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
            super.onAdSwipeGestureClicked(adsModel, id)
            callback?.onAdSwipeGestureClicked(adsModel, id)
        }
    }
}
