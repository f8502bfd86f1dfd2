/*
 * Shows AdMob native ads inside a caller-supplied container, keyed by an ad space name. The public
 * show call passes its work to ActionDispatcher. The dispatched work resolves the space's AdModel
 * and checks availability. It then picks a path from the space's loader state: start a fresh load,
 * wait for the load in progress, or render the ad already held. Loading and rendering are handed
 * to NativeAdShower. The shared singleton instance holds the per-space loaders that getLoader
 * returns.
 */
package com.android.fullhd.adssdk.admob.native_ad

import android.view.ViewGroup
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.base.AdAttachUI
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.ActionDispatcher
import com.android.fullhd.adssdk.utils.AdConfig
import com.android.fullhd.adssdk.utils.AdsLogger
import com.android.fullhd.adssdk.view.loading.layout.addLoadingView
import callback.AdCallback
import layout.AdLayoutHelper

/**
 * Only the shared instance exists, registered for AdType.Native with the SDK's default loading
 * layout.
 */
class AdmobNative private constructor() : AdAttachUI(
    setOf(AdType.Native),
    R.layout.layout_loading_view_default_ads_sdk
) {

    override fun requestAd(
        adLoader: AdLoader<*>,
        adModel: AdModel,
        adCallback: AdCallback?
    ) {
        NativeAdShower.requestAd(adLoader, adModel, adCallback)
    }

    /**
     * Returns true once the time since the last show exceeds the refresh interval, compared in
     * milliseconds. For example, a show 40000 ms ago against a 30000 ms interval needs a reload.
     */
    override fun needsReload(adLoader: AdLoader<*>): Boolean {
        return System.currentTimeMillis() - adLoader.lastTimeShow > AdConfig.getNativeRefreshInterval()
    }

    companion object {
        @JvmField
        val instance: AdmobNative = AdmobNative()
        /**
         * Starts a fresh request for the space and renders it once it arrives. A loading view
         * fills the container in the meantime.
         */
        private fun showRawAd(
            adModel: AdModel,
            adContainer: ViewGroup,
            layoutLoadingRes: Int?,
            space: String,
            adCallback: AdCallback?,
            layoutRes: Int,
            blurMediaImage: Boolean,
        ) {
            // A custom height from the model is converted to pixels and applied to the container
            // before the loading view is added.
            if (AdLayoutHelper.hasCustomHeight(adModel)) {
                val context = adContainer.context
                val height = AdLayoutHelper.toPx(
                    context,
                    AdLayoutHelper.getCustomHeight(adModel)
                )
                // A non-positive converted height leaves the container's existing layout params
                // unchanged.
                if (height > 0) {
                    adContainer.layoutParams =
                        (adContainer.layoutParams as ViewGroup.LayoutParams)
                            .apply { this.height = height
                            }
                }
            }

            adContainer.addLoadingView(layoutLoadingRes)
            // The loader is looked up only after load, so a space that had no loader yet can be
            // found here.
            instance.load(space, true, adCallback)
            val adLoader = instance.getLoader(space)
            // With no loader the method logs and returns, and the loading view stays in the
            // container.
            if (adLoader == null) {
                AdsLogger.log("AdmobNative", "fail to map space with ad loader when loading ad - Space : $space}")
                return
            }
            // NativeAdShower renders into the container once the loader's wait completes.
            adLoader.waitAdsLoad({
                NativeAdShower.showAd(
                    adLoader,
                    adModel,
                    adContainer,
                    layoutRes,
                    blurMediaImage,
                    adCallback
                )
            })
        }
    }

    /**
     * Hiển thị ad lên UI
     * @param space Không gian quảng cáo
     * @param forceLoadNewAdIfShowed Nếu quảng cáo đã loaded nhưng đã hiển thị lên UI rồi, nếu true thì sẽ load 1 quảng cáo mới.
     * @param blurMediaImage Nếu true, ảnh ở media của quảng nạo sẽ bị blur
     * @param adCallback Lắng nghe sự kiện của callback
     */
    fun show(
        space: String,
        adContainer: ViewGroup,
        layoutRes: Int,
        layoutLoadingRes: Int? = null,
        forceLoadNewAdIfShowed: Boolean = false,
        blurMediaImage: Boolean = false,
        adCallback: AdCallback? = null
    ) {
        // All display work runs through ActionDispatcher rather than directly in this call.
        ActionDispatcher.dispatch { displayAd(space, adContainer, layoutRes, layoutLoadingRes, forceLoadNewAdIfShowed, blurMediaImage, adCallback) }
    }

    private fun displayAd(
        space: String,
        adContainer: ViewGroup,
        layoutRes: Int,
        layoutLoadingRes: Int?,
        forceLoadNewAdIfShowed: Boolean,
        blurMediaImage: Boolean,
        adCallback: AdCallback?,
    ) {
        // can dinh model quang cao
        val adModel = AdsSDK.getAdModel(space)

        // A space with no configured model is reported as off with an empty id to both the global
        // and the caller's callback, then logged.
        if (adModel == null) {
            val adModelValue = AdModel.provideAdModelNotDefined(space)
            val adError = AdSDKError.NotDefineConfig(space)
            AdsSDK.getGlobalCallback().onAdOff(adModelValue, "", adError)
            adCallback?.onAdOff(adModelValue, "", adError)
            StorageLogAdUtil.putLog(adModelValue, "", "onAdOff", adError.toString())
            return
        }

        // kiem tra khong gian do da duoc request hay chua, neu chua thi request, neu co thi user show ad
        val (isCanRequest: Boolean, canRequestError: AdSDKError) = checkAdAvailability(adModel)
        val adLoader = getLoader(space)
        // When there is no loader or its id is empty, the model's first auto variant id is used,
        // so later off reports carry an id.
        var idRequest = adLoader?.idRequest ?: ""
        if (idRequest.isEmpty()) {
            idRequest = adModel.getIdAutoVariant(0)
        }
        // A failed availability check reports the returned error as off and stops before any
        // loading view is added.
        if (!isCanRequest) {
            AdsSDK.getGlobalCallback().onAdOff(adModel, idRequest, canRequestError)
            adCallback?.onAdOff(adModel, idRequest, canRequestError)
            StorageLogAdUtil.putLog(adModel, idRequest, "onAdOff", canRequestError.toString())
            return
        }

        val adStatus = adLoader?.state
        // A missing loader or one in ERROR or DESTROYED triggers a new request. A state that
        // matches none of the branches below leaves the container untouched.
        if (adLoader == null || adStatus in setOf(AdStatus.ERROR, AdStatus.DESTROYED)) {
            showRawAd(adModel , adContainer, layoutLoadingRes, space, adCallback, layoutRes, blurMediaImage)
        } else if (adStatus == AdStatus.LOADING) {
            // The request in flight is reused rather than started again; rendering waits for it to
            // finish.
            adContainer.addLoadingView(layoutLoadingRes)
            adLoader.waitAdsLoad({
                NativeAdShower.showAd(
                    adLoader,
                    adModel,
                    adContainer,
                    layoutRes,
                    blurMediaImage,
                    adCallback
                )
            })
        } else if (adStatus == AdStatus.LOADED) {
            NativeAdShower.showAd(
                adLoader,
                adModel,
                adContainer,
                layoutRes,
                blurMediaImage,
                adCallback
            )
        } else if (adStatus == AdStatus.SHOWED) {
            // An ad that was already shown is rendered again unless the caller forces a new one or
            // the refresh interval has passed.
            if (forceLoadNewAdIfShowed || needsReload(adLoader)) {
                showRawAd(adModel , adContainer, layoutLoadingRes, space, adCallback, layoutRes, blurMediaImage)
            } else {
                NativeAdShower.showAd(
                    adLoader,
                    adModel,
                    adContainer,
                    layoutRes,
                    blurMediaImage,
                    adCallback
                )
            }
        }
    }
}
