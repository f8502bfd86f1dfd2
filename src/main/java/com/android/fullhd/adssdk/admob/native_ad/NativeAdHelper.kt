/*
 * Loads Google Mobile Ads native ads into an AdLoader and binds them into a container view.
 * loadNativeAdWithFallback starts at id variant 0 and retries with the next variant on each
 * failure. requestNativeAd builds the SDK loader and stores the returned NativeAd in the loader's
 * ad field. showNativeAd must run only after a load has succeeded, because it reads that field.
 * The loader's bannerNativeCallback, idRequest, state, ad and lastTimeShow are shared by these
 * functions. Each event goes to AdsSDK.adCallbackDispatcher, the optional caller listener and
 * StorageLogAdUtil.
 */
package com.android.fullhd.adssdk.admob.native_ad

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.ads.AdConfig
import app.ads.DynamicLayoutInflater
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.utils.AdValueBundler
import com.android.fullhd.adssdk.utils.DebugLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import app.ext.lastNonAdActivity
import ads.listener.AdEventListener

/**
 * Binds the loaded native ad of this loader into [viewGroup], using a dynamic layout when one is
 * configured for [adModel] and the layout resource [layoutId] otherwise.
 */
fun AdLoader.showNativeAd(
    adModel: AdModel,
    viewGroup: ViewGroup,
    layoutId: Int,
    isLayout1: Boolean,
    callback: AdEventListener?
) {
    // checkAccept returns whether this ad may run plus the reason when it may not; a refusal is
    // reported as an off event and nothing is inflated.
    val (isAllow, adSDKError) = adModel.checkAccept()

    if (!isAllow) {
        // When no request has been made yet, idRequest is empty, so the first id variant is
        // reported instead.
        val idAds = idRequest.ifEmpty { adModel.getIdAutoVariant(0) }
        AdsSDK.adCallbackDispatcher.onAdOff(adModel, idAds, adSDKError)
        callback?.onAdOff(adModel,idAds, adSDKError)
        StorageLogAdUtil.putLog(adModel, idAds, "onAdOff", adSDKError.toString())
        return
    }
    // Stored on the loader so that handlePaidEvent, which runs later from the SDK, reaches the
    // caller's listener.
    bannerNativeCallback = callback

    // Precondition: a NativeAd must already be loaded; this cast sits outside the try, so a null
    // or non-native ad throws to the caller.
    val nativeAd = ad!! as NativeAd
    try {
        nativeAd.setOnPaidEventListener { adValue ->
            handlePaidEvent(this, nativeAd, adModel, adValue)
        }

        val context = viewGroup.context
        val inflater = DynamicLayoutInflater(context)

        var contentView: View
        var hasFirebaseLayout = false

        // The remote layout is used only when inflating it succeeds; any exception falls back to
        // layoutId, leaving hasFirebaseLayout false so the resource-based populate path runs.
        if (AdConfig.hasSpaceKey(adModel)) {
            try {
                val root = inflater.inflateFromRemoteConfig(
                    AdConfig.getSpaceName(adModel)
                )
                val dynamicLayout = root
                hasFirebaseLayout = true
                contentView = dynamicLayout
            } catch (e: Exception) {
                e.printStackTrace()
                contentView = inflateLayout(viewGroup, layoutId)
            }
        } else {
            contentView = inflateLayout(viewGroup, layoutId)
        }

        // The NativeAdView takes the last non-ad activity as its context when there is one,
        // otherwise the application.
        val wrapper = AdsSDK.lastNonAdActivity()
        val appCtx: Context = wrapper ?: AdsSDK.application
        val adView = NativeAdView(appCtx)
        adView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // A view can have only one parent, so addView below would throw if contentView were still
        // attached elsewhere.
        val parent: ViewParent? = contentView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(contentView)
        }

        // Views holding an ad served through the Facebook mediation adapter do not save their state
        try {
            // The adapter lookup has its own try so that a failure here does not stop the ad from
            // being shown.
            val responseInfo = nativeAd.responseInfo
            val fbAdapterResponse = responseInfo?.adapterResponses?.find {
                it.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter"
            }
            if (fbAdapterResponse != null) {
                contentView.isSaveEnabled = false
                contentView.isSaveFromParentEnabled = false
                adView.isSaveEnabled = false
                adView.isSaveFromParentEnabled = false
                viewGroup.isSaveEnabled = false
                viewGroup.isSaveFromParentEnabled = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adView.addView(contentView)
        // Clears any previously shown ad before the new one is added.
        viewGroup.removeAllViews()

        // hasFirebaseLayout decides which populate routine fills the asset views, since the two
        // layouts come from different inflaters.
        if (hasFirebaseLayout) {
            populateNativeAdWithLayout(nativeAd, adView, inflater, isLayout1)
        } else {
            populateNativeAd(nativeAd, adView, isLayout1)
        }
        // Called after the asset views are populated so the ad is attached to a view that already
        // holds them.
        adView.setNativeAd(nativeAd)

        // The container takes the dynamic layout's root height only when it is positive; a height
        // of 0 leaves the container's own height unchanged.
        if (hasFirebaseLayout && inflater.getRootHeight() > 0) {
            viewGroup.layoutParams = viewGroup.layoutParams.apply {
                height = inflater.getRootHeight()
            }
        }

        viewGroup.addView(adView)

    } catch (e: Exception) {
        // Failures during binding are only printed; if they happen after removeAllViews, the
        // container stays empty.
        e.printStackTrace()
    }
}

/**
 * Inflating with a null root means the layout's root layout_ attributes are not applied; the
 * NativeAdView wrapper supplies MATCH_PARENT params instead.
 */
private fun inflateLayout(adContainer: ViewGroup, layoutId: Int): View {
    return LayoutInflater.from(adContainer.context).inflate(
        layoutId, null, false
    )
}

/**
 * Forwards a paid event of [nativeAd] to the SDK callback and the loader's callback, and logs it.
 */
private fun handlePaidEvent(
    adLoader: AdLoader,
    nativeAd: NativeAd,
    adModel: AdModel,
    adValue: AdValue
){
    // The bundle is labelled "Native" and carries the response info so the paid value can be
    // attributed to the serving network.
    val bundle = AdValueBundler.createBundle(
        adValue, adLoader.idRequest, "Native",
        nativeAd.responseInfo
    )
    val mainCallback = AdsSDK.adCallbackDispatcher
    val nativeCallback = adLoader.bannerNativeCallback
    // idRequest is overwritten by requestNativeAd on every attempt, so this is the id that
    // actually served the ad.
    val slotId = adLoader.idRequest
    mainCallback.onAdPaidValueListener(adModel, slotId, bundle)
    nativeCallback?.onAdPaidValueListener(adModel, slotId, bundle)
    StorageLogAdUtil.putLog(adModel, slotId, "onAdPaidValueListener")
}

/**
 * Loads a native ad for [adModel], moving on to the next id variant each time a request fails.
 */
fun AdLoader.loadNativeAdWithFallback(
    adModel: AdModel,
    callback: AdEventListener?
) {
    // Saved first so that the off path below can also reach the caller's listener.
    bannerNativeCallback = callback
    var currentIndex = 0
    // Variant 0 is tried first; later variants are only requested from the failure handler.
    val currentId = adModel.getIdAutoVariant(currentIndex)

    // An empty first id means nothing is configured, so IdAdsNotValidate is reported and no
    // request is made.
    if (currentId.isEmpty()) {
        val cb = AdsSDK.adCallbackDispatcher
        val nativeCallback = bannerNativeCallback
        val error = AdSDKError.IdAdsNotValidate
        cb.onAdOff(adModel, currentId, error)
        nativeCallback?.onAdOff(adModel, currentId, error)
        StorageLogAdUtil.putLog(adModel, currentId, "onAdOff", error.toString())
        return
    }

    idRequest = currentId
    // The state is LOADING from here until the listener sets LOADED, SHOWED or ERROR.
    state = AdStatus.LOADING
    val cb = AdsSDK.adCallbackDispatcher
    val nativeCallback = bannerNativeCallback
    cb.onAdStartLoading(adModel, currentId)
    nativeCallback?.onAdStartLoading(adModel, currentId)
    StorageLogAdUtil.putLog(adModel, currentId, "onAdStartLoading")

    // This listener object is passed again on every retry, so the captured currentIndex keeps
    // counting across attempts.
    requestNativeAd(adModel, currentId, object : AdEventListener {
        override fun onAdLoaded(adsModel: AdModel, id: String) {
            super.onAdLoaded(adsModel, id)
            this@loadNativeAdWithFallback.state = AdStatus.LOADED
            val cb = AdsSDK.adCallbackDispatcher
            val nativeCallback = this@loadNativeAdWithFallback.bannerNativeCallback
            cb.onAdLoaded(adModel, id)
            nativeCallback?.onAdLoaded(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdLoaded")
        }

        override fun onAdFailedToLoad(adsModel: AdModel, id: String, adsError: AdSDKError?) {
            super.onAdFailedToLoad(adsModel, id, adsError)
            DebugLogger.logInfo(
                "AdmobNativeExt",
                "Failed to load ad ${adModel.adsType} high floor id ${adModel.getIdAutoVariant(currentIndex)} in index = $currentIndex | $adsError"
            )
            // Example: if variant 0 fails, index becomes 1; if variant 1 is empty, the state
            // becomes ERROR and the failure is reported once with the id that just failed.
            currentIndex++
            val nextId = adModel.getIdAutoVariant(currentIndex)
            if (nextId.isNotEmpty()) {
                DebugLogger.logInfo(
                    "AdmobNativeExt",
                    "Begin load next ad ${adModel.adsType} high floor id $nextId in index = $currentIndex"
                )
                this@loadNativeAdWithFallback.requestNativeAd(adModel, nextId, this)
            } else {
                this@loadNativeAdWithFallback.state = AdStatus.ERROR
                DebugLogger.logInfo("AdmobNativeExt", "Failed to all id ${adModel.adsType} of ${adModel.toString()}")
                val cb = AdsSDK.adCallbackDispatcher
                val nativeCallback = this@loadNativeAdWithFallback.bannerNativeCallback
                cb.onAdFailedToLoad(adModel, id, adsError)
                nativeCallback?.onAdFailedToLoad(adModel, id, adsError)
                StorageLogAdUtil.putLog(adModel, id, "onAdFailedToLoad", adsError.toString())
            }
        }

        override fun onAdClicked(adsModel: AdModel, id: String) {
            super.onAdClicked(adsModel, id)
            val cb = AdsSDK.adCallbackDispatcher
            val nativeCallback = this@loadNativeAdWithFallback.bannerNativeCallback
            cb.onAdClicked(adModel, id)
            nativeCallback?.onAdClicked(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdClicked")
        }

        override fun onAdClosed(adsModel: AdModel, id: String) {
            super.onAdClosed(adsModel, id)
            val cb = AdsSDK.adCallbackDispatcher
            val nativeCallback = this@loadNativeAdWithFallback.bannerNativeCallback
            cb.onAdClosed(adModel, id)
            nativeCallback?.onAdClosed(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdClosed")
        }

        override fun onAdImpression(adsModel: AdModel, id: String) {
            super.onAdImpression(adsModel, id)
            // An impression marks the loader SHOWED and overwrites lastTimeShow, which
            // storeNativeAd had set to the load time.
            this@loadNativeAdWithFallback.state = AdStatus.SHOWED
            val cb = AdsSDK.adCallbackDispatcher
            val nativeCallback = this@loadNativeAdWithFallback.bannerNativeCallback
            cb.onAdImpression(adModel, id)
            nativeCallback?.onAdImpression(adModel, id)
            StorageLogAdUtil.putLog(adModel, id, "onAdImpression")

            this@loadNativeAdWithFallback.lastTimeShow = System.currentTimeMillis()
        }

        override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {
            super.onAdPaidValueListener(adsModel, id, bundle)
            val cb = AdsSDK.adCallbackDispatcher
            val nativeCallback = this@loadNativeAdWithFallback.bannerNativeCallback
            cb.onAdPaidValueListener(adModel, id, bundle)
            nativeCallback?.onAdPaidValueListener(adModel, id, bundle)
            StorageLogAdUtil.putLog(adModel, id, "onAdPaidValueListener")
        }
    })
}

fun AdLoader.requestNativeAd(
    adModel: AdModel,
    idRequest: String,
    callback: AdEventListener?
) {
    // The SDK loader is built with the application context, independent of any activity.
    val adLoaderBuilder =
        com.google.android.gms.ads.AdLoader.Builder(AdsSDK.application, idRequest)

    // The loaded ad is stored on the loader here, which is what showNativeAd later reads.
    adLoaderBuilder.forNativeAd {
        storeNativeAd(this@requestNativeAd, it)
    }

    adLoaderBuilder.withAdListener(object : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            // The raw LoadAdError is kept on the loader before it is wrapped for the callback.
            this@requestNativeAd._errorLoadAd = adError
            val error = AdSDKError.FailedToLoad(adError)
            callback?.onAdFailedToLoad(adModel, idRequest, error)
        }

        override fun onAdClicked() {
            callback?.onAdClicked(adModel, idRequest)
        }

        override fun onAdClosed() {
            callback?.onAdClosed(adModel, idRequest)
        }

        override fun onAdImpression() {
            // The state is set here as well, so it becomes SHOWED even when callback is null.
            this@requestNativeAd.state = AdStatus.SHOWED
            callback?.onAdImpression(adModel, idRequest)
        }

        override fun onAdLoaded() {
            callback?.onAdLoaded(adModel, idRequest)
        }

        override fun onAdOpened() {
            callback?.onAdOpened(adModel, idRequest)
        }

        override fun onAdSwipeGestureClicked() {
            super.onAdSwipeGestureClicked()
            callback?.onAdSwipeGestureClicked(adModel, idRequest)
        }
    })

    // Video assets start muted.
    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
    val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

    adLoaderBuilder.withNativeAdOptions(adOptions)

    val adLoaderBuilt: com.google.android.gms.ads.AdLoader = adLoaderBuilder.build()

    // The loader's idRequest is updated before loadAd so that events and paid values from this
    // request report this id.
    this.idRequest = idRequest
    adLoaderBuilt.loadAd(AdRequest.Builder().build())
}

/**
 * Saves the ad and sets lastTimeShow to the load time; a later impression replaces that value.
 */
private fun storeNativeAd(adLoader: AdLoader, nativeAd: NativeAd) {
    adLoader.ad = nativeAd

    val nowTime = System.currentTimeMillis()

    adLoader.lastTimeShow = nowTime
}
