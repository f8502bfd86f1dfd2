/*
 * Loads and shows an app-open ad for an AdLoader, reporting each stage to the SDK-wide dispatcher,
 * to an optional caller listener and to the stored ad log. Loading tries the model's id variants
 * in index order, moving to the next index after each failed load, while a single timeout covers
 * the whole chain. The low-level loader forwards Google Mobile Ads events as AdEventListener
 * calls, and the listener built in loadAd turns them into loader state changes and reports.
 * Showing replaces the ad's full-screen and paid callbacks with its own, checks that an activity
 * exists and that no full-screen ad is in progress, and marks the ad model as current until
 * dismissal or failure.
 */
package app.ads.openresume

import android.app.Activity
import android.os.Bundle
import ads.listener.AdEventListener
import app.ext.lastNonAdActivity
import app.ext.isLastActivityAd
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.AdValueBundler
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.extension.ads_extension.isFullScreenAdInProgress
import com.android.fullhd.adssdk.utils.extension.ads_extension.resetAdModel
import com.android.fullhd.adssdk.utils.extension.ads_extension.setAdModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Starts a load with the variant at index 0 and keeps the loader's state, timeout flag and ad
 * reference in step with the outcome; every report goes to the dispatcher first, then to the
 * callback, then to the log.
 */
internal fun AdLoader.loadAd(
    adModel: AdModel,
    timeOut: Long,
    callback: AdEventListener?
) {
    // Shared by the timeout lambda and the failure handler below, so the index the retries advance
    // is the same one the timeout reads.
    var countIndexAd = 0
    val idRequest = adModel.getIdAutoVariant(countIndexAd)
    // An empty first id ends the call before the state is touched or a timer starts, so the loader
    // keeps whatever state it had.
    if (idRequest.isEmpty()) {
        val error = AdSDKError.IdAdsNotValidate
        AdsSDK.adCallbackDispatcher.onAdOff(adModel, idRequest, error)
        callback?.onAdOff(adModel, idRequest, error)
        StorageLogAdUtil.putLog(adModel, idRequest, "onAdOff", error.toString())
        return
    }
    state = AdStatus.LOADING
    AdsSDK.adCallbackDispatcher.onAdStartLoading(adModel, idRequest)
    callback?.onAdStartLoading(adModel, idRequest)
    StorageLogAdUtil.putLog(adModel, idRequest, "onAdStartLoading")
    // One timer spans every retry; when it fires first, the flag it sets mutes the later loaded or
    // final-failure reports, so listeners get only the timeout outcome.
    startTimeOut(timeOut) {
        isTimeoutLoadAds = true
        // Report the id currently being tried, falling back to the first one
        val id = adModel.getIdAutoVariant(countIndexAd).ifEmpty { idRequest }
        val error = AdSDKError.TimeoutLoad
        AdsSDK.adCallbackDispatcher.onAdFailedToLoad(adModel, id, error)
        callback?.onAdFailedToLoad(adModel, id, error)
        StorageLogAdUtil.putLog(adModel, id, "onAdFailedToLoad", error.toString())
    }
    // This listener receives the raw events from loadAppOpenAd and is the only place where they
    // reach the dispatcher and the log.
    loadAppOpenAd(adModel, idRequest, timeOut, object : AdEventListener {
        override fun onAdFailedToLoad(adsModel: AdModel, id: String, error: AdSDKError?) {
            super.onAdFailedToLoad(adsModel, id, error)
            val messErr =
                "Failed to load ad ${adModel.adsType} high floor id ${adModel.getIdAutoVariant(countIndexAd)} in index = $countIndexAd | $error"
            DebugLogger.logInfo("AdmobOpenResumeExtension", messErr)
            // Example: ids exist at indices 0 and 1 and index 2 is empty; a failure at 0 moves the
            // count to 1 and loads that id, and a failure at 1 moves it to 2, finds no id and
            // takes the final-failure branch.
            countIndexAd++
            // Fall through to the next id variant before reporting a failure
            val nextId = adModel.getIdAutoVariant(countIndexAd)
            if (nextId.isNotEmpty()) {
                val messLoadNextId =
                    "Begin load next ad ${adModel.adsType} high floor id $nextId in index = $countIndexAd"
                DebugLogger.logInfo("AdmobOpenResumeExtension", messLoadNextId)
                // Passing the same listener object keeps later failures incrementing the same
                // counter and ending in this same handler.
                this@loadAd.loadAppOpenAd(adModel, nextId, timeOut, this)
            } else {
                val message =
                    "Failed to all id ${adModel.adsType} of ${adModel.toString()}"
                DebugLogger.logInfo("AdmobOpenResumeExtension", message)
                // The timer is stopped and the state set to ERROR even when the timeout has
                // already been reported, so the loader never stays in LOADING.
                this@loadAd.stopTimeOut()
                this@loadAd.state = AdStatus.ERROR
                if (!this@loadAd.isTimeoutLoadAds) {
                    AdsSDK.adCallbackDispatcher
                        .onAdFailedToLoad(adModel, id, error)
                    callback?.onAdFailedToLoad(adModel, id, error)
                    StorageLogAdUtil.putLog(
                        adModel,
                        id,
                        "onAdFailedToLoad",
                        error.toString()
                    )
                }
                // Any earlier ad reference is dropped so a show attempt after a full failure finds
                // no ad.
                this@loadAd.ad = null
            }
        }

        override fun onAdLoaded(adsModel: AdModel, id: String) {
            super.onAdLoaded(adsModel, id)
            // Stopping the timer first keeps it from reporting a timeout after a successful load;
            // the state becomes LOADED whether or not the timeout already fired.
            this@loadAd.stopTimeOut()
            this@loadAd.state = AdStatus.LOADED
            if (!this@loadAd.isTimeoutLoadAds) {
                AdsSDK.adCallbackDispatcher.onAdLoaded(adModel, id)
                callback?.onAdLoaded(adModel, id)
                StorageLogAdUtil.putLog(adModel, id, "onAdLoaded")
            }
        }

        override fun onAdOpened(adsModel: AdModel, id: String) {
            super.onAdOpened(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdOpened(adsModel, id)
            callback?.onAdOpened(adsModel, id)
            StorageLogAdUtil.putLog(adsModel, id, "onAdOpened")
        }

        override fun onAdImpression(adsModel: AdModel, id: String) {
            super.onAdImpression(adsModel, id)
            // An impression, not the show callback, is what marks the loader as SHOWED.
            this@loadAd.state = AdStatus.SHOWED
            AdsSDK.adCallbackDispatcher.onAdImpression(adModel, id)
            callback?.onAdImpression(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdImpression")
        }

        override fun onAdClicked(adsModel: AdModel, id: String) {
            super.onAdClicked(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdClicked(adModel, id)
            callback?.onAdClicked(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdClicked")
        }

        override fun onAdClosed(adsModel: AdModel, id: String) {
            super.onAdClosed(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdClosed(adModel, id)
            callback?.onAdClosed(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdClosed")
        }

        override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
            super.onAdOff(adsModel, id, error)
            AdsSDK.adCallbackDispatcher.onAdOff(adsModel, id, error)
            callback?.onAdOff(adsModel, id, error)
            StorageLogAdUtil.putLog(adsModel, id, "onAdOff", error.toString())
        }

        override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
            super.onAdSwipeGestureClicked(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdSwipeGestureClicked(adsModel, id)
            callback?.onAdSwipeGestureClicked(adsModel, id)
            StorageLogAdUtil.putLog(adsModel, id, "onAdSwipeGestureClicked")
        }

        override fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) {
            super.onAdDismissedFullScreenContent(adsModel, id)
            AdsSDK.adCallbackDispatcher
                .onAdDismissedFullScreenContent(adModel, id)
            callback?.onAdDismissedFullScreenContent(adModel, id)
            StorageLogAdUtil.putLog(
                adModel,
                id,
                "onAdDismissedFullScreenContent"
            )
            // Dismissal releases the shown ad, since an app-open ad is used once.
            this@loadAd.ad = null
        }

        override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {
            super.onAdShowedFullScreenContent(adsModel, id)
            AdsSDK.adCallbackDispatcher
                .onAdShowedFullScreenContent(adModel, id)
            callback?.onAdShowedFullScreenContent(adModel, id)
            StorageLogAdUtil.putLog(
                adModel,
                id,
                "onAdShowedFullScreenContent"
            )
        }

        override fun onAdFailedToShowFullScreenContent(
            adsModel: AdModel, id: String, error: AdSDKError?
        ) {
            super.onAdFailedToShowFullScreenContent(adsModel, id, error)
            // A show failure is also sent to Crashlytics as an exception built from the error
            // text, before any listener is told.
            this@loadAd.state = AdStatus.ERROR
            FirebaseCrashlytics.getInstance().recordException(Exception(error.toString()))
            AdsSDK.adCallbackDispatcher
                .onAdFailedToShowFullScreenContent(adModel, id, error)
            callback?.onAdFailedToShowFullScreenContent(adModel, id, error)
            StorageLogAdUtil.putLog(
                adModel,
                id,
                "onAdFailedToShowFullScreenContent",
                error.toString()
            )
        }

        override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {
            super.onAdPaidValueListener(adsModel, id, bundle)
            AdsSDK.adCallbackDispatcher
                .onAdPaidValueListener(adModel, id, bundle)
            callback?.onAdPaidValueListener(adModel, id, bundle)
            StorageLogAdUtil.putLog(adModel, id, "onAdPaidValueListener")
        }
    })
}

/**
 * Requests one app-open ad for a single id and turns Google Mobile Ads load, paid and full-screen
 * callbacks into AdEventListener calls, without reporting to the dispatcher or the log itself.
 */
internal fun AdLoader.loadAppOpenAd(
    adModel: AdModel, idRequest: String, timeOut: Long, callback: AdEventListener?
) {
    // Stored before the request so the loader always holds the id currently in flight, including
    // on retries.
    this.idRequest = idRequest
    // The load timeout also sets the HTTP timeout of the request, converted to an Int number of
    // milliseconds.
    AppOpenAd.load(
        AdsSDK.application,
        idRequest,
        AdRequest.Builder()
            .setHttpTimeoutMillis(timeOut.toInt())
            .build(),
        object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(openAd: AppOpenAd) {
                // The paid listener is attached at load time so revenue events are routed even if
                // the ad is shown by code other than showAd.
                openAd.setOnPaidEventListener {
                    run { onPaidEvent(this@loadAppOpenAd, idRequest, callback, adModel, it) }
                }
                // These handlers only forward to the given listener; showAd later replaces this
                // object with one that also updates state and logs.
                openAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        callback?.onAdClicked(adModel, idRequest)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        callback?.onAdDismissedFullScreenContent(adModel, idRequest)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        this@loadAppOpenAd._errorShowAd = adError
                        callback?.onAdFailedToShowFullScreenContent(
                            adModel, idRequest, AdSDKError.FailedToShow(adError)
                        )
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        callback?.onAdImpression(adModel, idRequest)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        callback?.onAdShowedFullScreenContent(adModel, idRequest)
                    }
                }
                // The ad is stored before onAdLoaded is sent so a listener that shows straight
                // away finds it on the loader.
                this@loadAppOpenAd.ad = openAd
                callback?.onAdLoaded(adModel, idRequest)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // The raw load error is kept on the loader before the failure is forwarded, which
                // may start a retry with the next id.
                this@loadAppOpenAd._errorLoadAd = loadAdError
                callback?.onAdFailedToLoad(adModel, idRequest, AdSDKError.FailedToLoad(loadAdError))
            }

            private fun onPaidEvent(
                loader: AdLoader,
                idAd: String,
                callback: AdEventListener?,
                adModel: AdModel,
                adValue: AdValue
            ) {
                // The response info is read from the loader when the event arrives, so it is null
                // if the loader's ad has been cleared or is not an AppOpenAd.
                val responseInfo = (loader.ad as AppOpenAd?)?.responseInfo
                val bundle = AdValueBundler.createBundle(adValue, idAd, "OpenApp", responseInfo)
                callback?.onAdPaidValueListener(adModel, idAd, bundle)
            }
        })
}

/**
 * Shows the loaded ad over the last non-ad activity; each refusal is reported as onAdOff with its
 * own error and returns without showing.
 */
internal fun AdLoader.showAd(adModel: AdModel, callback: AdEventListener?) {
    // The loaded ad's own unit id is preferred, since it may come from a retry at a later index;
    // index 0 is used only when no ad is held.
    var idRequest = (ad as AppOpenAd?)?.adUnitId ?: adModel.getIdAutoVariant(0)
    val context = AdsSDK
    val activity: Activity? = context.lastNonAdActivity()
    // With no ad held, the refusal uses AdHasBeenShowed, since dismissal and full failure both
    // clear the ad.
    if (ad == null) {
        val error = AdSDKError.AdHasBeenShowed
        AdsSDK.adCallbackDispatcher.onAdOff(adModel, idRequest, error)
        callback?.onAdOff(adModel, idRequest, error)
        StorageLogAdUtil.putLog(adModel, idRequest, "onAdOff", error.toString())
        return
    }
    // The activity is looked up before the null-ad check but only tested here, so a missing ad is
    // reported ahead of a missing activity.
    if (activity == null) {
        val error = AdSDKError.CouldNotFindActivityShowAd
        AdsSDK.adCallbackDispatcher.onAdOff(adModel, idRequest, error)
        callback?.onAdOff(adModel, idRequest, error)
        StorageLogAdUtil.putLog(adModel, idRequest, "onAdOff", error.toString())
        return
    }
    // The paid listener is replaced only when a callback is given, otherwise the one from load
    // time stays; the full-screen callback is always replaced so show events reach the dispatcher
    // and the log.
    if (callback != null) {
        (ad as AppOpenAd?)?.setOnPaidEventListener {
            run { dispatchPaidEvent(this@showAd, idRequest, callback, adModel, it) }
        }
    }
    (ad as AppOpenAd?)?.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            AdsSDK.adCallbackDispatcher.onAdClicked(adModel, idRequest)
            callback?.onAdClicked(adModel, idRequest)
            StorageLogAdUtil.putLog(adModel, idRequest, "onAdClicked")
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // The dismissal time is recorded and the current ad model cleared before listeners
            // run, so a listener that starts another full-screen ad sees no ad in progress.
            this@showAd.lastTimeShow = System.currentTimeMillis()
            context.resetAdModel()
            AdsSDK.adCallbackDispatcher
                .onAdDismissedFullScreenContent(adModel, idRequest)
            callback?.onAdDismissedFullScreenContent(adModel, idRequest)
            StorageLogAdUtil.putLog(
                adModel, idRequest, "onAdDismissedFullScreenContent"
            )
            // The ad is dropped only when isShowed() holds; otherwise it stays on the loader.
            if (this@showAd.isShowed()) {
                this@showAd.ad = null
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            // A failed show sets ERROR, keeps the raw error and clears the current ad model, so
            // later full-screen ads are not blocked by it.
            this@showAd.state = AdStatus.ERROR
            this@showAd._errorShowAd = adError
            context.resetAdModel()
            val error = AdSDKError.FailedToShow(adError)
            AdsSDK.adCallbackDispatcher
                .onAdFailedToShowFullScreenContent(adModel, idRequest, error)
            callback?.onAdFailedToShowFullScreenContent(adModel, idRequest, error)
            StorageLogAdUtil.putLog(
                adModel,
                idRequest,
                "onAdFailedToShowFullScreenContent",
                error.toString()
            )
        }

        override fun onAdImpression() {
            super.onAdImpression()
            this@showAd.state = AdStatus.SHOWED
            AdsSDK.adCallbackDispatcher.onAdImpression(adModel, idRequest)
            callback?.onAdImpression(adModel, idRequest)
            StorageLogAdUtil.putLog(adModel, idRequest, "onAdImpression")
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            AdsSDK.adCallbackDispatcher
                .onAdShowedFullScreenContent(adModel, idRequest)
            callback?.onAdShowedFullScreenContent(adModel, idRequest)
            StorageLogAdUtil.putLog(
                adModel, idRequest, "onAdShowedFullScreenContent"
            )
        }
    }
    // This check comes after the callbacks are replaced, so a call refused here still leaves the
    // ad wired to this call's listener.
    if (context.isLastActivityAd() || context.isFullScreenAdInProgress) {
        val error = AdSDKError.HaveAdFullScreenShowing
        AdsSDK.adCallbackDispatcher.onAdOff(adModel, idRequest, error)
        callback?.onAdOff(adModel, idRequest, error)
        StorageLogAdUtil.putLog(adModel, idRequest, "onAdOff", error.toString())
        return
    }
    // The model is marked current before show so the in-progress check refuses other full-screen
    // ads until dismissal or failure resets it; immersive mode follows AdSettings.isAdsAllowed().
    context.setAdModel(adModel)
    (ad as AppOpenAd?)?.setImmersiveMode(AdSettings.isAdsAllowed())
    (ad as AppOpenAd?)?.show(activity)
}

/**
 * Unlike the load-time paid handler, this one reports to the dispatcher and the log as well as to
 * the callback, building the same "OpenApp" bundle from the ad's response info.
 */
private fun dispatchPaidEvent(
    loader: AdLoader,
    idRequest: String,
    callback: AdEventListener?,
    adModel: AdModel,
    adValue: AdValue
) {
    val responseInfo = (loader.ad as AppOpenAd?)?.responseInfo
    val bundle = AdValueBundler.createBundle(adValue, idRequest, "OpenApp", responseInfo)
    AdsSDK.adCallbackDispatcher
        .onAdPaidValueListener(adModel, idRequest, bundle)
    callback?.onAdPaidValueListener(adModel, idRequest, bundle)
    StorageLogAdUtil.putLog(adModel, idRequest, "onAdPaidValueListener")
}
