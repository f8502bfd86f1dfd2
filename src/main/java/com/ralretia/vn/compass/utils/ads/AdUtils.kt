/*
 * Fragment extension functions that load and show interstitial, splash, app-open-resume and native
 * ads, and pass each ad outcome on to a callback the caller supplies. Interstitial calls go
 * through InterstitialAdManager, and any outcome (failure, ad off, or shown) ends in the caller's
 * nextAction. When an interstitial starts loading, the full-screen native ad is loaded alongside
 * it. Native ads are requested into a container and reload into the same container when clicked or
 * collapsed. The top-level state is shared by every screen in the process, so the first-launch
 * flag and the counter persist between screens.
 */
package com.ralretia.vn.compass.utils.ads

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.openresume.AppOpenResumeAds
import app.ui.util.runOnMainDelayed
import ads.interstitial.InterstitialAdManager
import ads.listener.AdEventListener
import ads.loading.NativeCollapsibleAds
import ads.splash.InterSplashAd
import base.BaseFragment
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.admob.native_ad.AdmobNativeLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.visible
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Process-wide value that starts at 0 and is read and written only through getAdCounter and
 * setAdCounter.
 */
private var adCounter = 0

/** The screen name and binding state, from whichever of the two fragment bases the screen uses. */
private fun Fragment.getScreenName(): String? =
    (this as? BaseFragment<*, *>)?.getScreenName() ?: (this as? com.ralretia.vn.compass.base.BaseFragment<*, *>)?.screenName()

/**
 * Checks the first fragment base, then the app's own base. A fragment that extends neither returns
 * false, so ad guards treat it as not ready.
 */
private fun Fragment.isBindingInitialized(): Boolean =
    (this as? BaseFragment<*, *>)?.isBindingInitialized() ?: (this as? com.ralretia.vn.compass.base.BaseFragment<*, *>)?.isBindingReady() ?: false
private val preloadInterCount: Int = if (Firebase.remoteConfig.all.containsKey("countPreloadInter")) Firebase.remoteConfig.getLong("countPreloadInter").toInt() else 1
/**
 * Default space for interstitial calls that don't name one.
 */
private val interSpaceId: String = "ADMOB_Inter_IDChung"
/**
 * Starts true, so the first showInterstitialOnce call skips the ad; it is cleared there or through
 * setFirstLaunchPending.
 */
private var firstLaunchPending = true

private fun Fragment.isScreenAdReady(): Boolean =
    isBindingInitialized() &&
    lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
    AdsSDK.instance.isNetworkAvailable()

/**
 * Readiness guard for delayed reloads: the binding must exist, the lifecycle must be at least
 * STARTED, and the network must be up; all three are checked at call time.
 */
private fun Fragment.isAdReady(): Boolean =
    isBindingInitialized() &&
    lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
    AdsSDK.instance.isNetworkAvailable()

/**
 * Remote config is read again on every access, and the value is used as milliseconds. A configured
 * 45000 waits 45 s; 0, a negative value or an unset key falls back to 30000.
 */
private val reloadDelay: Long
    get() = if (Firebase.remoteConfig.getLong("timeAutoReloadNativeCollapsible") > 0)
        Firebase.remoteConfig.getLong("timeAutoReloadNativeCollapsible")
    else 30000

/**
 * Sets the resume delay to 5000 ms before loading the app-open resume ad for space; paid-value
 * events are ignored.
 */
fun Fragment.preloadInterstitial(space: String) {
    AppOpenResumeAds.setResumeDelay(5000L)
    AppOpenResumeAds.load(space, object : AdEventListener {
        override fun onAdPaidValueListener(adModel: AdModel, id: String, bundle: Bundle) {}
    })
}

/**
 * nextAction runs on a failure to load, a failure to show, or an ad that is off, and 200 ms after
 * the ad appears. Dismissal is not overridden here, so the next step does not wait for the user to
 * close the ad.
 */
fun Fragment.showInterstitialAd(
    space: String = interSpaceId, curScreen: String = getScreenName() ?: "",
    nextScreen: String = "", nextAction: () -> Unit) {
    InterstitialAdManager.loadAndShow(
        space, lifecycle,
        object : AdEventListener {
            override fun onAdFailedToLoad(adsModel: AdModel, id: String, error: AdSDKError?) {
                nextAction.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(
                adsModel: AdModel,
                id: String,
                error: AdSDKError?
            ) {
                nextAction.invoke()
            }

            override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
                nextAction.invoke()
            }

            override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {}

            // Runs through runOnMainDelayed, so the next screen is started while the ad is still
            // on screen.
            override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {
                runOnMainDelayed(200L) {
                    nextAction.invoke()
                }
            }

            // The full-screen native ad is warmed up in parallel each time an interstitial begins
            // loading.
            override fun onAdStartLoading(adsModel: AdModel, id: String) {
                super.onAdStartLoading(adsModel, id)
                checkNativeFullStatus()
            }
        }, true
    )
}

/**
 * A load is forced only when the loader is neither LOADING nor LOADED, so an in-flight or ready ad
 * is not replaced. For example, a failed or never-loaded state gives isForce = true.
 */
fun checkNativeFullStatus() {
    val id = "ADMOB_Native_Full"
    val state = AdmobNativeLoader.getLoaderState(id)
    AdmobNativeLoader.load(
        space = id,
        isForce = state != AdStatus.LOADING && state != AdStatus.LOADED
    )
}

fun setFirstLaunchPending(value: Boolean) { firstLaunchPending = value }

fun getAdCounter() = adCounter
fun setAdCounter(value: Int) { adCounter = value }

/**
 * While the flag is set, the ad is skipped: nextAction runs and the flag is then cleared. Every
 * later call shows an interstitial in the default way.
 */
fun Fragment.showInterstitialOnce(space: String = interSpaceId, nextAction: () -> Unit) {
    if (firstLaunchPending) {
        nextAction.invoke()
        firstLaunchPending = false
        return
    }
    showInterstitialAd(space, nextAction = nextAction)
}

/**
 * onLoadComplete marks the end of loading and nextAction continues the flow. On success they fire
 * separately, on load and on dismissal. On load failure, show failure or an ad that is off, both
 * fire in that order.
 */
fun Fragment.showInterSplash(space: String, curScreen: String = getScreenName() ?: "", nextScreen: String, onLoadComplete: () -> Unit, nextAction: () -> Unit) {
    InterSplashAd.loadAndShow(space, lifecycle, object : AdEventListener {

        override fun onAdFailedToLoad(adsModel: AdModel, id: String, error: AdSDKError?) {
            onLoadComplete.invoke()
            nextAction.invoke()
        }

        override fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) {
            nextAction.invoke()
        }

        override fun onAdFailedToShowFullScreenContent(adsModel: AdModel, id: String, error: AdSDKError?) {
            onLoadComplete.invoke()
            nextAction.invoke()
        }

        override fun onAdLoaded(adsModel: AdModel, id: String) {
            onLoadComplete.invoke()
        }

        override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
            onLoadComplete.invoke()
            nextAction.invoke()
        }
    })
}

/**
 * The common loading layout fills the container until the ad arrives. An ad that is off sets the
 * container to off, which is GONE by default. A caller can pass INVISIBLE to keep the space.
 */
fun Fragment.showNativeAd(
    space: String = "Admob_Native_General",
    adContainer: ViewGroup,
    nativeType: Int,
    isLoadOnRequest: Boolean = false,
    off: Int = View.GONE,
    onAdPaidValue: () -> Unit = {},
) {
    AdmobNativeLoader.requestAd(
        space, adContainer,
        nativeType, R.layout.layout_loading_ad_view_common,
        isLoadOnRequest,
        eventListener = object : AdEventListener {

            override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {
                onAdPaidValue.invoke()
            }

            override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
                adContainer.visibility = off
            }

            // Each click empties the container and requests a fresh ad from the reload space on
            // request, keeping the same nativeType.
            override fun onAdClicked(adsModel: AdModel, id: String) {
                super.onAdClicked(adsModel, id)
                adContainer.removeAllViews()
                showNativeAd(
                    "ADMOB_Native_Reload",
                    adContainer, nativeType,
                    isLoadOnRequest = true,
                    off = View.GONE,
                    onAdPaidValue = {})

            }
        }
    )
}

/**
 * Sizes the container to _100sdp and fills it with a regular native ad in the onboarding-100
 * layout from a fixed space.
 */
fun Fragment.showNativeCollapsibleNewSDK(
    space: String,
    adContainer: ViewGroup,
    typeAdsFirst: Int = R.layout.layout_native_80,
    typeAdsReload: Int = R.layout.layout_ads_native_collapsible
) {
    // The fixed height is applied before the request, so the slot does not resize while the ad
    // loads.
    adContainer.layoutParams = adContainer.layoutParams.apply {
        height = requireContext().resources.getDimensionPixelSize(R.dimen._100sdp)
    }
    showNativeAd(
        "ADMOD_Native_Chung",
        adContainer,
        R.layout.layout_native_onboarding_100
    )
    return

    NativeCollapsibleAds.showAdAsync(
        space,
        adContainer,
        lifecycle,
        NativeCollapsibleAds.loadingCount,
        typeAdsFirst,
        adEventListener = object : AdEventListener {

            override fun onAdDismiss(adsModel: AdModel, id: String, isCollapse: Boolean) {
                if (isCollapse) {
                    lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                        delay(reloadDelay)
                        withContext(Dispatchers.Main) {
                            if (isScreenAdReady()) {
                                NativeCollapsibleAds.clearLoadState(space)
                                showNativeCollapsibleNewSDK(space, adContainer)
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Shows a collapsible native ad with a close button, tied to the view lifecycle. It reloads into
 * the same container after a click, and again after a collapse once reloadDelay has passed.
 */
fun Fragment.showNativeCollapsibleReal(
    space: String,
    adContainer: ViewGroup,
    nativeTypeAdsFirst: Int = R.layout.layout_native_80,
    nativeTypeAdsReload: Int = R.layout.layout_ads_native_collapsible,
) {
    adContainer.layoutParams = adContainer.layoutParams.apply {
        height = requireContext().resources.getDimensionPixelSize(R.dimen._100sdp)
    }
    NativeCollapsibleAds.showAdAsync(
        space,
        adContainer,
        viewLifecycleOwner.lifecycle,
        NativeCollapsibleAds.loadingCount,
        nativeTypeAdsFirst,
        isShowCloseButton = true,
        adEventListener = object : AdEventListener {

            override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {
                adContainer.visible(true)
            }

            override fun onAdClicked(adsModel: AdModel, id: String) {
                super.onAdClicked(adsModel, id)
                // The load state of the current space is cleared before the request switches to
                // the reload space. Later requests pass nativeTypeAdsFirst and nativeTypeAdsReload
                // through unchanged.
                NativeCollapsibleAds.clearLoadState(space)
                showNativeCollapsibleReal(
                    "ADMOB_Native_Reload_Full",
                    adContainer,
                    nativeTypeAdsFirst,
                    nativeTypeAdsReload
                )
            }

            override fun onAdDismiss(adsModel: AdModel, id: String, isCollapse: Boolean) {
                super.onAdDismiss(adsModel, id, isCollapse)
                if (isCollapse) {
                    // Reload the ad after the configured delay once it has collapsed.
                    lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                        delay(reloadDelay)
                        withContext(Dispatchers.Main) {
                            // If the screen is stopped or offline when the wait ends, no reload
                            // happens and no further one is scheduled. The reload call passes no
                            // layouts, so the defaults apply.
                            if (isAdReady()) {
                                NativeCollapsibleAds.clearLoadState(space)
                                showNativeCollapsibleReal(space, adContainer)
                            }
                        }
                    }
                }
            }

            override fun onAdStartLoading(adsModel: AdModel, id: String) {
                super.onAdStartLoading(adsModel, id)
                // The container is made visible whenever loading begins, which undoes an earlier
                // hidden state.
                adContainer.visibility = View.VISIBLE
            }
        }
    )
}

/** The interstitial-then-next-screen step under the names the screens call it by. */
fun Fragment.showInterNextAction(adsName: String, screenName: String, nextScreenName: String, extra: () -> Unit) =
    showInterstitialAd(adsName, screenName, nextScreenName, extra)

/**
 * Uses the default interstitial space and the current screen name.
 */
fun Fragment.showInterstitialThen(afterDismiss: () -> Unit) = showInterstitialAd(nextAction = afterDismiss)
