/*
 * Loads an AdMob app-open ad for an AdModel by trying its id variants in order, starting at index
 * 0. Later it shows the loaded ad in the last non-ad activity. loadAppOpenWithFallback starts one
 * timeout and hands an inner callback to requestAppOpenAd. Each load failure advances the index
 * and requests the next id, until getIdAutoVariant returns an empty string. Most events are
 * relayed three ways: to the SDK-wide callback, to the caller's callback and to the storage log.
 * Loading and showing share the loader fields ad, state, isTimeoutLoadAds and idRequest, so
 * showAppOpenAd has something to show only after a load has set ad.
 */
package com.android.fullhd.adssdk.admob.open_resume_ad

import android.os.Bundle
import callback.AdCallback
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.utils.AdConfig
import com.android.fullhd.adssdk.utils.AdValueBundle
import com.android.fullhd.adssdk.utils.AdsLogger
import com.android.fullhd.adssdk.utils.extension.getLastNonAdActivity
import com.android.fullhd.adssdk.utils.extension.isCurrentActivityExcluded
import com.android.fullhd.adssdk.utils.extension.ads_extension.AdLoadingState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.crashlytics.FirebaseCrashlytics

private const val TAG = "AdmobOpenResumeExtension"

/**
 * Reports TimeoutLoad if the timer fires first. After that, the real success or final failure is
 * not announced, although the request keeps running.
 */
fun AdLoader<AppOpenAd>.loadAppOpenWithFallback(
    adModel: AdModel,
    timeout: Long,
    adCallback: AdCallback?,
) {
    // Captured by the timeout lambda and the inner callback, so both see the index of the id
    // currently being tried.
    var indexRequestAd = 0
    var idRequest = adModel.getIdAutoVariant(indexRequestAd)
    // An empty id at index 0 means the model has no usable id. onAdOff with IdAdsNotValidate is
    // reported, state is left unchanged and no load starts.
    if (idRequest.isEmpty()) {
        val callback = adCallback
        AdsSDK.instance.getAdCallback().onAdOff(adModel, idRequest, AdSDKError.IdAdsNotValidate)
        callback?.onAdOff(
            adModel,
            idRequest,
            AdSDKError.IdAdsNotValidate
        )
        StorageLogAdUtil.putLog(adModel, idRequest, "onAdOff", AdSDKError.IdAdsNotValidate.toString())
        return
    }
    state = AdStatus.LOADING
    AdsSDK.instance.getAdCallback().onAdStartLoading(adModel, idRequest)
    adCallback?.onAdStartLoading(adModel, idRequest)
    StorageLogAdUtil.putLog(adModel, idRequest, "onAdStartLoading")
    // This single timer covers the whole fallback chain and is not restarted per id. On expiry it
    // reports the id at the current index, or the first id if that index is empty.
    // isTimeoutLoadAds then suppresses the later onAdLoaded or final onAdFailedToLoad.
    startTimeOut(timeout) {
        isTimeoutLoadAds = true
        val currentId = adModel.getIdAutoVariant(indexRequestAd).ifEmpty { idRequest }
        AdsSDK.instance.getAdCallback().onAdFailedToLoad(adModel, currentId, AdSDKError.TimeoutLoad)
        adCallback?.onAdFailedToLoad(adModel, currentId, AdSDKError.TimeoutLoad)
        StorageLogAdUtil.putLog(adModel, currentId, "onAdFailedToLoad", AdSDKError.TimeoutLoad.toString())
    }
    // This anonymous callback drives the fallback chain and also fans events out. requestAppOpenAd
    // and OpenResumeFullScreenCallback report into it.
    requestAppOpenAd(
        adModel,
        idRequest,
        timeout,
        object : AdCallback {

            override fun onAdLoaded(adsModel: AdModel, id: String) {
                super.onAdLoaded(adsModel, id)
                // The timer is stopped and state set to LOADED even after a timeout, so a late ad
                // is still kept in ad but not announced.
                stopTimeOut()
                state = AdStatus.LOADED
                if (!isTimeoutLoadAds) {
                    AdsSDK.instance.getAdCallback().onAdLoaded(adModel, id)
                    adCallback?.onAdLoaded(adModel, id)
                    StorageLogAdUtil.putLog(adModel, id, "onAdLoaded")
                }
            }

            override fun onAdFailedToLoad(
                adsModel: AdModel,
                id: String,
                error: AdSDKError?
            ) {
                super.onAdFailedToLoad(adsModel, id, error)
                AdsLogger.e(
                    TAG,
                    "Failed to load ad ${adModel.adsType} high floor id ${adModel.getIdAutoVariant(indexRequestAd)} in index = $indexRequestAd | $error"
                )
                // Example: ids exist at index 0 and 1, and index 2 is empty. A failure on 0
                // requests id 1 with this same callback. A failure on 1 then reaches the else
                // branch with the index at 2 and reports that last error.
                indexRequestAd++
                val nextIdRequest = adModel.getIdAutoVariant(indexRequestAd)
                if (nextIdRequest.isNotEmpty()) {
                    AdsLogger.e(
                        TAG,
                        "Begin load next ad ${adModel.adsType} high floor id $nextIdRequest in index = $indexRequestAd"
                    )
                    requestAppOpenAd(adModel, nextIdRequest, timeout, this)
                } else {
                    AdsLogger.e(
                        TAG,
                        "Failed to all id ${adModel.adsType} of $adModel"
                    )
                    stopTimeOut()
                    state = AdStatus.ERROR
                    // Load thật bị fail
                    if (!isTimeoutLoadAds) {
                        AdsSDK.instance.getAdCallback().onAdFailedToLoad(adModel, id, error)
                        adCallback?.onAdFailedToLoad(adModel, id, error)
                        StorageLogAdUtil.putLog(adModel, id, "onAdFailedToLoad", error.toString())
                    }
                    // Once every id has failed, ad is cleared so showAppOpenAd treats the loader
                    // as empty.
                    this@loadAppOpenWithFallback.ad = null
                }
            }

            override fun onAdPaidValueListener(
                adsModel: AdModel,
                id: String,
                bundle: Bundle
            ) {
                // Paid events come here from reportLoadPaidValue, which only calls this callback.
                // This override adds the SDK-wide callback and the log.
                super.onAdPaidValueListener(adsModel, id, bundle)
                AdsSDK.instance.getAdCallback().onAdPaidValueListener(adModel, id, bundle)
                adCallback?.onAdPaidValueListener(adModel, id, bundle)
                StorageLogAdUtil.putLog(adModel, id, "onAdPaidValueListener")
            }

            override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
                super.onAdOff(adsModel, id, error)
                AdsSDK.instance.getAdCallback().onAdOff(adsModel, id, error)
                adCallback?.onAdOff(adsModel, id, error)
                StorageLogAdUtil.putLog(adsModel, id, "onAdOff", error.toString())
            }

            override fun onAdOpened(adsModel: AdModel, id: String) {
                super.onAdOpened(adsModel, id)
                AdsSDK.instance.getAdCallback().onAdOpened(adsModel, id)
                adCallback?.onAdOpened(adsModel, id)
                StorageLogAdUtil.putLog(adsModel, id, "onAdOpened")
            }

            override fun onAdImpression(adsModel: AdModel, id: String) {
                super.onAdImpression(adsModel, id)
                state = AdStatus.SHOWED
                AdsSDK.instance.getAdCallback().onAdImpression(adModel, id)
                adCallback?.onAdImpression(adModel, id)
                StorageLogAdUtil.putLog(adModel, id, "onAdImpression")
            }

            override fun onAdClosed(adsModel: AdModel, id: String) {
                super.onAdClosed(adsModel, id)
                AdsSDK.instance.getAdCallback().onAdClosed(adModel, id)
                adCallback?.onAdClosed(adModel, id)
                StorageLogAdUtil.putLog(adModel, id, "onAdClosed")
            }

            override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {
                super.onAdShowedFullScreenContent(adsModel, id)
                AdsSDK.instance.getAdCallback().onAdShowedFullScreenContent(adModel, id)
                adCallback?.onAdShowedFullScreenContent(adModel, id)
                StorageLogAdUtil.putLog(adModel, id, "onAdShowedFullScreenContent")
            }

            override fun onAdClicked(adsModel: AdModel, id: String) {
                super.onAdClicked(adsModel, id)
                AdsSDK.instance.getAdCallback().onAdClicked(adModel, id)
                adCallback?.onAdClicked(adModel, id)
                StorageLogAdUtil.putLog(adModel, id, "onAdClicked")
            }

            override fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) {
                super.onAdDismissedFullScreenContent(adsModel, id)
                AdsSDK.instance.getAdCallback().onAdDismissedFullScreenContent(adModel, id)
                adCallback?.onAdDismissedFullScreenContent(adModel, id)
                StorageLogAdUtil.putLog(adModel, id, "onAdDismissedFullScreenContent")
                // Clearing ad after dismissal keeps a dismissed ad from being shown again through
                // this loader.
                this@loadAppOpenWithFallback.ad = null
            }

            override fun onAdFailedToShowFullScreenContent(
                adsModel: AdModel,
                id: String,
                error: AdSDKError?
            ) {
                super.onAdFailedToShowFullScreenContent(adsModel, id, error)
                state = AdStatus.ERROR
                // A failed show also sets state to ERROR and records an exception holding the
                // error text in Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(Exception(error.toString()))
                AdsSDK.instance.getAdCallback().onAdFailedToShowFullScreenContent(adModel, id, error)
                adCallback?.onAdFailedToShowFullScreenContent(adModel, id, error)
                StorageLogAdUtil.putLog(adModel, id, "onAdFailedToShowFullScreenContent", error.toString())
            }

            override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
                super.onAdSwipeGestureClicked(adsModel, id)
                AdsSDK.instance.getAdCallback().onAdSwipeGestureClicked(adsModel, id)
                adCallback?.onAdSwipeGestureClicked(adsModel, id)
                StorageLogAdUtil.putLog(adsModel, id, "onAdSwipeGestureClicked")
            }

        })
}

/**
 * Starts one AdMob load for requestId and records it in idRequest. Success or failure is reported
 * only to adCallback, which in the fallback chain is the inner callback. timeout.toInt() truncates
 * the Long, so values above Int.MAX_VALUE milliseconds wrap around.
 */
fun AdLoader<AppOpenAd>.requestAppOpenAd(
    adModel: AdModel,
    requestId: String,
    timeout: Long,
    adCallback: AdCallback?,
) {
    idRequest = requestId
    AppOpenAd.load(
        AdsSDK.instance.appContext,
        requestId,
        AdRequest.Builder()
            .setHttpTimeoutMillis(timeout.toInt())
            .build(),
        object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // The raw LoadAdError is kept before the failure is passed on, so it is still
                // readable after the chain moves to the next id.
                _errorLoadAd = loadAdError
                adCallback?.onAdFailedToLoad(adModel, requestId, AdSDKError.FailedToLoad(loadAdError))
            }

            override fun onAdLoaded(openAd: AppOpenAd) {
                // The paid listener and full-screen callback are attached before ad is stored and
                // onAdLoaded fires, so no event arrives without them.
                openAd.setOnPaidEventListener { adValue ->
                    reportLoadPaidValue(
                        requestId,
                        this@requestAppOpenAd,
                        adCallback,
                        adModel,
                        adValue
                    )
                }
                // This callback stays in effect until showAppOpenAd assigns its own
                // fullScreenContentCallback, which replaces it.
                openAd.setFullScreenContentCallback(
                    OpenResumeFullScreenCallback(
                        adCallback,
                        adModel,
                        requestId,
                        this@requestAppOpenAd
                    )
                )
                // ad is stored before onAdLoaded so code reacting to the load, including a show
                // call, finds the ad.
                this@requestAppOpenAd.ad = openAd
                adCallback?.onAdLoaded(adModel, requestId)
            }

        })
}


/**
 * Builds a revenue bundle with source "OpenApp" and the loader's current response info. The bundle
 * goes only to callback, which in the chain relays it further.
 */
private fun reportLoadPaidValue(
    idRequest: String,
    loader: AdLoader<AppOpenAd>,
    callback: AdCallback?,
    adModel: AdModel,
    it: AdValue
) {
    val bundle = AdValueBundle.create(
        adValue = it,
        adUnitId = idRequest,
        adSource = "OpenApp",
        adResponseInfo = loader.ad?.responseInfo
    )
    callback?.onAdPaidValueListener(adModel, idRequest, bundle)
}

/**
 * Runs the checks in order: an ad is loaded, an activity is available, and after the listeners are
 * installed, no exclusion and no other full-screen ad showing. A failing check reports onAdOff and
 * returns. A null ad is reported as AdHasBeenShowed because ad is cleared after dismissal or after
 * every id fails.
 */
fun AdLoader<AppOpenAd>.showAppOpenAd(
    adModel: AdModel,
    adCallback: AdCallback?
) {
    // Falls back to the first id variant so onAdOff still has an id to report when ad is null.
    val adUnitId = this.ad?.adUnitId ?: adModel.getIdAutoVariant(0)
    val currentActivity = AdsSDK.instance.getLastNonAdActivity()
    if (ad == null) {
        AdsSDK.instance.getAdCallback().onAdOff(adModel, adUnitId, AdSDKError.AdHasBeenShowed)
        adCallback?.onAdOff(adModel, adUnitId, AdSDKError.AdHasBeenShowed)
        StorageLogAdUtil.putLog(adModel, adUnitId, "onAdOff", AdSDKError.AdHasBeenShowed.toString())
        return
    }
    if (currentActivity == null) {
        AdsSDK.instance.getAdCallback().onAdOff(adModel, adUnitId, AdSDKError.CouldNotFindActivityShowAd)
        adCallback?.onAdOff(adModel, adUnitId, AdSDKError.CouldNotFindActivityShowAd)
        StorageLogAdUtil.putLog(adModel, adUnitId, "onAdOff", AdSDKError.CouldNotFindActivityShowAd.toString())
        return
    }

    // The paid listener is replaced only when a caller callback exists. With a null adCallback,
    // the load-time listener from requestAppOpenAd stays active.
    adCallback?.let { fullCallback ->
        ad?.setOnPaidEventListener { adValue ->
            reportShowPaidValue(
                adUnitId,
                this,
                fullCallback,
                adModel,
                adValue
            )
        }
    }

    // This callback is assigned before the exclusion check, so it replaces the load-time one even
    // when the show is refused.
    ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            state = AdStatus.ERROR
            _errorShowAd = adError
            // Clears the flag set by markShowing so later full-screen ads are not blocked after a
            // failed show.
            AdLoadingState.resetShowing(AdsSDK.instance)
            val error = AdSDKError.FailedToShow(adError)
            AdsSDK.instance.getAdCallback().onAdFailedToShowFullScreenContent(adModel, adUnitId, error)
            adCallback?.onAdFailedToShowFullScreenContent(adModel, adUnitId, error)
            StorageLogAdUtil.putLog(adModel, adUnitId, "onAdFailedToShowFullScreenContent", error.toString())
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            AdsSDK.instance.getAdCallback().onAdShowedFullScreenContent(adModel, adUnitId)
            adCallback?.onAdShowedFullScreenContent(adModel, adUnitId)
            StorageLogAdUtil.putLog(adModel, adUnitId, "onAdShowedFullScreenContent")
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // Records the dismissal time and releases the showing flag so the next show is
            // allowed.
            lastTimeShow = System.currentTimeMillis()
            AdLoadingState.resetShowing(AdsSDK.instance)
            AdsSDK.instance.getAdCallback().onAdDismissedFullScreenContent(adModel, adUnitId)
            adCallback?.onAdDismissedFullScreenContent(adModel, adUnitId)
            StorageLogAdUtil.putLog(adModel, adUnitId, "onAdDismissedFullScreenContent")
            // ad is cleared only when isShowed is true. Otherwise the same ad object stays in the
            // loader.
            if (isShowed) this@showAppOpenAd.ad = null
        }

        override fun onAdImpression() {
            super.onAdImpression()
            state = AdStatus.SHOWED
            AdsSDK.instance.getAdCallback().onAdImpression(adModel, adUnitId)
            adCallback?.onAdImpression(adModel, adUnitId)
            StorageLogAdUtil.putLog(adModel, adUnitId, "onAdImpression")
        }

        override fun onAdClicked() {
            super.onAdClicked()
            AdsSDK.instance.getAdCallback().onAdClicked(adModel, adUnitId)
            adCallback?.onAdClicked(adModel, adUnitId)
            StorageLogAdUtil.putLog(adModel, adUnitId, "onAdClicked")
        }
    }
    // Refuses to show when the current activity is excluded or another full-screen ad is already
    // marked as showing.
    if (AdsSDK.instance.isCurrentActivityExcluded()
        || AdLoadingState.isShowing(
            AdsSDK.instance
        )
    ) {
        AdsSDK.instance.getAdCallback().onAdOff(adModel, adUnitId, AdSDKError.HaveAdFullScreenShowing)
        adCallback?.onAdOff(adModel, adUnitId, AdSDKError.HaveAdFullScreenShowing)
        StorageLogAdUtil.putLog(adModel, adUnitId, "onAdOff", AdSDKError.HaveAdFullScreenShowing.toString())
        return
    }
    // The showing flag is set before show, so it is in place before any callback runs. It is reset
    // in the failure and dismissal callbacks.
    AdLoadingState.markShowing(
        AdsSDK.instance,
        adModel
    )
    ad?.setImmersiveMode(AdConfig.instance.isImmersiveMode)
    // currentActivity was checked non-null above.
    ad?.show(currentActivity)
}

/**
 * Unlike reportLoadPaidValue, this reports to the SDK-wide callback and the log itself, because
 * callback here is the caller's own and does not relay further.
 */
private fun reportShowPaidValue(
    adIdRequest: String,
    loader: AdLoader<AppOpenAd>,
    callback: AdCallback?,
    adModel: AdModel,
    it: AdValue
) {
    val bundle = AdValueBundle.create(
        adValue = it,
        adUnitId = adIdRequest,
        adSource = "OpenApp",
        adResponseInfo = loader.ad?.responseInfo
    )

    AdsSDK.instance.getAdCallback().onAdPaidValueListener(adModel, adIdRequest, bundle)
    callback?.onAdPaidValueListener(adModel, adIdRequest, bundle)
    StorageLogAdUtil.putLog(adModel, adIdRequest, "onAdPaidValueListener")
}
