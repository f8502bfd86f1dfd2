/*
 * Shows AdMob native ads, including a collapsible variant, inside a caller's container, and
 * decides per call whether to load a new ad, wait for one already loading, or reuse a loaded or
 * shown one. The public show hands its arguments to showRaw through ActionDispatcher. showRaw
 * resolves the space's AdModel and loader and reports onAdOff when the space is undefined or
 * disabled; otherwise it routes on the loader state. Loading paths first prepare an optional large
 * popup and a loading view in the container, then waitAdsLoad either shows the ad through
 * NativeCollapsibleHelper or dismisses the popup.
 */
package com.android.fullhd.adssdk.admob.native_collapsible

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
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
import com.google.android.gms.ads.nativead.NativeAd
import callback.AdCallback
import helper.AdLayoutHelper

/**
 * Registered with the base class for both NativeCollapsible and plain Native types, with a default
 * loading layout; the large loading popup below is only created for NativeCollapsible.
 */
object AdmobNativeCollapsible : AdAttachUI<NativeAd>(
    setOf(AdType.NativeCollapsible, AdType.Native),
    R.layout.layout_loading_view_default_ads_sdk
) {
    val defaultHeight: Int = 0
    val defaultMargin: Int = 8

    /**
     * Only wraps showRaw in ActionDispatcher.dispatch, so every check and state decision below
     * runs inside the dispatched block rather than directly in this call.
     */
    fun show(
        space: String,
        adContainer: ViewGroup,
        lifecycle: Lifecycle?,
        layoutRes: Int,
        collapsibleLayoutRes: Int = R.layout.hd_ad_native_ads_large_collap_demo,
        layoutLoadingRes: Int? = null,
        forceLoadNewAdIfShowed: Boolean = false,
        blurMediaImage: Boolean = false,
        isFakeClose: Boolean = false,
        autoShowLoadingLarge: Boolean = false,
        adCallback: AdCallback? = null
    ) {
        ActionDispatcher.dispatch {
            showRaw(
                space,
                adContainer,
                lifecycle,
                layoutRes,
                collapsibleLayoutRes,
                layoutLoadingRes,
                forceLoadNewAdIfShowed,
                blurMediaImage,
                isFakeClose,
                autoShowLoadingLarge,
                adCallback
            )
        }
    }

    private fun showRaw(
        space: String,
        adContainer: ViewGroup,
        lifecycle: Lifecycle?,
        layoutRes: Int,
        collapsibleLayoutRes: Int,
        layoutLoadingRes: Int?,
        forceLoadNewAdIfShowed: Boolean,
        blurMediaImage: Boolean,
        isFakeClose: Boolean,
        autoShowLoadingLarge: Boolean,
        adCallback: AdCallback?
    ) {
        val adSDK = AdsSDK
        val adModel = adSDK.getAdModel(space)
        // An unknown space gets a placeholder model and an empty request id, and is reported to
        // the SDK-wide callback, the caller's callback and the debug log before stopping; nothing
        // is loaded.
        if (adModel == null) {
            val undefinedAd = AdModel.provideAdModelNotDefined(space)
            val error = AdSDKError.NotDefineConfig(space)
            adSDK.getAdCallback().onAdOff(undefinedAd, "", error)
            adCallback?.onAdOff(undefinedAd, "", error)
            StorageLogAdUtil.putLog(undefinedAd, "", "onAdOff", error.toString())
            return
        }

        // The returned error is only used when enable is false, for the onAdOff reports just
        // below.
        val (enable, error) = checkAdAvailability(adModel)
        val loader = getLoader(space)
        var idRequest: String = loader?.idRequest ?: ""
        // With no loader yet, or a loader whose idRequest is empty, the id falls back to the
        // model's first auto variant, so onAdOff reports still carry an id.
        if (idRequest.isEmpty()) {
            idRequest = adModel.getIdAutoVariant(0)
        }

        if (!enable) {
            adSDK.getAdCallback().onAdOff(adModel, idRequest, error)
            adCallback?.onAdOff(adModel, idRequest, error)
            StorageLogAdUtil.putLog(adModel, idRequest, "onAdOff", error.toString())
            return
        }

        val state = loader?.state
        // A missing loader leaves state null and, like ERROR or DESTROYED, triggers a fresh load
        // instead of the state switch.
        if (loader == null || state in setOf(AdStatus.ERROR, AdStatus.DESTROYED)) {
            loadAndShow(
                space,
                adCallback,
                autoShowLoadingLarge,
                adModel,
                adContainer,
                lifecycle,
                layoutLoadingRes,
                collapsibleLayoutRes,
                layoutRes,
                blurMediaImage,
                isFakeClose
            )
            return
        }

        // Only LOADING, LOADED and SHOWED act here; any other state returns silently with no
        // callback.
        when (state) {
            AdStatus.LOADING -> {
                // The popup is created before the container's loading view is added; it is null
                // unless a large loading popup applies, so the dismiss below may do nothing.
                val popup = createLoadingPopup(
                    autoShowLoadingLarge,
                    adModel,
                    adContainer,
                    lifecycle,
                    layoutLoadingRes,
                    collapsibleLayoutRes
                )
                prepareContainer(adModel, adContainer, layoutLoadingRes)
                // The first block runs when the in-flight load succeeds and shows the ad together
                // with the popup; the second only dismisses the popup.
                loader.waitAdsLoad(
                    {
                        NativeCollapsibleHelper.showAd(
                            loader, adModel, adContainer, lifecycle,
                            layoutRes, collapsibleLayoutRes, blurMediaImage, isFakeClose,
                            popup, adCallback
                        )
                    },
                    { popup?.dismiss() }
                )
            }

            // An already loaded ad is shown at once, with no popup and no loading view.
            AdStatus.LOADED -> NativeCollapsibleHelper.showAd(
                loader, adModel, adContainer, lifecycle,
                layoutRes, collapsibleLayoutRes, blurMediaImage, isFakeClose,
                null, adCallback
            )

            AdStatus.SHOWED -> {
                // An already shown ad is reused unless a new one is forced or it has been shown too long
                if (forceLoadNewAdIfShowed || needsReload(loader)) {
                    loadAndShow(
                        space,
                        adCallback,
                        autoShowLoadingLarge,
                        adModel,
                        adContainer,
                        lifecycle,
                        layoutLoadingRes,
                        collapsibleLayoutRes,
                        layoutRes,
                        blurMediaImage,
                        isFakeClose
                    )
                } else {
                    NativeCollapsibleHelper.showAd(
                        loader, adModel, adContainer, lifecycle,
                        layoutRes, collapsibleLayoutRes, blurMediaImage, isFakeClose,
                        null, adCallback
                    )
                }
            }
            
            else -> {}
        }
    }

    /**
     * A configured fixed height is applied to the container only when it resolves to a value above
     * zero; otherwise the existing height stays. The loading view is added in either case.
     */
    private fun prepareContainer(
        adModel: AdModel,
        adContainer: ViewGroup,
        layoutLoadingRes: Int?
    ) {
        if (AdLayoutHelper.hasFixedHeight(adModel)) {
            AdLayoutHelper.resolveHeight(
                adContainer.context,
                AdLayoutHelper.getContainerHeight(adModel)
            ).takeIf { it > 0 }?.let {
                adContainer.layoutParams = (adContainer.layoutParams as ViewGroup.LayoutParams).apply { height = it }
            }
        }
        adContainer.addLoadingView(layoutLoadingRes)
    }

    /**
     * Returns null unless autoShowLoadingLarge is set and the model is NativeCollapsible; for
     * example, a Native model with the flag set gets no popup. The height is the configured
     * collapsible height when present and non-null, otherwise the fallback layout's measured
     * minimum height.
     */
    private fun createLoadingPopup(
        autoShowLoadingLarge: Boolean,
        adModel: AdModel,
        adContainer: ViewGroup,
        lifecycle: Lifecycle?,
        layoutLoadingRes: Int?,
        fallbackHeightLayout: Int
    ): PopupWindow? = if (autoShowLoadingLarge && adModel.type == AdType.NativeCollapsible) {
        AdLayoutHelper.hasCollapsibleHeight(adModel).let { hasValue ->
            val valueHeight = if (!hasValue) {
                measureLayoutHeight(adContainer, fallbackHeightLayout)
            } else {
                AdLayoutHelper.getCollapsibleHeight(adContainer.context, adModel)
                    ?: measureLayoutHeight(adContainer, fallbackHeightLayout)
            }
            NativeCollapsibleHelper.showLoadingPopup(lifecycle, adContainer, layoutLoadingRes, valueHeight)
        }
    } else {
        null
    }

    /**
     * Inflates the layout without a parent and reads minimumHeight, which comes from the layout
     * root's minimum height and is 0 when none is set; the inflated view is discarded.
     */
    private fun measureLayoutHeight(
        adContainer: ViewGroup,
        layoutId: Int
    ): Int {
        val view = LayoutInflater
            .from(adContainer.context)
            .inflate(layoutId, null, false)
        return view.minimumHeight
    }

    /**
     * The popup and loading view are put up before load, so the container shows a loading state
     * while the request runs.
     */
    private fun loadAndShow(
        space: String,
        adCallback: AdCallback?,
        autoShowLoadingLarge: Boolean,
        adModel: AdModel,
        adContainer: ViewGroup,
        lifecycle: Lifecycle?,
        layoutLoadingRes: Int?,
        collapsibleLayoutRes: Int,
        layoutRes: Int,
        blurMediaImage: Boolean,
        isFakeClose: Boolean
    ) {
        val popup = createLoadingPopup(
            autoShowLoadingLarge,
            adModel,
            adContainer,
            lifecycle,
            layoutLoadingRes,
            collapsibleLayoutRes
        )
        prepareContainer(
            adModel,
            adContainer,
            layoutLoadingRes
        )
        load(space, true, adCallback)
        // The loader is looked up after load because it may not exist before this call; if it is
        // still absent, only an error is logged.
        val loader = getLoader(space)
        if (loader == null) {
            AdsLogger.error(
                ContextProvider.provide(),
                "fail to map space with ad loader when loading ad - Space : $space}"
            )
            return
        }
        loader.waitAdsLoad(
            {
                NativeCollapsibleHelper.showAd(
                    loader, adModel, adContainer, lifecycle,
                    layoutRes, collapsibleLayoutRes, blurMediaImage, isFakeClose,
                    popup, adCallback
                )
            },
            { popup?.dismiss() }
        )
    }

    /**
     * The actual request for a NativeAd is delegated to NativeCollapsibleHelper.loadAd with the
     * same loader, model and callback.
     */
    override fun requestAd(
        adLoader: AdLoader<NativeAd>,
        adModel: AdModel,
        adCallback: AdCallback?
    ) {
        NativeCollapsibleHelper.loadAd(
            adLoader,
            adModel,
            adCallback
        )
    }

    /**
     * True when the time since the loader's last show is strictly above the configured interval;
     * with an interval of 30000 ms, a show 45000 ms ago gives true and the SHOWED branch loads
     * anew, while exactly 30000 ms keeps reusing the ad.
     */
    override fun needsReload(adLoader: AdLoader<NativeAd>): Boolean =
        System.currentTimeMillis() - adLoader.lastTimeShow > AdConfig.reloadIntervalMillis()

    /**
     * Dismisses the loader's popup only while it is showing, and returns it either way, or null
     * when the space has no loader or no popup.
     */
    fun dismissLoadingPopup(space: String): PopupWindow? {
        val popup = getLoader(space)?.nativesCollapsiblePopupWindow
        if (popup != null && popup.isShowing) popup.dismiss()
        return popup
    }
}
