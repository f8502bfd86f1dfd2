/*
 * Loads and shows rewarded ads for an AdLoader, reporting lifecycle events to the SDK-wide
 * callback dispatcher and an optional caller listener and writing them to the storage log.
 * loadWithFallbackIds walks the model's id variants in index order. It passes a proxy listener to
 * loadRewardedAd so each load failure starts the next id, while one timeout covers the whole
 * chain. A loaded RewardedAd is kept in the loader's ad field. showRewardedAd later installs its
 * own paid and content callbacks on it, checks that an activity is available and that no other
 * full-screen ad is up, marks the model as current, shows the ad and passes earned rewards to the
 * caller.
 */
package ads.rewarded

import android.os.Bundle
import app.ext.isLastActivityAd
import app.ext.lastNonAdActivity
import ads.listener.AdEventListener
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
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * index is captured by both the timeout lambda and the fallback listener, so both always see which
 * variant is currently being tried.
 */
fun AdLoader.loadWithFallbackIds(adModel: AdModel, timeout: Long, listener: AdEventListener?) {
    var index = 0
    val firstId = adModel.getIdAutoVariant(index)

    // An empty id at index 0 means no id to load: nothing is requested, state is left unchanged
    // and the timer is never armed.
    if (firstId.isEmpty()) {
        val dispatcher = AdsSDK.adCallbackDispatcher

        dispatcher.onAdOff(adModel, firstId, AdSDKError.IdAdsNotValidate)
        listener?.onAdOff(adModel, firstId, AdSDKError.IdAdsNotValidate)

        StorageLogAdUtil.putLog(adModel, firstId, "onAdOff", AdSDKError.IdAdsNotValidate.toString())
        return
    }
    state = AdStatus.LOADING

    val dispatcher = AdsSDK.adCallbackDispatcher
    
    dispatcher.onAdStartLoading(adModel, firstId)
    listener?.onAdStartLoading(adModel, firstId)

    StorageLogAdUtil.putLog(adModel, firstId, "onAdStartLoading")

    // The timer covers all fallback attempts together, not each id. When it fires, it reports
    // TimeoutLoad for the variant at the current index, or for firstId if index has already moved
    // past the last variant. For example, with two ids and the second in flight, the report names
    // variant 1. The flag it sets keeps later load results from reaching callers.
    startTimeOut(timeout) {
        this.isTimeoutLoadAds = true
        val id = adModel.getIdAutoVariant(index).ifEmpty {
            firstId
        }
        AdsSDK.adCallbackDispatcher.onAdFailedToLoad(adModel, id, AdSDKError.TimeoutLoad)
        listener?.onAdFailedToLoad(adModel, id, AdSDKError.TimeoutLoad)
        StorageLogAdUtil.putLog(adModel, id, "onAdFailedToLoad", AdSDKError.TimeoutLoad.toString())
    }

    // Create a fallback listener to proxy callbacks and attempt fallback IDs on failure
    val fallbackListener = object : AdEventListener {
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

            // Drops the loader's reference once dismissal is reported through this listener, so a
            // used ad is not kept for another show.
            ad = null
        }

        override fun onAdFailedToLoad(adsModel: AdModel, id: String, error: AdSDKError?) {
            super.onAdFailedToLoad(adsModel, id, error)
            // If all IDs failed -> notify caller
            DebugLogger.logInfo(
                "AdmobRewardExtension",
                "Failed to load ad ${adModel.adsType} high floor id ${
                    adModel.getIdAutoVariant(
                        index
                    )
                } in index = $index | $error"
            )
            // Worked example: variants 0 and 1 are non-empty and 2 is empty. A failure at 0 moves
            // index to 1 and loads it with this same listener. A failure at 1 moves index to 2,
            // finds it empty and ends the chain as an error. The log line above reads index before
            // the increment, so it names the id that failed.
            index += 1
            val idVariant = adModel.getIdAutoVariant(index)
            if (idVariant.isNotEmpty()) {
                DebugLogger.logInfo(
                    "AdmobRewardExtension",
                    "Begin load next ad ${adModel.adsType} high floor id $idVariant in index = $index"
                )
                // call load with the next id, and chain this same fallbackListener so next failures also handled
                loadRewardedAd(adModel, idVariant, timeout = timeout, this)
            } else {
                DebugLogger.logInfo(
                    "AdmobRewardExtension",
                    "Failed to all id ${adModel.adsType} of ${adModel.toString()}"
                )
                // The shared timer is stopped only after the last variant fails, so it keeps
                // running across retries. The final error and id are those of the last attempt.
                // They are sent only if the timeout has not already reported TimeoutLoad, which
                // avoids a second failure report for the same load.
                stopTimeOut()
                state = AdStatus.ERROR

                if (!isTimeoutLoadAds) {
                    AdsSDK.adCallbackDispatcher.onAdFailedToLoad(adModel, id, error)
                    listener?.onAdFailedToLoad(adModel, id, error)

                    StorageLogAdUtil.putLog(
                        adModel,
                        id,
                        "onAdFailedToLoad",
                        error.toString()
                    )
                }

                // clear ad object
                ad = null
            }
        }

        override fun onAdFailedToShowFullScreenContent(
            adsModel: AdModel,
            id: String,
            error: AdSDKError?
        ) {
            super.onAdFailedToShowFullScreenContent(adsModel, id, error)
            // Besides the usual reporting, show failures are recorded in Crashlytics as an
            // exception built from the error's text.
            state = AdStatus.ERROR
            FirebaseCrashlytics.getInstance().recordException(Exception(error.toString()))
            AdsSDK.adCallbackDispatcher.onAdFailedToShowFullScreenContent(adModel, id, error)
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
            // Success stops the timer and sets LOADED even after a timeout, so the ad stays
            // available to showRewardedAd. Only the callbacks and the log entry are withheld once
            // the timeout has fired.
            stopTimeOut()
            state = AdStatus.LOADED
            if (!isTimeoutLoadAds) {
                AdsSDK.adCallbackDispatcher.onAdLoaded(adModel, id)
                listener?.onAdLoaded(adModel, id)

                StorageLogAdUtil.putLog(adModel, id, "onAdLoaded")
            }
        }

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

    // start loading first id via the generic loader
    loadRewardedAd(adModel, firstId, timeout, fallbackListener)
}

/**
 * Issues one RewardedAd load for idRequest and maps the result onto the given listener. A failure
 * is kept as the loader's load error and passed on as FailedToLoad. A success gets paid-event and
 * FullScreenCallback wiring, is stored as the loader's ad and is then reported. idRequest is
 * written to the loader before the request, so it names the id in flight.
 */
fun AdLoader.loadRewardedAd(
    adModel: AdModel,
    idRequest: String,
    timeout: Long,
    listener: AdEventListener?
) {
    this.idRequest = idRequest
    RewardedAd.load(
        AdsSDK.application,
        idRequest,
        AdRequest.Builder()
            .setHttpTimeoutMillis(timeout.toInt())
            .build(),
        object : RewardedAdLoadCallback() {

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                _errorLoadAd = loadAdError
                listener?.onAdFailedToLoad(adModel, idRequest, AdSDKError.FailedToLoad(loadAdError))
            }

            override fun onAdLoaded(reward: RewardedAd) {
                // Paid events from this ad go only to listener; in the fallback chain, that proxy
                // forwards them to the dispatcher and the caller. showRewardedAd may replace this
                // handler.
                reward.setOnPaidEventListener {
                    onPaidEvent(idRequest, this@loadRewardedAd, listener, adModel, it)
                }
                reward.fullScreenContentCallback =
                    FullScreenCallback(listener, adModel, idRequest, this@loadRewardedAd)
                // The ad is stored before onAdLoaded is raised, so a listener that shows it
                // straight away finds it in the loader.
                this@loadRewardedAd.ad = reward
                listener?.onAdLoaded(adModel, idRequest)
            }
        }
    )
}

/**
 * Builds the revenue bundle for a paid event, taking response info from whatever ad the loader
 * holds at that moment. It hands the bundle only to listener; unlike reportPaidEvent, it neither
 * dispatches nor logs.
 */
private fun onPaidEvent(
    id: String,
    loader: AdLoader,
    listener: AdEventListener?,
    adModel: AdModel,
    value: AdValue
) {
    val rewardAd = loader.ad as RewardedAd?
    val bundle = AdValueBundler.createBundle(
        adValue = value,
        adUnitId = id,
        adType = "Rewarded",
        responseInfo = rewardAd?.responseInfo
    )
    listener?.onAdPaidValueListener(adModel, id, bundle)
}

/**
 * Shows the loader's ad if it can, otherwise reports a reason through onAdOff. The id is the
 * loaded ad's unit id, or variant 0 when no ad is held. Checks run in order: no ad gives
 * AdHasBeenShowed, and no non-ad activity gives CouldNotFindActivityShowAd. After callbacks are
 * installed, another full-screen ad on top or in progress gives HaveAdFullScreenShowing.
 */
fun AdLoader.showRewardedAd(
    adModel: AdModel,
    listener: AdEventListener?,
    onUserEarnedReward: (amount: Int, type: String) -> Unit,
) {
    val id = (ad as RewardedAd?)?.adUnitId ?: adModel.getIdAutoVariant(0)
    val dispatcher = AdsSDK.adCallbackDispatcher
    val activity = AdsSDK.lastNonAdActivity()

    if (ad == null) {
        dispatcher.onAdOff(adModel, id, AdSDKError.AdHasBeenShowed)
        listener?.onAdOff(adModel, id, AdSDKError.AdHasBeenShowed)

        StorageLogAdUtil.putLog(
            adModel,
            id,
            "onAdOff",
            AdSDKError.AdHasBeenShowed.toString()
        )
        return
    }
    if (activity == null) {
        dispatcher.onAdOff(adModel, id, AdSDKError.CouldNotFindActivityShowAd)
        listener?.onAdOff(adModel, id, AdSDKError.CouldNotFindActivityShowAd)

        StorageLogAdUtil.putLog(
            adModel,
            id,
            "onAdOff",
            AdSDKError.CouldNotFindActivityShowAd.toString()
        )
        return
    }

    // Nếu listener còn tồn tại thì đăng ký.
    listener?.let {
        (ad as RewardedAd?)?.setOnPaidEventListener {
            // Replaces the load-time paid handler, so revenue now also reaches the dispatcher and
            // the storage log; with a null listener the load-time handler stays.
            reportPaidEvent(id, this@showRewardedAd, listener, adModel, it)
        }
    }

    (ad as RewardedAd?)?.apply {
        // Replaces the FullScreenCallback set in loadRewardedAd, so from here on full-screen
        // events go straight to the dispatcher and listener instead of through the load-time
        // listener.
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                AdsSDK.adCallbackDispatcher.onAdClicked(adModel, id)
                listener?.onAdClicked(adModel, id)

                StorageLogAdUtil.putLog(adModel, id, "onAdClicked")
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // Dismissal records the show time and clears the current model set before show,
                // and only then notifies callers.
                lastTimeShow = System.currentTimeMillis()

                AdsSDK.resetAdModel()
                AdsSDK.adCallbackDispatcher.onAdDismissedFullScreenContent(adModel, id)
                listener?.onAdDismissedFullScreenContent(adModel, id)

                StorageLogAdUtil.putLog(
                    adModel,
                    id,
                    "onAdDismissedFullScreenContent"
                )
                // The reference is dropped only when isShowed() returns true; otherwise the ad
                // stays in the loader.
                if (isShowed()) {
                    ad = null
                }
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                super.onAdFailedToShowFullScreenContent(p0)
                // A failed show sets ERROR, keeps the raw error on the loader and clears the model
                // set before show, as dismissal does.
                state = AdStatus.ERROR
                this@showRewardedAd._errorShowAd = p0

                AdsSDK.resetAdModel()
                val error = AdSDKError.FailedToShow(p0)
                AdsSDK.adCallbackDispatcher.onAdFailedToShowFullScreenContent(adModel, id, error)
                listener?.onAdFailedToShowFullScreenContent(adModel, id, error)

                StorageLogAdUtil.putLog(
                    adModel,
                    id,
                    "onAdFailedToShowFullScreenContent",
                    error.toString()
                )
            }

            override fun onAdImpression() {
                super.onAdImpression()
                state = AdStatus.SHOWED
                AdsSDK.adCallbackDispatcher.onAdImpression(adModel, id)
                listener?.onAdImpression(adModel, id)

                StorageLogAdUtil.putLog(adModel, id, "onAdImpression")
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                AdsSDK.adCallbackDispatcher.onAdShowedFullScreenContent(adModel, id)
                listener?.onAdShowedFullScreenContent(adModel, id)

                StorageLogAdUtil.putLog(
                    adModel,
                    id,
                    "onAdShowedFullScreenContent"
                )
            }
        }
    }

    // This check comes after the callbacks are set, so a refused show still leaves the ad with the
    // new handlers. It keeps a second full-screen ad from being shown while one is already up.
    if (AdsSDK.isLastActivityAd() || AdsSDK.isFullScreenAdInProgress) {
        val error = AdSDKError.HaveAdFullScreenShowing
        dispatcher.onAdOff(adModel, id, error)
        listener?.onAdOff(adModel, id, error)

        StorageLogAdUtil.putLog(adModel, id, "onAdOff", error.toString())
        return
    }

    // The model becomes the current one only after every check has passed, just before show;
    // dismissal and show failure both reset it.
    AdsSDK.setAdModel(adModel)

    (ad as RewardedAd?)?.setImmersiveMode(AdSettings.isAdsAllowed())
    (ad as RewardedAd?)?.show(activity) { item ->
        deliverReward(onUserEarnedReward, item)
    }
}

/**
 * Builds the same bundle as onPaidEvent, but sends it to the dispatcher as well as to listener and
 * writes it to the storage log.
 */
private fun reportPaidEvent(
    id: String,
    loader: AdLoader,
    listener: AdEventListener?,
    adModel: AdModel,
    value: AdValue
) {
    val rewardAd = loader.ad as RewardedAd?
    val bundle = AdValueBundler.createBundle(
        adValue = value,
        adUnitId = id,
        adType = "Rewarded",
        responseInfo = rewardAd?.responseInfo
    )
    AdsSDK.adCallbackDispatcher.onAdPaidValueListener(adModel, id, bundle)
    listener?.onAdPaidValueListener(adModel, id, bundle)

    StorageLogAdUtil.putLog(adModel, id, "onAdPaidValueListener")
}

/**
 * Unpacks the RewardItem passed by show into its amount and type and hands both to the caller's
 * callback.
 */
private fun deliverReward(
    onUserEarnedReward: (amount: Int, type: String) -> Unit,
    rewardItem: RewardItem
) {
    val amount = rewardItem.amount
    val type = rewardItem.type
    onUserEarnedReward(amount, type)
}
