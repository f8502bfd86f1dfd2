/*
 * Caches loaders for native collapsible and native ads and shows them in a container once the
 * loading rules are satisfied. showAdAsync hands the request to AdsTaskManager, and showAd then
 * resolves the ad model, checks eligibility and branches on the loader state. No loader, ERROR and
 * DESTROYED start a fresh load, LOADING waits on the current load, LOADED shows at once, and
 * SHOWED either reloads or shows again. While loading, an optional popup is shown for
 * NativeCollapsible models and a loading view is added to a container that may be resized.
 * Failures are reported to both the global dispatcher and the listener, and are also written to
 * the storage log.
 */
package ads.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import app.ads.AdConfig
import ads.cache.AdLoaderCache
import ads.listener.AdEventListener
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

object NativeCollapsibleAds : AdLoaderCache(
    setOf(AdType.NativeCollapsible, AdType.Native),
    R.layout.layout_loading_view_default_ads_sdk
) {
    var loadingCount = 0
        private set
    var defaultHeight = 8
        private set

    /**
     * Shows loading popup if enabled and model is NativeCollapsible.
     */
    private fun createPopupWindow(
        isLoadingViewPopup: Boolean,
        adModel: AdModel,
        view: ViewGroup,
        lifecycle: Lifecycle?,
        sizeId: Int?,
        loadingLayoutResId: Int
    ): PopupWindow? {
        // Plain Native models never get a popup, and with the popup flag off the result is null;
        // that null is then passed through to the show call.
        if (!isLoadingViewPopup || adModel.type != AdType.NativeCollapsible) return null
        // A configured expand value takes priority; when no expand key exists, or its value is
        // null, the height falls back to the measured layout.
        val height = if (AdConfig.hasExpandKey(adModel)) {
            AdConfig.getExpandValue(view.context, adModel)
                ?: measureLoadingHeight(view, loadingLayoutResId)
        } else {
            measureLoadingHeight(view, loadingLayoutResId)
        }
        return showLoadingPopup(lifecycle, view, sizeId, height)
    }

    /**
     * Inflates the given layout and returns its minimum height.
     */
    private fun measureLoadingHeight(view: ViewGroup, loadingLayoutResId: Int): Int {
        // The view is inflated without a parent, so only the root's own minimumHeight attribute
        // counts. Callers pass the ad layout id here, so the popup height comes from that layout.
        val layout = LayoutInflater.from(view.context)
            .inflate(loadingLayoutResId, null, false)
        return layout.minimumHeight
    }

    /**
     * Dismisses [popupWindow] if it is non-null.
     */
    private fun dismissWindow(popupWindow: PopupWindow?) {
        popupWindow?.dismiss()
    }

    /**
     * Applies the configured collapse height, if any, then adds the loading view.
     */
    private fun applyLoadingView(adModel: AdModel, view: ViewGroup, sizeId: Int?) {
        if (AdConfig.hasCollapseKey(adModel)) {
            val collapseHeight = AdConfig.getInt(view.context, AdConfig.getCollapseKey(adModel))
            // Only a positive configured height changes the container; for example, 0 leaves the
            // current height as it is.
            if (collapseHeight > 0) {
                // The same params object is changed and then assigned back, and the assignment
                // makes the view lay itself out again.
                view.layoutParams = view.layoutParams.apply { height = collapseHeight }
            }
        }
        view.addLoadingView(sizeId)
    }

    override fun startLoading(
        adLoader: AdLoader,
        adModel: AdModel,
        adEventListener: AdEventListener?,
    ) {
        adLoader.loadAdWithCallback(adModel, adEventListener)
    }

    override fun isLoaderStale(adLoader: AdLoader): Boolean {
        // Both times are in milliseconds. For example, with lastTimeShow 1000, now 5000 and a
        // threshold of 3000, the gap of 4000 is greater, so the loader is stale.
        return (System.currentTimeMillis() - adLoader.lastTimeShow) > AdSettings.lastAdLoadedTime
    }

    fun getPopupWindow(space: String): PopupWindow? {
        // A popup that is showing gets dismissed but is still returned; the result is null when
        // the space has no loader or the loader has no popup.
        val popupWindow = getLoader(space)?.nativesCollapsiblePopupWindow
        if (popupWindow?.isShowing == true) {
            popupWindow.dismiss()
        }
        return popupWindow
    }

    fun showAdAsync(
        space: String,
        nativeCollapsibleContainer: ViewGroup,
        lifecycle: Lifecycle?,
        loadingCount: Int,
        layoutResId: Int = R.layout.hd_ad_native_ads_large_collap_demo,
        sizeId: Int? = null,
        forceReload: Boolean = false,
        isWrapContent: Boolean = false,
        isShowCloseButton: Boolean = false,
        isLoadingViewPopup: Boolean = false,
        adEventListener: AdEventListener? = null
    ) {
        // All arguments are captured in the lambda, so showAd runs through
        // AdsTaskManager.runOrQueue and is not called directly.
        AdsTaskManager.runOrQueue {
            showAd(
                space,
                nativeCollapsibleContainer,
                lifecycle,
                loadingCount,
                layoutResId,
                sizeId,
                forceReload,
                isWrapContent,
                isShowCloseButton,
                isLoadingViewPopup,
                adEventListener
            )
        }
    }

    private fun showAd(
        space: String,
        nativeCollapsibleContainer: ViewGroup,
        lifecycle: Lifecycle?,
        loadingCount: Int,
        layoutResId: Int,
        sizeId: Int?,
        forceReload: Boolean,
        isWrapContent: Boolean,
        isShowCloseButton: Boolean,
        isLoadingViewPopup: Boolean,
        adEventListener: AdEventListener?
    ) {
        val adModel = AdsSDK.getAdModel(space)
        // For an unknown space, a placeholder model is built and reported with an empty request
        // id, and nothing is loaded.
        if (adModel == null) {
            val errorModel = AdModel.provideAdModelNotDefined(space)
            val error = AdSDKError.NotDefineConfig(space)
            AdsSDK.adCallbackDispatcher.onAdOff(errorModel, "", error)
            adEventListener?.onAdOff(errorModel, "", error)
            StorageLogAdUtil.putLog(errorModel, "", "onAdOff", error.toString())
            return
        }

        val (adAvailable, error) = checkEligibility(adModel)
        val adLoader = getLoader(space)
        // The loader's request id is used when it is non-empty; otherwise, for example when there
        // is no loader, variant 0 of the model is used.
        val idRequest = adLoader?.idRequest.orEmpty().ifEmpty { adModel.getIdAutoVariant(0) }

        if (!adAvailable) {
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, idRequest, error)
            adEventListener?.onAdOff(adModel, idRequest, error)
            StorageLogAdUtil.putLog(adModel, idRequest, "onAdOff", error.toString())
            return
        }

        val state = adLoader?.state
        // A missing loader, or one in ERROR or DESTROYED, always goes through a full load, and the
        // forceReload flag is ignored here.
        if (adLoader == null || state in setOf(AdStatus.ERROR, AdStatus.DESTROYED)) {
            loadAndShow(
                space, adEventListener, isLoadingViewPopup, adModel, nativeCollapsibleContainer,
                lifecycle, sizeId, layoutResId, loadingCount, isWrapContent, isShowCloseButton
            )
            return
        }

        when (state) {
            AdStatus.LOADING -> {
                // The loading UI appears before waiting; the first callback shows the ad with this
                // popup, and the second callback only dismisses the popup.
                val popupWindow = createPopupWindow(
                    isLoadingViewPopup, adModel, nativeCollapsibleContainer, lifecycle,
                    sizeId, layoutResId
                )
                applyLoadingView(adModel, nativeCollapsibleContainer, sizeId)

                adLoader.waitAdsLoad(
                    {
                        adLoader.showNativeCollapsibleAd(
                            adModel, nativeCollapsibleContainer, lifecycle,
                            loadingCount, layoutResId, isWrapContent, isShowCloseButton, popupWindow,
                            adEventListener
                        )
                    },
                    {
                        dismissWindow(popupWindow)
                    }
                )
            }

            AdStatus.LOADED -> {
                // No popup is created in this branch, so null is passed.
                adLoader.showNativeCollapsibleAd(
                    adModel, nativeCollapsibleContainer, lifecycle,
                    loadingCount, layoutResId, isWrapContent, isShowCloseButton, null,
                    adEventListener
                )
            }

            AdStatus.SHOWED -> {
                // Reload when forced or when the last show is too old; otherwise show the ad again.
                if (forceReload || isLoaderStale(adLoader)) {
                    loadAndShow(
                        space, adEventListener, isLoadingViewPopup, adModel, nativeCollapsibleContainer,
                        lifecycle, sizeId, layoutResId, loadingCount, isWrapContent, isShowCloseButton
                    )
                } else {
                    adLoader.showNativeCollapsibleAd(
                        adModel, nativeCollapsibleContainer, lifecycle,
                        loadingCount, layoutResId, isWrapContent, isShowCloseButton,
                        null, adEventListener
                    )
                }
            }

            else -> Unit
        }
    }

    private fun loadAndShow(
        space: String,
        adEventListener: AdEventListener?,
        isLoadingViewPopup: Boolean,
        adModel: AdModel,
        nativeCollapsibleContainer: ViewGroup,
        lifecycle: Lifecycle?,
        sizeId: Int?,
        layoutResId: Int,
        loadingCount: Int,
        isWrapContent: Boolean,
        isShowCloseButton: Boolean
    ) {
        // The popup and the loading view are set up before load is called, so they are visible
        // during the request.
        val popupWindow = createPopupWindow(
            isLoadingViewPopup, adModel, nativeCollapsibleContainer, lifecycle,
            sizeId, layoutResId
        )

        applyLoadingView(adModel, nativeCollapsibleContainer, sizeId)

        load(space, true, adEventListener)
        // The loader is looked up again after load, because a loader that did not exist before may
        // have been created by it.
        val loader = getLoader(space)
        if (loader == null) {
            DebugLogger.logError(
                logTag,
                """
               fail to map space with ad loader when loading ad - Space : $space}
            """.trimIndent()
            )
            // Without a loader, the method logs and returns, and no show or dismiss callback is
            // registered.
            return
        }

        loader.waitAdsLoad(
            {
                loader.showNativeCollapsibleAd(
                    adModel, nativeCollapsibleContainer, lifecycle,
                    loadingCount, layoutResId, isWrapContent, isShowCloseButton,
                    popupWindow, adEventListener
                )
            },
            {
                dismissWindow(popupWindow)
            }
        )
    }
}
