/*
 * Loads, retries and shows Google native ads for an AdLoader, as a collapsed inline view and, for
 * the NativeCollapsible type, also an expanded popup. loadAdWithCallback walks the model's ad unit
 * ids in index order through requestNativeAd until one loads. The loaded NativeAd, idRequest,
 * state and lastTimeShow are kept on the AdLoader. showNativeCollapsibleAd must run after a
 * successful load: it reads that stored ad, wires paid-event reporting, then calls
 * showNativeAdView for the collapsed layout and then the expanded one. showLoadingPopup returns a
 * placeholder popup that is also closed when the expanded popup is dismissed. Load, show, paid and
 * dismiss events are each reported to AdsSDK.adCallbackDispatcher, bannerNativeCallback and
 * StorageLogAdUtil.
 */
package ads.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdConfig
import app.ads.DynamicLayoutInflater
import ads.listener.AdEventListener
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.admob.native_ad.populateNativeAd
import com.android.fullhd.adssdk.admob.native_ad.populateNativeAdWithLayout
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdResponseHelper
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

/**
 * Tag for this file's DebugLogger calls, except the load-failure error in requestNativeAd, which
 * logs under "Native".
 */
val logTag = "AdmobNativeCollapsibleAdLoader"

/**
 * layoutRes builds the inline view and layoutExpandRes builds the popup. popupWindow is the
 * loading popup, which is dismissed together with the expanded popup. If checkAccept refuses,
 * nothing is shown and onAdOff is reported instead.
 */
fun AdLoader.showNativeCollapsibleAd(
    adModel: AdModel,
    viewGroup: ViewGroup,
    lifecycle: Lifecycle?,
    @LayoutRes layoutRes: Int,
    @LayoutRes layoutExpandRes: Int,
    isClosable: Boolean,
    isShowed: Boolean,
    popupWindow: PopupWindow?,
    callbackListener: AdEventListener?
) {
    // error is read only in the refusal branch below.
    val (isAccept, error) = adModel.checkAccept()
    if (isAccept) {
        bannerNativeCallback = callbackListener
        // Precondition: ad must already hold a NativeAd, as stored by requestNativeAd. The !! and
        // the cast sit outside the try, so a missing or non-native ad throws to the caller instead
        // of being caught below.
        val nativeAd = ad!! as NativeAd
        try {
            // Paid events are wired at show time rather than in requestNativeAd. idRequest is read
            // when the event fires, so it names the unit id of the latest request.
            nativeAd.setOnPaidEventListener { adValue: AdValue ->
                val adValueBundle = AdValueBundler.createBundle(
                    adValue,
                    idRequest,
                    "Native",
                    nativeAd.responseInfo
                )

                AdsSDK.adCallbackDispatcher
                    .onAdPaidValueListener(adModel, idRequest, adValueBundle)
                bannerNativeCallback?.onAdPaidValueListener(
                    adModel,
                    idRequest,
                    adValueBundle
                )
                StorageLogAdUtil.putLog(
                    adsModel = adModel,
                    idRequest = idRequest,
                    status = "onAdPaidValueListener",
                )
            }

            // Views of ads mediated through Facebook do not save or restore their state
            var saveStateEnabled = true
            // Mediation through Facebook is detected by matching the adapter class name among the
            // response's adapter responses. Any exception while reading the response info leaves
            // saving enabled.
            try {
                val responseInfo = nativeAd.responseInfo
                val facebookResponse = responseInfo?.adapterResponses?.firstOrNull { response ->
                    response.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter"
                }
                // The flags are cleared on the host group here, and the same value is passed on so
                // showNativeAdView clears them on the inner views as well.
                if (facebookResponse != null) viewGroup.apply {
                    saveStateEnabled = false
                    isSaveEnabled = false
                    isSaveFromParentEnabled = false
                }
            } catch (e: Exception) {
                saveStateEnabled = true
            }

            // The collapsed view is built first: it clears the group and places the inline ad. The
            // expanded call that follows then anchors its popup on that same group.
            showNativeAdView(
                lifecycle = lifecycle,
                layoutRes = layoutRes,
                ad = nativeAd,
                group = viewGroup,
                saveStateEnabled = saveStateEnabled,
                isClosable = isClosable,
                loadingPopupWindow = popupWindow,
                adModel = adModel,
                isExpanded = false,
                isShowed = false
            )
            // Only NativeCollapsible gets the expanded popup; other types stop at the inline view.
            // Both views bind the same NativeAd object.
            if (adModel.type == AdType.NativeCollapsible) showNativeAdView(
                lifecycle = lifecycle,
                layoutRes = layoutExpandRes,
                ad = nativeAd,
                group = viewGroup,
                saveStateEnabled = saveStateEnabled,
                isClosable = isClosable,
                loadingPopupWindow = popupWindow,
                adModel = adModel,
                isExpanded = true,
                isShowed = isShowed
            )
        } catch (e: Exception) {
            // Exceptions while building views are printed and dropped; no failure callback is
            // sent.
            e.printStackTrace()
        }
    } else {
        // Before any request has been made, idRequest is empty, so the first variant id (index 0)
        // is reported instead.
        val id = idRequest.ifEmpty {
            adModel.getIdAutoVariant(0)
        }
        AdsSDK.adCallbackDispatcher
            .onAdOff(adModel, id, error)
        callbackListener?.onAdOff(adModel, id, error)
        StorageLogAdUtil.putLog(
            adsModel = adModel,
            idRequest = id,
            status = "onAdOff",
            message = error.toString()
        )
    }
}


/**
 * Starts a load that falls back across ad unit ids: index 0 first, then the next index after each
 * failure, until one loads or the next id is null or empty. The callback is stored first so that
 * an early refusal also reaches it.
 */
fun AdLoader.loadAdWithCallback(
    adModel: AdModel,
    callbackListener: AdEventListener?
) {
    bannerNativeCallback = callbackListener
    // The listener below captures index and advances it on each failure, so it tracks which
    // variant is in flight across retries.
    var index = 0
    val id = adModel.getIdAutoVariant(index)
    // With no usable first id, IdAdsNotValidate is reported as onAdOff and neither state nor
    // idRequest is touched.
    if (id.isNullOrEmpty()) {
        val error = AdSDKError.IdAdsNotValidate
        AdsSDK.adCallbackDispatcher
            .onAdOff(adModel, id, error)
        bannerNativeCallback?.onAdOff(adModel, id, error)
        StorageLogAdUtil.putLog(
            adsModel = adModel,
            idRequest = id,
            status = "onAdOff",
            message = error.toString()
        )
        return
    }
    idRequest = id
    state = AdStatus.LOADING
    AdsSDK.adCallbackDispatcher
        .onAdStartLoading(adModel, id)
    bannerNativeCallback?.onAdStartLoading(adModel, id)
    StorageLogAdUtil.putLog(
        adsModel = adModel,
        idRequest = id,
        status = "onAdStartLoading"
    )
    // The same listener object is passed again on every retry (as this), so its captured index
    // keeps counting. Its callbacks report the outer adModel rather than the model parameter.
    requestNativeAd(
        adModel, id,
        object : AdEventListener {
            // Here id is the unit id that just failed, because requestNativeAd passes its own
            // idRequest back.
            override fun onAdFailedToLoad(model: AdModel, id: String, error: AdSDKError?) {
                super.onAdFailedToLoad(model, id, error)
                DebugLogger.logInfo(
                    logTag,
                    "Failed to load ad ${adModel.adsType} high floor id ${
                        adModel.getIdAutoVariant(
                            index
                        )
                    } in index = $index | $error"
                )
                // Example: variants A and B. A fails, index becomes 1 and B is requested. B fails,
                // index becomes 2, the id there is null or empty, so state becomes ERROR and the
                // failure is reported with B's id and error. Intermediate failures are only
                // logged, never dispatched.
                val nextIndex = ++index
                val nextItemId = adModel.getIdAutoVariant(nextIndex)
                if (!nextItemId.isNullOrEmpty()) {
                    DebugLogger.logInfo(
                        logTag,
                        "Begin load next ad ${adModel.adsType} high floor id $nextItemId in index = $index"
                    )
                    requestNativeAd(adModel, nextItemId, this)
                } else {
                    // ERROR is reached only after the last variant in the sequence has failed.
                    state = AdStatus.ERROR
                    DebugLogger.logInfo(
                        logTag,
                        "Failed to all id ${adModel.adsType} of $adModel"
                    )
                    AdsSDK.adCallbackDispatcher
                        .onAdFailedToLoad(adModel, id, error)
                    bannerNativeCallback?.onAdFailedToLoad(adModel, id, error)
                    StorageLogAdUtil.putLog(
                        adsModel = adModel,
                        idRequest = id,
                        status = "onAdFailedToLoad",
                        message = error.toString()
                    )
                }
            }

            override fun onAdImpression(model: AdModel, id: String) {
                super.onAdImpression(model, id)
                // requestNativeAd's own onAdImpression has already set SHOWED before this runs.
                // lastTimeShow is then replaced with the impression time, overwriting the load
                // time.
                state = AdStatus.SHOWED
                AdsSDK.adCallbackDispatcher
                    .onAdImpression(adModel, id)
                bannerNativeCallback?.onAdImpression(adModel, id)
                StorageLogAdUtil.putLog(
                    adsModel = adModel,
                    idRequest = id,
                    status = "onAdImpression"
                )
                lastTimeShow = System.currentTimeMillis()
            }

            override fun onAdClicked(model: AdModel, id: String) {
                super.onAdClicked(model, id)
                AdsSDK.adCallbackDispatcher
                    .onAdClicked(adModel, id)
                bannerNativeCallback?.onAdClicked(adModel, id)
                StorageLogAdUtil.putLog(
                    adsModel = adModel,
                    idRequest = id,
                    status = "onAdClicked"
                )

            }

            override fun onAdClosed(model: AdModel, id: String) {
                super.onAdClosed(model, id)
                AdsSDK.adCallbackDispatcher
                    .onAdClosed(adModel, id)
                bannerNativeCallback?.onAdClosed(adModel, id)
                StorageLogAdUtil.putLog(
                    adsModel = adModel,
                    idRequest = id,
                    status = "onAdClosed"
                )

            }


            override fun onAdDismiss(model: AdModel, id: String, dismissFlag: Boolean) {
                super.onAdDismiss(model, id, dismissFlag)
                AdsSDK.adCallbackDispatcher
                    .onAdDismiss(adModel, id, dismissFlag)
                bannerNativeCallback?.onAdDismiss(adModel, id, dismissFlag)
                StorageLogAdUtil.putLog(
                    adsModel = adModel,
                    idRequest = id,
                    status = "onAdDismiss",
                )

            }


            override fun onAdLoaded(model: AdModel, id: String) {
                super.onAdLoaded(model, id)
                // The NativeAd object itself is stored separately, by the forNativeAd callback in
                // requestNativeAd.
                state = AdStatus.LOADED
                AdsSDK.adCallbackDispatcher
                    .onAdLoaded(adModel, id)
                bannerNativeCallback?.onAdLoaded(adModel, id)
                StorageLogAdUtil.putLog(
                    adsModel = adModel,
                    idRequest = id,
                    status = "onAdLoaded"
                )

            }

            override fun onAdPaidValueListener(model: AdModel, id: String, bundle: Bundle) {
                super.onAdPaidValueListener(model, id, bundle)
                AdsSDK.adCallbackDispatcher
                    .onAdPaidValueListener(adModel, id, bundle)
                bannerNativeCallback?.onAdPaidValueListener(adModel, id, bundle)
                StorageLogAdUtil.putLog(
                    adsModel = adModel,
                    idRequest = id,
                    status = "onAdPaidValueListener",
                )

            }
        })
}


/**
 * Issues one Google native ad request for a single unit id and turns Google's AdListener callbacks
 * into AdEventListener calls tagged with adModel and that id. It does not retry; fallback is
 * driven by the listener the caller passes. Video assets are requested to start muted.
 */
fun AdLoader.requestNativeAd(
    adModel: AdModel,
    idRequest: String,
    adListener: AdEventListener?
) {
    com.google.android.gms.ads.AdLoader.Builder(AdsSDK.application, idRequest)
        .forNativeAd { ad ->
            this.ad = ad
            // lastTimeShow is first set at load time; a later impression in loadAdWithCallback
            // overwrites it.
            this.lastTimeShow = System.currentTimeMillis()
        }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The raw LoadAdError is kept on the AdLoader, while the listener receives it
                // wrapped in AdSDKError.FailedToLoad.
                this@requestNativeAd._errorLoadAd = adError
                adListener?.onAdFailedToLoad(adModel, idRequest, AdSDKError.FailedToLoad(adError))
                DebugLogger.logError("Native", "load fail ${adError.message}")
            }

            override fun onAdClicked() {
                adListener?.onAdClicked(adModel, idRequest)
            }

            override fun onAdClosed() {
                adListener?.onAdClosed(adModel, idRequest)
            }

            override fun onAdImpression() {
                // State becomes SHOWED here even when adListener is null.
                state = AdStatus.SHOWED
                adListener?.onAdImpression(adModel, idRequest)
            }

            override fun onAdLoaded() {
                adListener?.onAdLoaded(adModel, idRequest)
            }

            override fun onAdOpened() {
                adListener?.onAdOpened(adModel, idRequest)
            }

            override fun onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked()
                adListener?.onAdSwipeGestureClicked(adModel, idRequest)
            }
        })
        .withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(
                VideoOptions.Builder().setStartMuted(true).build(),
            ).build(),
        )
        .build().also {
            // idRequest is assigned after build and before loadAd, so it already names this unit
            // id when any callback from this request runs.
            this@requestNativeAd.idRequest = idRequest
        }.loadAd(AdRequest.Builder().build())

}


/**
 * Shows a placeholder popup over the bottom height pixels of viewGroup and returns it, so the
 * caller can pass it to showNativeCollapsibleAd. A null layoutRes selects the SDK's default
 * loading layout.
 */
fun showLoadingPopup(
    lifecycle: Lifecycle?,
    viewGroup: ViewGroup,
    @LayoutRes layoutRes: Int?,
    height: Int
): PopupWindow {
    val _layoutRes = layoutRes ?: R.layout.layout_loading_view_default_ads_sdk
    // The view is inflated with no parent, so its MATCH_PARENT params are set here by hand.
    val popupView = LayoutInflater.from(viewGroup.context).inflate(_layoutRes, null, false).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
        inputMethodMode = NativeCollapsibleAds.loadingCount
    }
    // countClick lives in the closure: the first tap is absorbed and the second dismisses the
    // popup.
    var countClick = 0
    val numberClickToClose = 2
    popupView.setOnClickListener {
        countClick++
        if (countClick >= numberClickToClose) {
            if (popupWindow.isShowing) popupWindow.dismiss()
        }
    }
    // Posting defers the show until the group's message queue runs. If the group is still detached
    // by then, this call never shows the popup, but the popup is still returned.
    viewGroup.post {
        if (viewGroup.isAttachedToWindow) {
            // showAsDropDown places the popup's top at the anchor's bottom, and a y offset of
            // -height lifts it. For example, with height 150 the popup spans the last 150 px of
            // viewGroup.
            popupWindow.showAsDropDown(viewGroup, 0, -height)
        } else {
            DebugLogger.logError(logTag, "showLoadingPopup: viewGroup not attached to window, cannot show popup")
        }
    }
    // ON_DESTROY of the host lifecycle dismisses the popup if it is still showing.
    lifecycle?.addObserver(
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

                if (event == Lifecycle.Event.ON_DESTROY) {
                    DebugLogger.logInfo(logTag, "showLoadingPopup: popup dismiss by lifecycle on destroy")
                    if (popupWindow.isShowing) popupWindow.dismiss()
                }
            }

        },
    )

    return popupWindow
}


/**
 * Builds one NativeAdView from the remote or local layout. It either places the view inline in
 * group (collapsed) or shows it in a popup anchored on group (expanded). Both paths rely on group
 * being attached by the time posted work runs.
 */
private fun AdLoader.showNativeAdView(
    lifecycle: Lifecycle?,
    @LayoutRes layoutRes: Int,
    ad: NativeAd,
    group: ViewGroup,
    saveStateEnabled: Boolean,
    isClosable: Boolean,
    adModel: AdModel,
    isExpanded: Boolean,
    isShowed: Boolean,
    loadingPopupWindow: PopupWindow?
) {
    val context = group.context
    val inflater = DynamicLayoutInflater(context)
    // This reads the loader's stored ad rather than the ad argument; the caller in this file
    // passes that same object.
    val isMetaMediation = AdResponseHelper.isFacebook((this.ad as NativeAd?)?.responseInfo)

    // Prefer a layout from remote config; fall back to the local layout resource
    var isUseRemoteConfig = false
    // The remote layout is looked up by the model's expand or collapse key. If the lookup or the
    // remote inflation throws, the local layoutRes is inflated instead.
    val nativeView = try {
        val hasRemoteLayout = if (isExpanded) AdConfig.hasExpandKey(adModel) else AdConfig.hasCollapseKey(adModel)
        if (hasRemoteLayout) {
            isUseRemoteConfig = true
            inflater.inflateFromRemoteConfig(
                if (isExpanded) AdConfig.getExpandKey(adModel) else AdConfig.getCollapseKey(adModel)
            )
        } else inflateLayout(group, layoutRes)
    } catch (e: Exception) {
        e.printStackTrace()
        inflateLayout(group, layoutRes)
    }
    // The wrapper uses the application context, while the content view is inflated with the
    // group's context.
    val nativeAdView = NativeAdView(
        AdsSDK.application
    ).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    // Remove from parent if already attached
    (nativeView.parent as ViewGroup?)?.removeView(nativeView)
    // The flags are applied to both wrapper and content, so for Facebook-mediated ads none of
    // these views save or restore state.
    nativeView.isSaveEnabled = saveStateEnabled
    nativeView.isSaveFromParentEnabled = saveStateEnabled
    nativeAdView.isSaveEnabled = saveStateEnabled
    nativeAdView.isSaveFromParentEnabled = saveStateEnabled


    nativeAdView.addView(nativeView)
    // Remote layouts are populated through the DynamicLayoutInflater that built them, and local
    // ones through populateNativeAd. isClosable is forwarded to both.
    if (isUseRemoteConfig) populateNativeAdWithLayout(
        ad, nativeAdView,
        inflater,
        isClosable
    ) else populateNativeAd(
        ad,
        nativeAdView,
        isClosable
    )
    // The dismiss listener and the close button both capture this flag. It becomes true only when
    // the close button is tapped while the popup is showing, so every other dismissal reports
    // false.
    var isUserClose = false
    if (isExpanded) {


        DebugLogger.logInfo(logTag, "showNativeAdView: popup start show")

        val popupWindow = PopupWindow(nativeAdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            inputMethodMode = NativeCollapsibleAds.loadingCount
            // Runs on every dismissal path, such as the close button or ON_DESTROY. It also
            // dismisses the loading popup and then clears the stored popup reference.
            setOnDismissListener {
                loadingPopupWindow?.dismiss()
                DebugLogger.logInfo(logTag, "showNativeAdView: on dismiss call back")
                AdsSDK.adCallbackDispatcher
                    .onAdDismiss(adModel, idRequest, isUserClose)
                bannerNativeCallback?.onAdDismiss(adModel, idRequest, isUserClose)
                StorageLogAdUtil.putLog(
                    adsModel = adModel,
                    idRequest = idRequest,
                    status = "onAdDismiss",
                )
                this@showNativeAdView.nativesCollapsiblePopupWindow = null
            }
        }
        // The popup is kept on the AdLoader while it may be showing and cleared again by the
        // dismiss listener.
        this@showNativeAdView.nativesCollapsiblePopupWindow = popupWindow

        group.post {
            if (group.isAttachedToWindow) {
                // The popup's top is lifted nativeView.minimumHeight pixels above the group's
                // bottom edge. If minimumHeight is 0, the popup sits just below the group.
                popupWindow.showAsDropDown(group, 0, -nativeView.minimumHeight)
            } else {
                DebugLogger.logError(logTag, "showNativeAdView: viewGroup not attached to window, cannot show popup")}
        }


        // Remote layouts expose the close button by tag and local ones by R.id.btnCloseNative;
        // either lookup can return null.
        val imageClose = if (isUseRemoteConfig) inflater.findViewByTag(
            "btnCloseNative", nativeView
        ) as ImageView?
        else
            nativeView.findViewById<ImageView?>(R.id.btnCloseNative)

        imageClose?.apply {
            // The click handler and setNativeAd run inside a post on the close button. The
            // expanded NativeAdView is bound only here, so a layout with no findable close button
            // leaves it unbound.
            post {
                setOnClickListener {
                    if (popupWindow.isShowing) {
                        isUserClose = true
                        popupWindow.dismiss()
                    }
                }
                nativeAdView.setNativeAd(ad)
            }
        }

        // ON_DESTROY dismisses the popup, which runs the dismiss listener with isUserClose still
        // false.
        lifecycle?.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner, event: Lifecycle.Event
                ) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        DebugLogger.logInfo(logTag, "showNativeAdView: popup dismiss by lifecycle on destroy")
                        if (popupWindow.isShowing) popupWindow.dismiss()
                    }
                }
            },
        )
    } else {
        // Earlier ad views are cleared from the group before the new one is placed.
        group.removeAllViews()
        // For Facebook-mediated ads, no inline view is added or bound; only the group's visibility
        // is assigned.
        if (isMetaMediation) group.visibility =
            NativeCollapsibleAds.defaultHeight else {
            group.addView(nativeAdView)
            nativeAdView.setNativeAd(ad)
        }
    }


}

/**
 * Inflates with no root and attachToRoot false, so the view comes back detached and the layout_
 * attributes on its root element are ignored.
 */
private fun inflateLayout(group: ViewGroup, @LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(group.context)
        .inflate(layoutRes, null, false)
}
