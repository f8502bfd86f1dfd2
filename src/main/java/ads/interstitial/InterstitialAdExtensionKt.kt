/*
 * Loads and shows AdMob interstitial ads for an AdLoader, reporting lifecycle events three ways:
 * to AdsSDK.adCallbackDispatcher, to an optional caller listener, and to StorageLogAdUtil. loadAd
 * walks the model's id variants in order from index 0. Each load failure from requestInterstitial
 * moves on to the next variant until one loads or none are left, and one timeout covers the whole
 * walk. requestInterstitial stores the loaded InterstitialAd in the loader's ad field, and showAd
 * later reads it, attaches its own full-screen callback and shows it on the last non-ad activity.
 * The loader's state, isTimeoutLoadAds, idRequest and ad fields carry the progress between these
 * calls.
 */
package ads.interstitial

import android.app.Activity
import android.os.Bundle
import app.ext.isLastActivityAd
import app.ext.lastNonAdActivity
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
import ads.listener.AdEventListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

private const val TAG = "AdmobInterExtension"

/**
 * Only the first variant is checked up front. An empty id at index 0 ends the call with onAdOff
 * and IdAdsNotValidate, and state never becomes LOADING.
 */
fun AdLoader.loadAd(adModel: AdModel, timeoutMs: Long, listener: AdEventListener?) {
    // index is a var captured by both the timeout lambda and the callback object, so each reads
    // the variant being tried at the moment it runs, not the value at capture time.
    var index = 0
    val adId = adModel.getIdAutoVariant(index)

    if (adId.isEmpty()) {
        AdsSDK.adCallbackDispatcher.onAdOff(adModel, adId, AdSDKError.IdAdsNotValidate)
        listener?.onAdOff(adModel, adId, AdSDKError.IdAdsNotValidate)
        StorageLogAdUtil.putLog(adModel, adId, "onAdOff", AdSDKError.IdAdsNotValidate.toString())
        return
    }

    state = AdStatus.LOADING

    AdsSDK.adCallbackDispatcher.onAdStartLoading(adModel, adId)
    listener?.onAdStartLoading(adModel, adId)
    StorageLogAdUtil.putLog(adModel, adId, "onAdStartLoading")

    // Handle timeout loading ad
    startTimeOut(timeoutMs) {
        // No timer is restarted per variant, and stopTimeOut is called only on a successful load
        // or after every variant has failed, so this limit spans the whole waterfall rather than a
        // single request.
        handleLoadTimeout(listener, adModel, index, adId)
    }

    // Wraps the caller's listener so each event reaches the dispatcher, the listener and the
    // storage log. The same object is passed to every retry, so all variants share it and its
    // captured index.
    val callback = object : AdEventListener {
        override fun onAdClicked(adsModel: AdModel, id: String) {
            super.onAdClicked(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdClicked(adModel, id)
            listener?.onAdClicked(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdClicked")
        }

        override fun onAdClosed(adsModel: AdModel, id: String) {
            super.onAdClosed(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdClosed(adModel, id)
            listener?.onAdClosed(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdClosed")
        }

        override fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) {
            super.onAdDismissedFullScreenContent(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdDismissedFullScreenContent(adModel, id)
            listener?.onAdDismissedFullScreenContent(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdDismissedFullScreenContent")

            // Clearing the ad means a later showAd reports onAdOff with AdHasBeenShowed instead of
            // showing the same ad again.
            ad = null
        }

        override fun onAdFailedToLoad(adsModel: AdModel, id: String, error: AdSDKError?) {
            super.onAdFailedToLoad(adsModel, id, error)
            DebugLogger.logInfo(
                TAG,
                "Failed to load ad ${adModel.adsType} high floor id " + adModel.getIdAutoVariant(
                    index
                ) + " in index = $index | $error"
            )
            // Example: with variants A and B, A fails at index 0, index becomes 1 and B is
            // requested. If B also fails, index becomes 2; if that variant is empty, the else
            // branch ends loading.
            index++

            val nextAdId = adModel.getIdAutoVariant(index)

            if (nextAdId.isNotEmpty()) {
                DebugLogger.logInfo(
                    TAG,
                    "Begin load next ad ${adModel.adsType} high floor id $nextAdId in index = $index"
                )
                // Passing this keeps the same callback, so a failure of nextAdId re-enters this
                // method and advances index again.
                requestInterstitial(adModel, nextAdId, timeoutMs, this)
            } else {
                DebugLogger.logInfo(
                    TAG,
                    "Failed to all id ${adModel.adsType} of $adModel"
                )

                stopTimeOut()

                // Failed to load
                state = AdStatus.ERROR
                // If the timeout already fired, handleLoadTimeout has reported a TimeoutLoad
                // failure, so this second report is skipped. State and ad are still updated.
                if (!isTimeoutLoadAds) {
                    AdsSDK.adCallbackDispatcher.onAdFailedToLoad(adModel, id, error)
                    listener?.onAdFailedToLoad(adModel, id, error)
                    StorageLogAdUtil.putLog(adModel, id, "onAdFailedToLoad", error.toString())
                }

                ad = null
            }
        }

        override fun onAdFailedToShowFullScreenContent(
            adsModel: AdModel,
            id: String,
            error: AdSDKError?
        ) {
            super.onAdFailedToShowFullScreenContent(adsModel, id, error)

            // Failed to show ad
            state = AdStatus.ERROR
            // The show error is recorded in Crashlytics as a non-fatal exception before any
            // listener is told.
            FirebaseCrashlytics.getInstance().recordException(Exception(error.toString()))

            AdsSDK.adCallbackDispatcher.onAdFailedToShowFullScreenContent(
                adModel,
                id,
                error
            )
            listener?.onAdFailedToShowFullScreenContent(adModel, id, error)
            StorageLogAdUtil.putLog(
                adModel,
                id,
                "onAdFailedToShowFullScreenContent",
                error.toString()
            )
        }

        override fun onAdImpression(adsModel: AdModel, id: String) {
            super.onAdImpression(adsModel, id)

            state = AdStatus.SHOWED

            AdsSDK.adCallbackDispatcher.onAdImpression(adModel, id)
            listener?.onAdImpression(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdImpression")
        }

        override fun onAdLoaded(adsModel: AdModel, id: String) {
            super.onAdLoaded(adsModel, id)

            stopTimeOut()

            // Success
            state = AdStatus.LOADED
            // After a timeout, a late success still keeps the ad and sets state to LOADED, but
            // sends no loaded event, because a failure was already reported.
            if (!isTimeoutLoadAds) {
                AdsSDK.adCallbackDispatcher.onAdLoaded(adModel, id)
                listener?.onAdLoaded(adModel, id)
                StorageLogAdUtil.putLog(adModel, id, "onAdLoaded")
            }
        }

        // This method, onAdOpened and onAdSwipeGestureClicked pass on the adsModel argument, while
        // the others pass the captured adModel.
        override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
            super.onAdOff(adsModel, id, error)
            AdsSDK.adCallbackDispatcher.onAdOff(adsModel, id, error)
            listener?.onAdOff(adsModel, id, error)
            StorageLogAdUtil.putLog(adsModel, id, "onAdOff", error.toString())
        }

        override fun onAdOpened(adsModel: AdModel, id: String) {
            super.onAdOpened(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdOpened(adsModel, id)
            listener?.onAdOpened(adsModel, id)
            StorageLogAdUtil.putLog(adsModel, id, "onAdOpened")
        }

        override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {
            super.onAdPaidValueListener(adsModel, id, bundle)
            AdsSDK.adCallbackDispatcher.onAdPaidValueListener(adModel, id, bundle)
            listener?.onAdPaidValueListener(adModel, id, bundle)
            StorageLogAdUtil.putLog(adModel, id, "onAdPaidValueListener")
        }

        override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {
            super.onAdShowedFullScreenContent(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdShowedFullScreenContent(adModel, id)
            listener?.onAdShowedFullScreenContent(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdShowedFullScreenContent")
        }

        override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
            super.onAdSwipeGestureClicked(adsModel, id)
            AdsSDK.adCallbackDispatcher.onAdSwipeGestureClicked(adsModel, id)
            listener?.onAdSwipeGestureClicked(adsModel, id)
            StorageLogAdUtil.putLog(adsModel, id, "onAdSwipeGestureClicked")
        }
    }

    // The first request uses index 0's id. Every later request comes from onAdFailedToLoad above.
    requestInterstitial(adModel = adModel, adId, timeoutMs, callback)
}

/**
 * Sets isTimeoutLoadAds, which silences the later loaded and all-failed reports in loadAd. It then
 * reports TimeoutLoad for the variant at index, falling back to the first id when that variant is
 * empty.
 */
private fun AdLoader.handleLoadTimeout(
    listener: AdEventListener?,
    adModel: AdModel,
    index: Int,
    adId: String
) {
    isTimeoutLoadAds = true

    val errorAdNotValidate = AdSDKError.TimeoutLoad

    // Example: with variants A and B, a timeout while B is loading arrives with index 1 and
    // reports B's id.
    AdsSDK.adCallbackDispatcher.onAdFailedToLoad(
        adModel,
        adModel.getIdAutoVariant(index).ifEmpty { adId },
        errorAdNotValidate
    )
    listener?.onAdFailedToLoad(
        adModel,
        adModel.getIdAutoVariant(index).ifEmpty { adId },
        errorAdNotValidate
    )
    StorageLogAdUtil.putLog(
        adModel,
        adModel.getIdAutoVariant(index).ifEmpty { adId },
        "onAdFailedToLoad",
        errorAdNotValidate.toString()
    )
}

/**
 * Issues one AdMob load for idRequest and turns the outcome into listener calls only. Dispatcher
 * and log reports come from whatever listener is passed, as with the wrapper loadAd builds.
 */
fun AdLoader.requestInterstitial(
    adModel: AdModel,
    idRequest: String,
    timeoutMs: Long,
    listener: AdEventListener?
) {
    // This field is overwritten on each retry, so it holds the variant requested most recently.
    this.idRequest = idRequest

    // timeoutMs also serves as the HTTP timeout. Long.toInt keeps only the low 32 bits, so the
    // value must fit in an Int.
    val adRequest = AdRequest.Builder()
        .setHttpTimeoutMillis(timeoutMs.toInt())
        .build()

    InterstitialAd.load(
        AdsSDK.application,
        idRequest,
        adRequest,
        object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // The raw AdMob error stays on the loader. The wrapped FailedToLoad then goes to
                // the listener, which in loadAd may start the next variant.
                _errorLoadAd = loadAdError
                listener?.onAdFailedToLoad(
                    adModel,
                    idRequest,
                    AdSDKError.FailedToLoad(adError = loadAdError)
                )
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // responseInfo is read from the loader's ad field when a payment event fires,
                // after that field has been set below. showAd replaces this handler when it is
                // given a non-null listener.
                interstitialAd.setOnPaidEventListener { adValue ->
                    val bundle = AdValueBundler.createBundle(
                        adValue = adValue,
                        adUnitId = idRequest,
                        adType = "Inter",
                        responseInfo = (ad as InterstitialAd?)?.responseInfo
                    )
                    listener?.onAdPaidValueListener(adModel, idRequest, bundle)
                }

                // showAd assigns its own FullScreenContentCallback to the stored ad, replacing
                // this forwarder.
                interstitialAd.fullScreenContentCallback =
                    InterstitialCallbackForwarder(
                        listener = listener,
                        adModel = adModel,
                        id = idRequest,
                        loader = this@requestInterstitial
                    )

                // The ad is stored before onAdLoaded fires, so a listener that calls showAd from
                // that event finds it.
                this@requestInterstitial.ad = interstitialAd

                listener?.onAdLoaded(adModel, idRequest)
            }
        }
    )
}

/**
 * Checks run in order: no stored ad, no activity, then another full-screen ad on screen. Each of
 * these ends with onAdOff and shows nothing.
 */
fun AdLoader.showAd(adModel: AdModel, listener: AdEventListener?) {
    // The loaded ad's unit id may be a later variant after a waterfall. The first variant is used
    // only for reporting when no ad is stored.
    val adId = (ad as InterstitialAd?)?.adUnitId ?: adModel.getIdAutoVariant(0)
    val activity: Activity? = AdsSDK.lastNonAdActivity()
    // A null ad is reported as AdHasBeenShowed whether it was never loaded or was cleared after a
    // dismissal or a failed waterfall.
    if (ad == null) {
        AdsSDK.adCallbackDispatcher.onAdOff(adModel, adId, AdSDKError.AdHasBeenShowed)
        listener?.onAdOff(adModel, adId, AdSDKError.AdHasBeenShowed)
        StorageLogAdUtil.putLog(adModel, adId, "onAdOff", AdSDKError.AdHasBeenShowed.toString())
        return
    }
    if (activity == null) {
        AdsSDK.adCallbackDispatcher.onAdOff(
            adModel,
            adId,
            AdSDKError.CouldNotFindActivityShowAd
        )
        listener?.onAdOff(adModel, adId, AdSDKError.CouldNotFindActivityShowAd)
        StorageLogAdUtil.putLog(
            adModel,
            adId,
            "onAdOff",
            AdSDKError.CouldNotFindActivityShowAd.toString()
        )
        return
    }
    // The handler is replaced only when a listener is given. Otherwise the one set in
    // requestInterstitial stays.
    listener?.let { (ad as InterstitialAd?)?.setOnPaidEventListener { adValue ->
        val bundle = AdValueBundler.createBundle(
            adValue = adValue,
            adId,
            adType = "Inter",
            responseInfo = (ad as InterstitialAd?)?.responseInfo
        )
        AdsSDK.adCallbackDispatcher.onAdPaidValueListener(adModel, adId, bundle)
        it.onAdPaidValueListener(adModel, adId, bundle)
        StorageLogAdUtil.putLog(adModel, adId, "onAdPaidValueListener")
    }}

    (ad as InterstitialAd?)?.fullScreenContentCallback = object : FullScreenContentCallback() {

        // These overrides report to the dispatcher, the listener and the log directly, all with
        // the adId chosen at the start of showAd.
        override fun onAdClicked() {
            super.onAdClicked()
            AdsSDK.adCallbackDispatcher.onAdClicked(adModel, adId)
            listener?.onAdClicked(adModel, adId)
            StorageLogAdUtil.putLog(adModel, adId, "onAdClicked")
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // lastTimeShow takes the dismissal time in epoch milliseconds. resetAdModel undoes the
            // setAdModel call made just before show.
            lastTimeShow = System.currentTimeMillis()

            AdsSDK.resetAdModel()

            AdsSDK.adCallbackDispatcher.onAdDismissedFullScreenContent(adModel, adId)
            listener?.onAdDismissedFullScreenContent(adModel, adId)
            StorageLogAdUtil.putLog(adModel, adId, "onAdDismissedFullScreenContent")

            if (isShowed()) {
                ad = null
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)

            // The failure is kept on the loader as state ERROR and _errorShowAd. The ad field is
            // left as it is.
            state = AdStatus.ERROR

            _errorShowAd = adError

            AdsSDK.resetAdModel()

            val error = AdSDKError.FailedToShow(adError)
            AdsSDK.adCallbackDispatcher.onAdFailedToShowFullScreenContent(
                adModel,
                adId,
                error
            )
            listener?.onAdFailedToShowFullScreenContent(adModel, adId, error)
            StorageLogAdUtil.putLog(
                adModel, adId, "onAdFailedToShowFullScreenContent",
                error.toString()
            )
        }

        override fun onAdImpression() {
            super.onAdImpression()
            state = AdStatus.SHOWED
            AdsSDK.adCallbackDispatcher.onAdImpression(adModel, adId)
            listener?.onAdImpression(adModel, adId)
            StorageLogAdUtil.putLog(adModel, adId, "onAdImpression")
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            AdsSDK.adCallbackDispatcher.onAdShowedFullScreenContent(adModel, adId)
            listener?.onAdShowedFullScreenContent(adModel, adId)
            StorageLogAdUtil.putLog(adModel, adId, "onAdShowedFullScreenContent")
        }
    }
    // This check runs after the callbacks are attached, so a blocked show leaves them on the
    // stored ad, which stays available for a later showAd.
    if (AdsSDK.isLastActivityAd() || AdsSDK.isFullScreenAdInProgress) {
        AdsSDK.adCallbackDispatcher.onAdOff(
            adModel,
            adId,
            AdSDKError.HaveAdFullScreenShowing
        )
        listener?.onAdOff(adModel, adId, AdSDKError.HaveAdFullScreenShowing)
        StorageLogAdUtil.putLog(
            adModel,
            adId,
            "onAdOff",
            AdSDKError.HaveAdFullScreenShowing.toString()
        )
    } else {
        // setAdModel is paired with resetAdModel in the dismissal and failed-to-show callbacks
        // above. Immersive mode follows AdSettings.isAdsAllowed().
        AdsSDK.setAdModel(adModel)
        (ad as InterstitialAd?)?.setImmersiveMode(AdSettings.isAdsAllowed())
        (ad as InterstitialAd?)?.show(activity)
    }
}
