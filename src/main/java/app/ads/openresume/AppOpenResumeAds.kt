/*
 * Manages resume ads as a singleton built on BaseAdManager. `load` stores the space and listener
 * and starts a background load. `showIfAvailable`, given the returning activity, checks whether an
 * ad may show. If it may, it starts a load when no ad is available or shows the ad with a new
 * `AppOpenResumeListener`; if it may not, it reports `onAdOff` with the reason. `spaceId` and
 * `adListener` are shared by all these paths, so `load` must run before `showIfAvailable` does
 * anything. The listener forwards each event to the stored listener and, after a dismissal,
 * schedules the next load.
 */
package app.ads.openresume

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import ads.cache.BaseAdManager
import ads.listener.AdEventListener as AdListener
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
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Passes the resume ad type and the default loading-dialog layout to BaseAdManager, which owns the
 * loading, caching and showing used below.
 */
object AppOpenResumeAds : BaseAdManager(
    adType = AdType.OpenAppResume,
    fullScreenLayoutResId = R.layout.layout_dialog_loading_app_resume_default
) {
    private var autoShowEnabled: Boolean = true
    var isShowAfterDismiss: Boolean = true
        private set
    /**
     * When true, the next show check fails once and clears the flag, so only a single resume is
     * skipped.
     */
    private var disableNextSession: Boolean = false
    var resumeDelay: Long = 3000L
        private set
    /**
     * Passed unchanged as the fourth argument of every `showAd` call from `showIfAvailable`; it
     * stays false because no code here changes it.
     */
    private var autoShowSkipped: Boolean = false
    var adListener: AdListener? = null
        private set
    var spaceId: String = ""
        private set

    /**
     * Sets BaseAdManager values for this ad type: 5000 ms between ads, a 20000 ms minimum delay,
     * no cached space id and a 4-hour load setting.
     */
    init {
        setTimeBetweenAds(5000L)
        minDelayMillis = 20000L
        setUseCachedSpaceId(false)
        setLoadHours(4)
    }

    override fun loadNewAd(
        adLoader: AdLoader,
        adModel: AdModel,
        timeoutMs: Long,
        adListener: AdListener?
    ) {
        adLoader.loadAd(adModel, timeoutMs, adListener)
    }

    override fun showLoadedAd(
        adLoader: AdLoader,
        adModel: AdModel,
        adListener: AdListener?,
        onUserEarnedReward: (Int, String) -> Unit
    ) {
        adLoader.showAd(adModel, adListener)
    }

    /**
     * Enable or disable auto-show for ads
     * @return this instance for method chaining.
     */
    fun enableAutoShowOpenResume(enable: Boolean): AppOpenResumeAds {
        autoShowEnabled = enable
        return this
    }

    /**
     * Sets the delay before showing an ad after resuming the app.
     * @param msDelay Delay in milliseconds attach to dismiss ad.
     * @return this instance for method chaining.
     */
    fun setResumeDelay(msDelay: Long): AppOpenResumeAds {
        // Negative delays are ignored and the previous value is kept, so `setResumeDelay(-1)`
        // leaves the default 3000 ms.
        if (msDelay >= 0) {
            resumeDelay = msDelay
        }
        return this
    }


    /**
     * Load and possibly show an ad
     * @param space Ad identifier
     * @param adListener Ad events listener
     * @param timeoutMs Loading timeout
     */
    fun load(
        space: String,
        adListener: AdListener? = null,
        timeoutMs: Long = getTimeoutMillis()
    ) {
        // Both values are stored before loading because `showIfAvailable` and `rerunNextAd` read
        // them later; calling `load` again replaces both.
        this.spaceId = space
        this.adListener = adListener
        loadAdInBackground(space, adListener, timeoutMs)
    }

    /**
     * Check ad show conditions
     * @return Pair(canShow, failureReason)
     */
    private fun checkShowConditions(activity: Activity): Pair<Boolean, AdSDKError?> {
        val isFullScreenAdInProgress: Boolean = AdsSDK.isFullScreenAdInProgress
        // The check matches when either the activity's class or the class returned by
        // `currentFragmentClass()` is in the ignore list.
        val isIgnoreActivity = AdsSDK.ignoreResumeActivities.contains(activity.javaClass) ||
                AdsSDK.ignoreResumeActivities.contains(AdsSDK.currentFragmentClass())

        // The first matching case supplies the reason. Because `disableNextSession` is checked
        // last, its flag is consumed only when every earlier check passes; if auto-show is
        // disabled, the flag stays set for a later resume.
        return when {
            spaceId.isEmpty() -> {
                false to AdSDKError.PreventAction("No space auto show, set space auto show by fun AdmobOpenResume.loadAndAutoShowIfAvailable(String)")
            }

            !autoShowEnabled -> {
                false to AdSDKError.PreventAction("You disable isAutoShowOpenResume, enable by  fun AdmobOpenResume.setAutoShowOpenResume(Boolean)")
            }

            isIgnoreActivity -> {
                false to AdSDKError.PreventAction(
                    "This Activity in class ignore open ads ${
                        AdsSDK.ignoreResumeActivities.map {
                            it.simpleName
                        }
                    }"
                )
            }

            isFullScreenAdInProgress -> {
                false to AdSDKError.PreventAction("There are ads about to load and show, so skip this action ${AdSettings.currentAd}")
            }

            disableNextSession -> {
                disableNextSession = false
                false to AdSDKError.PreventAction("Disable show open ads resume in this session !")
            }

            else -> true to null
        }
    }

    /**
     * Show ad if it is ready and when the situation applies.
     * @param activity App entry AppCompatActivity, ComponentActivity
     */
    fun showIfAvailable(activity: Activity) {
        // Activities of other types return silently, without an `onAdOff` report. So does an empty
        // `spaceId`, which therefore never reaches the empty-space reason in
        // `checkShowConditions`.
        if ((activity !is AppCompatActivity && activity !is ComponentActivity) || spaceId.isEmpty()) return

        val (canAutoShow, checkShowError) = checkShowConditions(activity)
        if (canAutoShow) {
            // AppCompatActivity extends ComponentActivity, so both branches read the same
            // `lifecycle` property.
            val lifecycle: Lifecycle? = when (activity) {
                is AppCompatActivity -> activity.lifecycle
                is ComponentActivity -> activity.lifecycle
                else -> null
            }
            // When no ad is ready, this resume shows nothing and only starts a load, so that a
            // later resume can show the result.
            if (AdsSDK.isAdUnavailable(spaceId)) {
                loadAdInBackground(spaceId, adListener, getTimeoutMillis())
            } else if (lifecycle != null) {
                // A new AppOpenResumeListener is created for each show. It reads `adListener` from
                // this object when events arrive, so a later `load` also redirects events from an
                // ad that is already showing.
                showAd(
                    spaceId,
                    lifecycle,
                    AppOpenResumeListener(),
                    autoShowSkipped,
                    false
                )
            } else {
                DebugLogger.logInfo(
                    "AdmobOpenResume",
                    "Lifecycle is activity is null -> not auto show open app "
                )
            }
        } else {
            // Report why the resume ad was not shown
            val adModel = AdsSDK.getAdModel(spaceId) ?: AdModel.provideAdModelNotDefined(spaceId)
            val adLoader = getModelAndLoader(spaceId).second
            // Prefers the unit id of the already loaded AppOpenAd and otherwise uses the model's
            // variant at index 0.
            val adUnitId = (adLoader?.ad as AppOpenAd?)?.adUnitId ?: adModel.getIdAutoVariant(0)
            val listener = adListener
            // The same reason goes to three places: the SDK-wide dispatcher, the caller's listener
            // (skipped if null) and the stored ad log.
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, adUnitId, checkShowError)
            listener?.onAdOff(adModel, adUnitId, checkShowError)
            StorageLogAdUtil.putLog(
                adModel,
                adUnitId,
                "onAdOff",
                checkShowError.toString()
            )
        }
    }


    /**
     * Each override calls the base implementation first and then forwards the event to the
     * listener stored by the latest `load`; nothing is forwarded while that listener is null.
     */
    class AppOpenResumeListener : AdListener {

        private fun rerunNextAd() {
            // Reload the resume ad for the next time the app comes back
            AppOpenResumeAds.run {
                // spaceId, adListener and the timeout are read from AppOpenResumeAds when this runs,
                // so the reload uses the current values rather than those at the time the listener
                // was created.
                loadAdInBackground(spaceId, adListener, getTimeoutMillis())
            }
        }

        /**
         * The explicit `AppOpenResumeAds.` prefix here and in the next two overrides reads the
         * same field as the unqualified `adListener` used further down.
         */
        override fun onAdStartLoading(adsModel: AdModel, id: String) {
            super.onAdStartLoading(adsModel, id)

            AppOpenResumeAds.adListener?.onAdStartLoading(adsModel, id)
        }

        override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {
            super.onAdPaidValueListener(adsModel, id, bundle)
            AppOpenResumeAds.adListener?.onAdPaidValueListener(adsModel, id, bundle)

        }

        override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
            super.onAdOff(adsModel, id, error)
            AppOpenResumeAds.adListener?.onAdOff(adsModel, id, error)
        }


        override fun onAdClosed(
            adsModel: AdModel,
            id: String
        ) {
            super.onAdClosed(adsModel, id)
            adListener?.onAdClosed(adsModel, id)
        }

        override fun onAdOpened(adsModel: AdModel, id: String) {
            super.onAdOpened(adsModel, id)
            adListener?.onAdOpened(adsModel, id)
        }

        override fun onAdFailedToLoad(adsModel: AdModel, id: String, error: AdSDKError?) {
            super.onAdFailedToLoad(adsModel, id, error)
            adListener?.onAdFailedToLoad(adsModel, id, error)
        }

        override fun onAdFailedToShowFullScreenContent(
            adsModel: AdModel,
            id: String,
            error: AdSDKError?
        ) {
            // Each show failure adds 100 to the shared `AdSettings.timeoutMs` before the failure
            // is passed on, so three failures add 300.
            AdSettings.timeoutMs += 100
            super.onAdFailedToShowFullScreenContent(adsModel, id, error)
            adListener?.onAdFailedToShowFullScreenContent(adsModel, id, error)
        }

        override fun onAdImpression(adsModel: AdModel, id: String) {
            super.onAdImpression(adsModel, id)
            adListener?.onAdImpression(adsModel, id)
        }

        /**
         * After the dismissal is forwarded, the next ad is loaded `resumeDelay` later (3000 ms
         * unless changed), but only while `isShowAfterDismiss` is true. It starts true and has no
         * public setter.
         */
        override fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) {
            super.onAdDismissedFullScreenContent(adsModel, id)
            adListener?.onAdDismissedFullScreenContent(adsModel, id)
            if (AppOpenResumeAds.isShowAfterDismiss) {
                // Delaying the reload keeps it from starting at the same moment as the dismissal.
                // `rerunNextAd` then reads `spaceId` and `adListener` as they are when the delay
                // ends.
                runDelayed(AppOpenResumeAds.resumeDelay) {
                    rerunNextAd()
                }
            }
        }

        override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {
            super.onAdShowedFullScreenContent(adsModel, id)
            adListener?.onAdShowedFullScreenContent(adsModel, id)
        }

        /**
         * This is separate from `onAdDismissedFullScreenContent`, and it does not schedule a
         * reload; only the full-screen dismissal does.
         */
        override fun onAdDismiss(adsModel: AdModel, id: String, isLoaded: Boolean) {
            super.onAdDismiss(adsModel, id, isLoaded)
            adListener?.onAdDismiss(adsModel, id, isLoaded)
        }

        override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
            super.onAdSwipeGestureClicked(adsModel, id)
            adListener?.onAdSwipeGestureClicked(adsModel, id)
        }

        override fun onAdLoaded(adsModel: AdModel, id: String) {
            super.onAdLoaded(adsModel, id)
            adListener?.onAdLoaded(adsModel, id)
        }

        override fun onAdClicked(adsModel: AdModel, id: String) {
            super.onAdClicked(adsModel, id)
            adListener?.onAdClicked(adsModel, id)
        }

    }
}
