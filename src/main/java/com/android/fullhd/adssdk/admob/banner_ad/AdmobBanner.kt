/*
 * Shows a banner ad for a named space inside a caller's container. The space's config is looked up
 * first. If it is missing or unavailable, onAdOff goes to both the SDK-wide callback and the
 * caller's callback, and the event is logged. Otherwise the loader cached for the space is reused
 * or replaced, depending on its status. Whenever loading is still under way, a loading view fills
 * the container and BannerAdDisplay.showBanner runs only once waitAdsLoad reports completion.
 */
package com.android.fullhd.adssdk.admob.banner_ad

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import callback.AdCallback
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.base.AdAttachUI
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdConfig
import com.android.fullhd.adssdk.utils.AdViewUtils
import com.android.fullhd.adssdk.utils.AdsLogger
import com.android.fullhd.adssdk.view.loading.layout.addLoadingView

/**
 * Only the four banner AdTypes listed are handled, and the layout passed to the base class is its
 * loading view resource.
 */
object AdmobBanner : AdAttachUI(
    setOf(
        AdType.BannerAdaptive,
        AdType.Banner300x250,
        AdType.BannerCollapsibleTop,
        AdType.BannerCollapsibleBottom
    ),
    R.layout.layout_loading_view_default_ads_sdk
) {

    fun show(
        space: String,
        adContainer: ViewGroup,
        layoutLoadingRes: Int?,
        forceLoadNewAdIfShowed: Boolean,
        lifecycle: Lifecycle,
        adCallback: AdCallback? = null
    ) {
        showRaw(space, adContainer, layoutLoadingRes, forceLoadNewAdIfShowed, lifecycle, adCallback)
    }

    private fun showRaw(
        space: String,
        adContainer: ViewGroup,
        layoutLoadingRes: Int?,
        forceLoadNewAdIfShowed: Boolean,
        lifecycle: Lifecycle,
        adCallback: AdCallback?
    ) {
        val sdk = AdsSDK

        val adModel = sdk.getAdByEvent(space)

        // With no config there is no ad id, so a placeholder model and an empty id are reported
        // instead.
        if (adModel == null) {
            val adNotDefined = AdModel.provideAdModelNotDefined(space)
            val error = AdSDKError.NotDefineConfig(space)
            sdk.getCallback().onAdOff(adNotDefined, "", error)
            adCallback?.onAdOff(adNotDefined, "", error)
            StorageLogAdUtil.putLog(adNotDefined, "", "onAdOff", error.toString())
            return
        }


        // The id is the first variant's id and serves only for reporting when the ad is off.
        val (isReqAdsRequest, error) = checkAdAvailability(adModel)
        val id = adModel.getIdAutoVariant(0)

        if (!isReqAdsRequest) {
            sdk.getCallback().onAdOff(adModel, id, error)
            adCallback?.onAdOff(adModel, id, error)
            StorageLogAdUtil.putLog(adModel, id, "onAdOff", error.toString())
            return
        }

        val adLoader = getLoader(space)

        // The container is sized for the banner type before any branch runs, so the loading view
        // and the banner both land in a prepared container.
        AdViewUtils.prepareContainer(adContainer, BannerAdTypeMapper.map(adModel.type))

        if (adLoader != null) {
            val state = adLoader.state

            // A loader in ERROR or DESTROYED status cannot be reused and is replaced through
            // loadAndShow.
            val cantUse = listOf(AdStatus.ERROR, AdStatus.DESTROYED)

            if (!cantUse.contains(state)) {
                // While a load is in progress, the loading view covers the container and display
                // waits for the same loader to finish.
                if (state == AdStatus.LOADING) {
                    addLoadingView(adContainer, layoutLoadingRes)
                    adLoader.waitAdsLoad({
                        BannerAdDisplay.showBanner(
                            adLoader, lifecycle, adContainer, adCallback, adModel
                        )
                    })
                } else if (state == AdStatus.LOADED) {
                    BannerAdDisplay.showBanner(adLoader, lifecycle, adContainer, adCallback, adModel)
                } else if (state == AdStatus.SHOWED) {
                    // A banner that was already shown is reused unless a new one is forced or the
                    // reload interval has passed.
                    if (forceLoadNewAdIfShowed != false || needsReload(adLoader)) {
                        loadAndShow(adContainer,
                            layoutLoadingRes,
                            space,
                            adCallback,
                            lifecycle,
                            adModel)
                    } else {
                        BannerAdDisplay.showBanner(
                            adLoader, lifecycle, adContainer, adCallback, adModel
                        )
                    }
                }
            } else {
                loadAndShow(adContainer, layoutLoadingRes, space, adCallback, lifecycle, adModel)
            }
        } else {
            loadAndShow(adContainer, layoutLoadingRes, space, adCallback, lifecycle, adModel)
        }
    }

    private fun loadAndShow(
        adContainer: ViewGroup,
        layoutLoadingRes: Int?,
        space: String,
        adCallback: AdCallback?,
        lifecycle: Lifecycle,
        adModel: AdModel
    ) {
        addLoadingView(adContainer, layoutLoadingRes)

        // The loader is fetched after load, so the lookup sees the loader that this load works
        // with.
        load(space, true, adCallback)

        val adLoader = getLoader(space)
        if (adLoader == null) {
            AdsLogger.logWarning("AdmobBanner",
                "fail to map space with ad loader when loading ad " + "- Space : $space}")
            return
        }

        // Display is deferred until waitAdsLoad invokes the lambda, which then places the banner
        // over the loading view.
        adLoader.waitAdsLoad({ BannerAdDisplay.showBanner(adLoader, lifecycle, adContainer, adCallback, adModel) })
    }

    /**
     * For example, with a 60000 ms interval and a last show 70000 ms ago, 70000 > 60000 gives
     * true, so the banner is reloaded.
     */
    override fun needsReload(adLoader: AdLoader<*>): Boolean {
        return System.currentTimeMillis() - adLoader.lastTimeShow > AdConfig.getReloadIntervalMillis()
    }

    /**
     * This is the load hook used by the base class, and it delegates the actual banner request to
     * BannerAdDisplay.
     */
    override fun requestAd(adLoader: AdLoader<*>, adModel: AdModel, adCallback: AdCallback?) {
        BannerAdDisplay.loadBanner(adLoader, adModel, adCallback)
    }
}
