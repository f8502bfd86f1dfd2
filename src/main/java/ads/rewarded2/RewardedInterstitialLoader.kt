/*
 * Loads and shows AdMob rewarded interstitial ads for an AdLoader, whose fields (ad, state, error
 * slots, timeout flag, last show time) hold the state the three functions share. loadRewardedAd
 * makes a single request for one ad unit id and turns the SDK callbacks into AdEventListener
 * calls. loadWithFallback drives it. It walks the model's id variants from index 0 and retries
 * with the next id after each load failure. It sends results to the global dispatcher, the
 * caller's listener and the storage log, with one timer over the whole chain. showRewardedAd then
 * works on the stored ad and assigns it a new full-screen callback, so events during display are
 * reported from there rather than through the loading listener.
 */
package ads.rewarded2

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
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ads.listener.AdEventListener

/**
 * Requests one ad for idRequest and reports the outcome only to listener. On success or load
 * failure it leaves state alone, so the caller must set LOADED or ERROR, as loadWithFallback does.
 * The id is stored on the loader before the request so that it matches the request in flight.
 */
fun AdLoader.loadRewardedAd(
    adModel: AdModel,
    idRequest: String,
    timeOut: Long,
    listener: AdEventListener?
) {
    this.idRequest = idRequest
    // The caller's timeout is also used as the HTTP timeout of this request, converted to Int
    // milliseconds.
    val adRequest = AdRequest.Builder().setHttpTimeoutMillis(timeOut.toInt()).build()
    RewardedInterstitialAd.load(
        AdsSDK.application, idRequest, adRequest,
        object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(reward: RewardedInterstitialAd) {
                // The paid listener reads responseInfo from the loader's ad when the event fires,
                // not from reward. By then the assignment below has stored reward in ad, so both
                // are the same ad unless the loader's ad was replaced or cleared in between.
                reward.onPaidEventListener =
                    OnPaidEventListener { adValue: AdValue ->
                        val bundle = AdValueBundler.createBundle(
                            adValue = adValue,
                            idRequest,
                            adType = "Rewarded",
                            responseInfo = (this@loadRewardedAd.ad as RewardedInterstitialAd?)?.responseInfo
                        )
                        listener?.onAdPaidValueListener(adModel, idRequest, bundle)
                    }
                // Forwards display events with this request's model and id. showRewardedAd assigns
                // its own callback before showing, and that callback replaces this one.
                reward.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        listener?.onAdShowedFullScreenContent(adModel, idRequest)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        listener?.onAdDismissedFullScreenContent(adModel, idRequest)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        listener?.onAdClicked(adModel, idRequest)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        listener?.onAdImpression(adModel, idRequest)
                    }

                    // A show failure is the only event in this function that changes state. It
                    // sets ERROR, keeps the raw AdError in _errorShowAd and hands the listener a
                    // FailedToShow wrapper.
                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        super.onAdFailedToShowFullScreenContent(error)
                        this@loadRewardedAd.state = AdStatus.ERROR
                        this@loadRewardedAd._errorShowAd = error
                        val adError = AdSDKError.FailedToShow(error)
                        listener?.onAdFailedToShowFullScreenContent(
                            adModel,
                            idRequest,
                            adError
                        )
                    }
                }

                // The ad is stored before onAdLoaded is sent, so anything reacting to the load can
                // already find it on the loader.
                this@loadRewardedAd.ad = reward
                listener?.onAdLoaded(adModel, idRequest)
            }

            // Keeps the raw LoadAdError on the loader and passes a FailedToLoad wrapper on. When
            // the listener is the one from loadWithFallback, this starts the retry with the next
            // id variant.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Handle the error.
                this@loadRewardedAd._errorLoadAd = adError
                val loadError = AdSDKError.FailedToLoad(adError)
                listener?.onAdFailedToLoad(adModel, idRequest, loadError)
            }
        })
}

/**
 * Loads a rewarded ad by trying the model's id variants in order until one loads, the variants run
 * out or the timer fires. Results go to three sinks: AdsSDK.adCallbackDispatcher, the optional
 * listener and StorageLogAdUtil.
 */
fun AdLoader.loadWithFallback(
    adModel: AdModel,
    timeoutMillis: Long,
    listener: AdEventListener?
) {
    // index is captured by both the timeout lambda and the retry listener, so each one sees the
    // variant currently being tried.
    var index = 0
    var idRequest = adModel.getIdAutoVariant(index)
    // An empty first variant is reported as off with IdAdsNotValidate, to bannerNativeCallback as
    // well. No request is made and no timer is started.
    if (idRequest.isEmpty()) {
        val loadError = AdSDKError.IdAdsNotValidate
        AdsSDK.adCallbackDispatcher.onAdOff(
            adModel,
            idRequest,
            loadError
        )
        this.bannerNativeCallback?.onAdOff(
            adModel,
            idRequest,
            loadError
        )
        StorageLogAdUtil.putLog(
            adModel,
            idRequest,
            "onAdOff",
            loadError.toString()
        )
    } else {
        // LOADING and the start-loading notifications are sent once for the whole chain of
        // variants, not once per retry.
        this.state = AdStatus.LOADING
        AdsSDK.adCallbackDispatcher.onAdStartLoading(adModel, idRequest)
        listener?.onAdStartLoading(adModel, idRequest)
        StorageLogAdUtil.putLog(adModel, idRequest, "onAdStartLoading")
        // When the timer fires, the flag is raised and TimeoutLoad is reported, but the request in
        // flight is not cancelled and state stays LOADING until a later result sets it. The id
        // reported is the variant at the current index; if that variant is empty, the first id is
        // used instead.
        this.startTimeOut(timeoutMillis) {
            this.isTimeoutLoadAds = true
            val errorFailedLoad =
                AdSDKError.TimeoutLoad
            AdsSDK.adCallbackDispatcher.onAdFailedToLoad(
                adModel,
                adModel.getIdAutoVariant(
                    index
                ).ifEmpty {
                    idRequest
                },
                errorFailedLoad
            )
            listener?.onAdFailedToLoad(
                adModel,
                adModel.getIdAutoVariant(index).ifEmpty {
                    idRequest
                },
                errorFailedLoad
            )
            StorageLogAdUtil.putLog(
                adModel,
                adModel.getIdAutoVariant(index).ifEmpty {
                    idRequest
                },
                "onAdFailedToLoad",
                errorFailedLoad.toString()
            )
        }
        // This adapter is handed to loadRewardedAd. It re-dispatches each event to the three sinks
        // and adds the retry, timeout and state handling. Most overrides report the outer adModel,
        // which is the same object loadRewardedAd passes back as adsModel.
        val eventListener: AdEventListener =
            object : AdEventListener {
                override fun onAdStartLoading(adsModel: AdModel, idRequest: String) {
                    super.onAdStartLoading(adsModel, idRequest)
                }

                override fun onAdFailedToLoad(
                    adsModel: AdModel,
                    id: String,
                    adError: AdSDKError?
                ) {
                    super.onAdFailedToLoad(adsModel, id, adError)
                    DebugLogger.logInfo(
                        "AdmobRewardInterExtension",
                        "Failed to load ad " + adModel.adsType + " high floor id " + adModel.getIdAutoVariant(
                            index
                        ) + " in index = " + index + " | " + adError
                    )
                    // Moves to the next variant and retries with this same listener, so the chain
                    // goes on until one id loads or an empty id ends it. Example with variants A,
                    // B, then empty: A fails and index 1 loads B. B fails and index 2 is empty, so
                    // the timer is stopped, state becomes ERROR and B's error is reported.
                    index++
                    adModel.getIdAutoVariant(index).also { idNewRequest ->
                        if (idNewRequest.isNotEmpty()) {
                            DebugLogger.logInfo(
                                "AdmobRewardInterExtension",
                                "Begin load next ad " + adModel.adsType + " high floor id " + idNewRequest + " in index = " + index
                            )
                           // Each retry also gets timeoutMillis as its HTTP timeout, while the
                           // single timer started above keeps running across all retries.
                           this@loadWithFallback.loadRewardedAd(adModel, idNewRequest, timeoutMillis, this)
                        } else {
                            DebugLogger.logInfo(
                                "AdmobRewardInterExtension",
                                "Failed to all id " + adModel.adsType + " of " + adModel.toString()
                            )
                            // Only the last variant's error reaches the sinks. Failures of earlier
                            // variants go only to DebugLogger.
                            this@loadWithFallback.stopTimeOut()
                            this@loadWithFallback.state = AdStatus.ERROR
                            // Nếu quá thời gian timeout thì ko cần trả về cho người dùng.
                            if (!this@loadWithFallback.isTimeoutLoadAds) {
                                AdsSDK.adCallbackDispatcher.onAdFailedToLoad(
                                    adModel,
                                    id,
                                    adError
                                )
                                listener?.onAdFailedToLoad(
                                    adModel,
                                    id,
                                    adError
                                )
                                StorageLogAdUtil.putLog(
                                    adModel,
                                    id,
                                    "onAdFailedToLoad",
                                    adError.toString()
                                )
                            }
                            // The stored ad is dropped, so a later showRewardedAd reports
                            // AdHasBeenShowed instead of showing an earlier ad.
                            this@loadWithFallback.ad = null
                        }
                    }
                }

                override fun onAdSwipeGestureClicked(
                    adsModel: AdModel,
                    id: String
                ) {
                    super.onAdSwipeGestureClicked(adsModel, id)
                    AdsSDK.adCallbackDispatcher.onAdSwipeGestureClicked(
                        adsModel,
                        id
                    )
                    listener?.onAdSwipeGestureClicked(adsModel, id)
                    StorageLogAdUtil.putLog(
                        adsModel,
                        id,
                        "onAdSwipeGestureClicked"
                    )
                }

                override fun onAdClicked(adsModel: AdModel, id: String) {
                    super.onAdClicked(adsModel, id)
                    AdsSDK.adCallbackDispatcher.onAdClicked(adModel, id)
                    listener?.onAdClicked(adModel, id)
                    StorageLogAdUtil.putLog(adModel, id, "onAdClicked")
                }

                override fun onAdDismiss(
                    adsModel: AdModel,
                    idRequest: String,
                    dismissAbleByAdsConfig: Boolean
                ) {
                    super.onAdDismiss(adsModel, idRequest, dismissAbleByAdsConfig)
                }

                override fun onAdClosed(adsModel: AdModel, id: String) {
                    super.onAdClosed(adsModel, id)
                    AdsSDK.adCallbackDispatcher.onAdClosed(adModel, id)
                    listener?.onAdClosed(adModel, id)
                    StorageLogAdUtil.putLog(adModel, id, "onAdClosed")
                }

                override fun onAdOpened(adsModel: AdModel, id: String) {
                    super.onAdOpened(adsModel, id)
                    AdsSDK.adCallbackDispatcher.onAdOpened(adsModel, id)
                    listener?.onAdOpened(adsModel, id)
                    StorageLogAdUtil.putLog(adsModel, id, "onAdOpened")
                }

                override fun onAdLoaded(adsModel: AdModel, id: String) {
                    super.onAdLoaded(adsModel, id)
                    // A success that arrives after the timeout still stops the timer and marks
                    // LOADED, and loadRewardedAd has already stored the ad. The sinks are not
                    // told, because TimeoutLoad was reported to them already.
                    this@loadWithFallback.stopTimeOut()
                    this@loadWithFallback.state = AdStatus.LOADED
                    // Nếu quá thời gian timeout thì ko cần trả về cho người dùng.
                    if (!this@loadWithFallback.isTimeoutLoadAds) {
                        AdsSDK.adCallbackDispatcher.onAdLoaded(
                            adModel,
                            id
                        )
                        listener?.onAdLoaded(adModel, id)
                        StorageLogAdUtil.putLog(adModel, id, "onAdLoaded")
                    }
                }

                override fun onAdImpression(adsModel: AdModel, id: String) {
                    super.onAdImpression(adsModel, id)
                    // An impression moves the loader to SHOWED.
                    this@loadWithFallback.state = AdStatus.SHOWED
                    AdsSDK.adCallbackDispatcher.onAdImpression(adModel, id)
                    listener?.onAdImpression(adModel, id)
                    StorageLogAdUtil.putLog(adModel, id, "onAdImpression")
                }

                override fun onAdPaidValueListener(
                    adsModel: AdModel,
                    id: String,
                    bundle: Bundle
                ) {
                    super.onAdPaidValueListener(adsModel, id, bundle)
                    AdsSDK.adCallbackDispatcher.onAdPaidValueListener(
                        adModel,
                        id,
                        bundle
                    )
                    listener?.onAdPaidValueListener(adModel, id, bundle)
                    StorageLogAdUtil.putLog(
                        adModel,
                        id,
                        "onAdPaidValueListener"
                    )
                }

                override fun onAdShowedFullScreenContent(
                    adsModel: AdModel,
                    id: String
                ) {
                    super.onAdShowedFullScreenContent(adsModel, id)
                    AdsSDK.adCallbackDispatcher.onAdShowedFullScreenContent(
                        adModel,
                        id
                    )
                    listener?.onAdShowedFullScreenContent(adModel, id)
                    StorageLogAdUtil.putLog(
                        adModel,
                        id,
                        "onAdShowedFullScreenContent"
                    )
                }

                override fun onAdDismissedFullScreenContent(
                    adsModel: AdModel,
                    id: String
                ) {
                    super.onAdDismissedFullScreenContent(adsModel, id)
                    AdsSDK.adCallbackDispatcher.onAdDismissedFullScreenContent(
                        adModel,
                        id
                    )
                    listener?.onAdDismissedFullScreenContent(adModel, id)
                    StorageLogAdUtil.putLog(
                        adModel,
                        id,
                        "onAdDismissedFullScreenContent"
                    )
                    // Full-screen ads can be shown only once, so dismissal clears the stored ad.
                    this@loadWithFallback.ad = null
                }

                override fun onAdFailedToShowFullScreenContent(
                    adsModel: AdModel,
                    id: String,
                    adError: AdSDKError?
                ) {
                    super.onAdFailedToShowFullScreenContent(adsModel, id, adError)
                    this@loadWithFallback.state = AdStatus.ERROR
                    // Show failures are also recorded as non-fatal exceptions in Crashlytics, with
                    // the error's text as the message.
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            adError.toString()
                        )
                    )
                    AdsSDK.adCallbackDispatcher.onAdFailedToShowFullScreenContent(
                        adModel,
                        id,
                        adError
                    )
                    listener?.onAdFailedToShowFullScreenContent(adModel, id, adError)
                    StorageLogAdUtil.putLog(
                        adModel,
                        id,
                        "onAdFailedToShowFullScreenContent",
                        adError.toString()
                    )
                }

                override fun onAdOff(adsModel: AdModel, id: String, adError: AdSDKError?) {
                    super.onAdOff(adsModel, id, adError)
                    AdsSDK.adCallbackDispatcher.onAdOff(
                        adsModel,
                        id,
                        adError
                    )
                    listener?.onAdOff(adsModel, id, adError)
                    StorageLogAdUtil.putLog(
                        adsModel,
                        id,
                        "onAdOff",
                        adError.toString()
                    )
                }
            }
        // The first request uses variant 0. Later variants are requested only from
        // onAdFailedToLoad above.
        this.loadRewardedAd(adModel, idRequest, timeoutMillis, eventListener)
    }
}

/**
 * Shows the stored ad on the last non-ad activity and passes the reward's amount and type to
 * onUserEarnedReward. Each refusal is reported as onAdOff with its reason. When the activity is
 * missing or another full-screen ad is up, the stored ad stays available for a later call.
 */
fun AdLoader.showRewardedAd(
    adModel: AdModel,
    listener: AdEventListener?,
    onUserEarnedReward: (Int, String) -> Unit
) {
    // Every event from this call carries the stored ad's unit id, or variant 0 when no ad is
    // stored, so a refusal for a missing ad still has an id.
    val adIdRequest = ((this.ad as RewardedInterstitialAd?)?.adUnitId ?: adModel.getIdAutoVariant(0))
    val lastActivity = AdsSDK.lastNonAdActivity()
         // A null ad is reported as AdHasBeenShowed whether an earlier dismissal cleared it, a
         // failed load chain cleared it or it was never loaded.
         if (this.ad == null) {
        val error = AdSDKError.AdHasBeenShowed
        AdsSDK.adCallbackDispatcher.onAdOff(
            adModel,
            adIdRequest,
            error
        )
        listener?.onAdOff(adModel, adIdRequest, error)
        StorageLogAdUtil.putLog(
            adModel,
            adIdRequest,
            "onAdOff",
            error.toString()
        )
    } else if (lastActivity == null) {
        val error = AdSDKError.CouldNotFindActivityShowAd
        AdsSDK.adCallbackDispatcher.onAdOff(
            adModel,
            adIdRequest,
            error
        )
        listener?.onAdOff(adModel, adIdRequest, error)
        StorageLogAdUtil.putLog(adModel, adIdRequest, "onAdOff", error.toString())
    } else {
        // The paid listener set at load time is replaced only when a listener is given. With a
        // null listener the load-time one stays in place.
        if (listener != null) {
            (this.ad as RewardedInterstitialAd?)?.setOnPaidEventListener { adValue: AdValue ->
                val bundle = AdValueBundler.createBundle(
                    adValue = adValue,
                    adUnitId = adIdRequest,
                    adType = "Rewarded",
                    responseInfo = (this.ad as RewardedInterstitialAd?)?.responseInfo
                )
                AdsSDK.adCallbackDispatcher.onAdPaidValueListener(adModel, adIdRequest, bundle)
                listener.onAdPaidValueListener(adModel, adIdRequest, bundle)
                StorageLogAdUtil.putLog(
                    adModel,
                    adIdRequest,
                    "onAdPaidValueListener"
                )
            }
        }
        (this.ad as RewardedInterstitialAd?)?.fullScreenContentCallback = object :
            FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                AdsSDK.adCallbackDispatcher.onAdShowedFullScreenContent(
                    adModel,
                    adIdRequest
                )
                listener?.onAdShowedFullScreenContent(adModel, adIdRequest)
                StorageLogAdUtil.putLog(
                    adModel,
                    adIdRequest,
                    "onAdShowedFullScreenContent"
                )
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // Đặt lại biến với newTime offset là hiện tại, để reset lại thời gian interval giãn cách với lần show.
                this@showRewardedAd.lastTimeShow = System.currentTimeMillis()
                // resetAdModel undoes the setAdModel done just before show. It runs on both
                // dismissal and show failure.
                AdsSDK.resetAdModel()
                AdsSDK.adCallbackDispatcher.onAdDismissedFullScreenContent(
                    adModel,
                    adIdRequest
                )
                listener?.onAdDismissedFullScreenContent(adModel, adIdRequest)
                StorageLogAdUtil.putLog(
                    adModel,
                    adIdRequest,
                    "onAdDismissedFullScreenContent"
                )
                // The ad is cleared only when isShowed() is true; otherwise it stays stored on the
                // loader.
                if (this@showRewardedAd.isShowed()) {
                    this@showRewardedAd.ad = null
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                // Unlike the load-time callback, this path stores the error but leaves state
                // unchanged.
                this@showRewardedAd._errorShowAd = error
                AdsSDK.resetAdModel()
                val adError = AdSDKError.FailedToShow(error)
                AdsSDK.adCallbackDispatcher.onAdFailedToShowFullScreenContent(
                    adModel,
                    adIdRequest,
                    adError
                )
                listener?.onAdFailedToShowFullScreenContent(
                    adModel,
                    adIdRequest,
                    adError
                )
                StorageLogAdUtil.putLog(
                    adModel,
                    adIdRequest,
                    "onAdFailedToShowFullScreenContent",
                    adError.toString()
                )
            }

            override fun onAdImpression() {
                super.onAdImpression()
                this@showRewardedAd.state = AdStatus.SHOWED
                AdsSDK.adCallbackDispatcher.onAdImpression(adModel, adIdRequest)
                listener?.onAdImpression(adModel, adIdRequest)
                StorageLogAdUtil.putLog(adModel, adIdRequest, "onAdImpression")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                AdsSDK.adCallbackDispatcher.onAdClicked(adModel, adIdRequest)
                listener?.onAdClicked(adModel, adIdRequest)
                StorageLogAdUtil.putLog(adModel, adIdRequest, "onAdClicked")
            }
        }
        // The ad is shown only when the last activity is not an ad and no full-screen ad is in
        // progress. Otherwise HaveAdFullScreenShowing is reported and the ad is kept.
        if (!AdsSDK.isLastActivityAd() && !AdsSDK.isFullScreenAdInProgress) {
            // Immersive mode follows AdSettings.isAdsAllowed(). The SDK invokes the reward lambda
            // with a reward item, and its amount and type are passed on to the caller.
            AdsSDK.setAdModel(adModel)
            (this.ad as RewardedInterstitialAd?)?.setImmersiveMode(AdSettings.isAdsAllowed())
            (this.ad as RewardedInterstitialAd?)?.show(lastActivity) { item ->
                onUserEarnedReward.invoke(item.amount, item.type)
            }
        } else {
            val error = AdSDKError.HaveAdFullScreenShowing
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, adIdRequest, error)
            listener?.onAdOff(adModel, adIdRequest, error)
            StorageLogAdUtil.putLog(adModel, adIdRequest, "onAdOff", error.toString())
        }
    }
}
