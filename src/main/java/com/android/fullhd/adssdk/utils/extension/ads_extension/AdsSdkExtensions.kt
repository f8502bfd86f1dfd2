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
import android.content.Intent
import app.ads.openresume.AppOpenResumeAds
import app.ads.resume.AppResumeAdManager
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.admob.native_ad.AdmobNativeLoader
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdSdkState
import com.android.fullhd.adssdk.utils.DebugLogger

/** What AdsSDK's lifecycle observers and the debug gesture start. */
object AdsSdkExtensions {
    private val fullScreenManagers
        get() = listOf(InterstitialAdManager, InterSplashAd, AppResumeAdManager, OpenAppSplashAd, AppOpenResumeAds, RewardedAd2, RewardInterAd)

    /** The app is back after destroyAds: ads may load again. */
    fun resumeAds(sdk: AdsSDK, app: Application) {
        if (!AdSdkState.paused) return
        AdSdkState.paused = false
        DebugLogger.logInfo("AdsSdkExtensions", "Resume ads of ${app.packageName}")
    }

    /** The last activity is gone: every full-screen ad held is dropped, and ads pause until resumeAds. */
    fun destroyAds(sdk: AdsSDK, app: Application) {
        AdSdkState.paused = true
        sdk.adModels.keys.forEach { space -> fullScreenManagers.forEach { it.destroyLoader(space) } }
        DebugLogger.logInfo("AdsSdkExtensions", "Destroy ads of ${app.packageName}")
    }

    /** Opens the ads debug overlay (the service is named, as it ships with the debug tools). */
    fun openDebug(sdk: AdsSDK, context: Context) {
        runCatching { context.startService(Intent().setClassName(context, "com.android.fullhd.adssdk.debug.DebugViewService")) }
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
    AdSdkState.showAds = enabled
}
