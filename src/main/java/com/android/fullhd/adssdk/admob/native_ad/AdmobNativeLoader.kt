/*
 * Shows native ads for a named space inside a container view. requestAd hands the work to
 * AdsTaskManager.runOrQueue. The queued step looks up the space's AdModel and reports onAdOff to
 * the SDK dispatcher, the listener and the debug log when the model is missing or not eligible.
 * Otherwise it uses the cached loader's state to choose between starting a new load, waiting for
 * one in progress, or showing what is already loaded.
 */
package com.android.fullhd.adssdk.admob.native_ad

import android.view.ViewGroup

import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.AdsTaskManager
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.view.loading.layout.addLoadingView

import ads.cache.AdLoaderCache

import ads.listener.AdEventListener

import app.ads.AdConfig

object AdmobNativeLoader : AdLoaderCache(setOf(AdType.Native), R.layout.layout_loading_view_default_ads_sdk) {

    fun requestAd(
        space: String,
        adContainer: ViewGroup,
        layoutAdsRes: Int,
        loadingLayout: Int? = null,
        alwaysLoadNew: Boolean = false,
        forceSkipSameIdChecking: Boolean = false,
        eventListener: AdEventListener? = null
    ) {
        AdsTaskManager.runOrQueue {
            loadAdIntoContainer(
                space,
                adContainer,
                layoutAdsRes,
                loadingLayout,
                alwaysLoadNew,
                forceSkipSameIdChecking,
                eventListener
            )
        }
    }

    private fun loadAdIntoContainer(
        idKey: String,
        frAds: ViewGroup,
        layoutAdsRes: Int,
        loadingLayout: Int?,
        alwaysLoadNew: Boolean,
        forceSkipSameIdChecking: Boolean,
        eventListener: AdEventListener?
    ) {
        AdsSDK.instance.getAdModel(idKey)?.let { adModel ->
            var idRequest = ""

            val (check, reason) = checkEligibility(adModel)

            val adLoader = getLoader(idKey)
            // Prefers the id the cached loader last requested; with no loader or an empty id it
            // falls back to the model's variant at index 0, so the callbacks below get that id.
            idRequest = adLoader?.idRequest ?: ""
            if (idRequest.isEmpty()) {
                idRequest = adModel.getIdAutoVariant(0)
            }

            // An ineligible model stops here after notifying the dispatcher, the listener and the
            // log; nothing is loaded or shown.
            if (!check) {
                AdsSDK.instance.adCallbackDispatcher.onAdOff(adModel, idRequest, reason)
                eventListener?.onAdOff(adModel, idRequest, reason)
                StorageLogAdUtil.putLog(adModel, idRequest, "onAdOff", reason.toString())
                return
            }

            val loaderStatus = adLoader?.state
            // A missing loader, or one in ERROR or DESTROYED state, is not reused, so showAd
            // starts a fresh load.
            if (adLoader == null || loaderStatus in setOf(AdStatus.ERROR, AdStatus.DESTROYED)) {
                showAd(
                    adModel,
                    frAds,
                    loadingLayout,
                    idKey,
                    eventListener = eventListener,
                    layoutAdsRes = layoutAdsRes,
                    forceSkipSameIdChecking = forceSkipSameIdChecking
                )
                return
            }

            when (loaderStatus) {
                // A load is already running, so the loading view shows now and the ad is displayed
                // from the waitAdsLoad callback rather than starting a second load.
                AdStatus.LOADING -> {
                    frAds.addLoadingView(loadingLayout)
                    adLoader.waitAdsLoad({
                        adLoader.showNativeAd(adModel, frAds, layoutAdsRes, forceSkipSameIdChecking, eventListener)
                    })
                }

                AdStatus.LOADED -> {
                    adLoader.showNativeAd(adModel, frAds, layoutAdsRes, forceSkipSameIdChecking, eventListener)
                }

                AdStatus.SHOWED -> {
                    // Load a fresh ad when asked to or when the shown one is stale
                    if (alwaysLoadNew || isLoaderStale(adLoader)) {
                        showAd(
                            adModel,
                            frAds,
                            loadingLayout,
                            idKey,
                            eventListener = eventListener,
                            layoutAdsRes = layoutAdsRes,
                            forceSkipSameIdChecking = forceSkipSameIdChecking
                        )
                    } else {
                        adLoader.showNativeAd(adModel, frAds, layoutAdsRes, forceSkipSameIdChecking, eventListener)
                    }
                }

                else -> { }
            }
        } ?: run {
            // With no model for idKey, a placeholder model and a NotDefineConfig error are
            // reported with an empty request id, since there is no variant to pick.
            val adModelNotDefined = AdModel.provideAdModelNotDefined(idKey)
            val reason = AdSDKError.NotDefineConfig(idKey)
            AdsSDK.instance.adCallbackDispatcher.onAdOff(adModelNotDefined, "", reason)
            eventListener?.onAdOff(adModelNotDefined, "", reason)
            StorageLogAdUtil.putLog(adModelNotDefined, "", "onAdOff", reason.toString())
        }
    }

    private fun showAd(
        adModel: AdModel,
        frAds: ViewGroup,
        loadingView: Int?,
        idKey: String,
        eventListener: AdEventListener?,
        layoutAdsRes: Int,
        forceSkipSameIdChecking: Boolean
    ) {
        // When the model has a space key, the remote int under its space name becomes the
        // container height; zero or negative values leave the height unchanged.
        if (AdConfig.hasSpaceKey(adModel)) {
            val adsHeight =
                AdConfig.getInt(
                    context = frAds.context,
                    keyRemote = AdConfig.getSpaceName(adModel)
                )
            if (adsHeight > 0) {
                val layoutParams = frAds.layoutParams
                layoutParams.height = adsHeight
                frAds.layoutParams = layoutParams
            }
        }

        frAds.addLoadingView(loadingView)
        load(idKey, true, eventListener)

        // getLoader runs after load, so it reads the cache after this load request; if it still
        // finds none, only an error is logged and the loading view added above stays.
        val adLoader = getLoader(idKey)
        if (adLoader == null) {
            DebugLogger.logError("AdmobNative", "fail to map space with ad loader when loading ad - Space : $idKey}")
            return
        }

        adLoader.waitAdsLoad({
            adLoader.showNativeAd(adModel, frAds, layoutAdsRes, forceSkipSameIdChecking, eventListener)
        })
    }

    override fun startLoading(
        adLoader: AdLoader,
        adModel: AdModel,
        eventListener: AdEventListener?
    ) = adLoader.loadNativeAdWithFallback(adModel, eventListener)

    /**
     * Compares milliseconds since lastTimeShow with lastAdLoadedTime; with a limit of 30000, an ad
     * shown 31000 ms ago is stale, so a SHOWED loader gets a new load.
     */
    override fun isLoaderStale(adLoader: AdLoader): Boolean {
        return System.currentTimeMillis() - adLoader.lastTimeShow > AdSettings.instance.lastAdLoadedTime
    }
}
