/*
 * Routes SDK-wide actions to the per-format ad managers: pausing and resuming ads with the app's
 * lifecycle, dropping the full-screen ads it holds, and opening the debug overlay. The top-level
 * extensions find a space's ad model through getAdModel or adModels, then pick the manager object
 * from its AdType. Status, cache key and show requests therefore all follow the same
 * type-to-manager mapping. AdSdkState holds the shared flags these functions set and read.
 */
package com.android.fullhd.adssdk.utils.extension.ads_extension

import adbanner.BannerAdLoader
import ads.interstitial.InterstitialAdManager
import ads.loading.NativeCollapsibleAds
import ads.openapp.OpenAppSplashAd
import ads.rewarded.RewardedAd2
import ads.rewarded2.RewardInterAd
import ads.splash.InterSplashAd
import android.app.Application
import android.content.Context
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.ads.openresume.AppOpenResumeAds
import app.ads.resume.AppResumeAdManager
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.admob.native_ad.AdmobNativeLoader
import com.android.fullhd.adssdk.debug.DebugViewService
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdSdkState
import com.android.fullhd.adssdk.utils.DebugLogger

/** What AdsSDK's lifecycle observers and the debug gesture start. */
object AdsSdkExtensions {
    /**
     * Only the full-screen managers; banner and native loaders are not listed, so destroyAds
     * leaves them alone.
     */
    private val fullScreenManagers
        get() = listOf(InterstitialAdManager, InterSplashAd, AppResumeAdManager, OpenAppSplashAd, AppOpenResumeAds, RewardedAd2, RewardInterAd)

    /** The app is back after destroyAds: ads may load again. */
    fun resumeAds(sdk: AdsSDK, app: Application) {
        // Returns early when ads are not paused, so repeated calls log nothing.
        if (!AdSdkState.paused) return
        AdSdkState.paused = false
        DebugLogger.logInfo("AdsSdkExtensions", "Resume ads of ${app.packageName}")
    }

    /** The last activity is gone: every full-screen ad held is dropped, and ads pause until resumeAds. */
    fun destroyAds(sdk: AdsSDK, app: Application) {
        AdSdkState.paused = true
        // Every configured space is offered to every full-screen manager, not only to the manager
        // of its own type.
        sdk.adModels.keys.forEach { space -> fullScreenManagers.forEach { it.destroyLoader(space) } }
        DebugLogger.logInfo("AdsSdkExtensions", "Destroy ads of ${app.packageName}")
    }

    /** Opens the ads debug overlay. */
    fun openDebug(sdk: AdsSDK, context: Context) {
        // startService can throw, for example when the app may not start a service from the
        // background; the failure is logged instead of crashing.
        runCatching { context.startService(Intent(context, DebugViewService::class.java)) }
            .onFailure { DebugLogger.logError("AdsSdkExtensions", "Cannot open debug view: $it") }
    }
}

/** The state of the loader that holds the space's ad, asked of the manager for its ad type; null with no loader. */
fun AdsSDK.getAdStatus(space: String): AdStatus? = when (getAdModel(space)?.type) {
    null -> null
    AdType.Inter -> InterstitialAdManager.getLoaderState(space)
    AdType.InterSplash -> InterSplashAd.getLoaderState(space)
    AdType.InterResume -> AppResumeAdManager.getLoaderState(space)
    AdType.OpenAppSplash -> OpenAppSplashAd.getLoaderState(space)
    AdType.OpenAppResume -> AppOpenResumeAds.getLoaderState(space)
    AdType.Rewarded -> RewardedAd2.getLoaderState(space)
    AdType.RewardInter -> RewardInterAd.getLoaderState(space)
    AdType.Native -> AdmobNativeLoader.getLoaderState(space)
    AdType.NativeCollapsible -> NativeCollapsibleAds.getLoaderState(space)
    AdType.BannerAdaptive, AdType.Banner300x250, AdType.BannerCollapsibleTop, AdType.BannerCollapsibleBottom ->
        BannerAdLoader.getLoaderState(space)
}

/** Remote config's DisableDBVSDK: whether the SDK keeps its debug logs and offers the debug overlay. */
fun AdsSDK.setDatabaseEnabled(enabled: Boolean) {
    // Only the AdSdkState.showAds flag changes here.
    AdSdkState.showAds = enabled
}

/** The cache key of the loader that holds the space's ad (its space, its id or its cached-space value); null with no model. */
fun AdsSDK.getAdMessage(space: String): String? = when (getAdModel(space)?.type) {
    null -> null
    AdType.Inter -> InterstitialAdManager.getKey(space)
    AdType.InterSplash -> InterSplashAd.getKey(space)
    AdType.InterResume -> AppResumeAdManager.getKey(space)
    AdType.OpenAppSplash -> OpenAppSplashAd.getKey(space)
    AdType.OpenAppResume -> AppOpenResumeAds.getKey(space)
    AdType.Rewarded -> RewardedAd2.getKey(space)
    AdType.RewardInter -> RewardInterAd.getKey(space)
    AdType.Native -> AdmobNativeLoader.getKey(space)
    AdType.NativeCollapsible -> NativeCollapsibleAds.getKey(space)
    AdType.BannerAdaptive, AdType.Banner300x250, AdType.BannerCollapsibleTop, AdType.BannerCollapsibleBottom ->
        BannerAdLoader.getKey(space)
}

/** The Mobile Ads version and each mediation adapter's state, handed to [onMessage]. */
fun AdsSDK.getAdsDebugInfo(context: Context?, onMessage: (String) -> Unit) {
    // Produces "Admob <currentSpace>" followed by one "key: STATE" line for each entry in
    // AdSdkState.loaders.
    onMessage("Admob ${AdSdkState.currentSpace}\n" + AdSdkState.loaders.entries.joinToString("\n") { "${it.key}: ${it.value.initializationState.name}" })
}

/** The debug overlay, from the main panel's long press. */
fun AdsSDK.openDebugger(context: Context) = AdsSdkExtensions.openDebug(this, context)

/** Loads and shows, over [activity], the full-screen ad of the space whose ids hold [adUnitId]. */
fun AdsSDK.showAd(activity: Activity, adUnitId: String) {
    // Uses the first model, in adModels order, whose ids contain the unit; an unknown unit does
    // nothing.
    val model = adModels.values.firstOrNull { adUnitId in it.ids } ?: return
    // Native and banner types have no full-screen show, so they return without loading.
    val manager = when (model.type) {
        AdType.Inter -> InterstitialAdManager
        AdType.InterSplash -> InterSplashAd
        AdType.InterResume -> AppResumeAdManager
        AdType.OpenAppSplash -> OpenAppSplashAd
        AdType.OpenAppResume -> AppOpenResumeAds
        AdType.Rewarded -> RewardedAd2
        AdType.RewardInter -> RewardInterAd
        else -> return
    }
    // An activity that is not a LifecycleOwner returns silently; the loading dialog is always
    // requested.
    manager.loadAndShow(model.spaceName, (activity as? LifecycleOwner)?.lifecycle ?: return, isShowLoadingDialog = true)
}

/** Whether the Play Store app is installed. */
fun AdsSDK.isInstalledGooglePlay(): Boolean = runCatching {
    // getPackageInfo throws NameNotFoundException when the package is absent, which getOrDefault
    // turns into false.
    application.packageManager.getPackageInfo("com.android.vending", 0); true
}.getOrDefault(false)
