/*
 * Finds the ad network behind a loaded ad so callers can label it or branch on it.
 * findResponseInfo maps an AdModel's type to the loader registry for that format, looks up the
 * loader by a key built from the model's spaceName, and reads the Google Mobile Ads ResponseInfo
 * from its ad. resolveNetworkName turns that ResponseInfo into a short network label, and
 * isFacebook compares against one of those labels.
 */
package com.android.fullhd.adssdk.utils

import adbanner.BannerAdLoader
import ads.interstitial.InterstitialAdManager
import ads.openapp.OpenAppSplashAd
import ads.rewarded.RewardedAd2
import ads.rewarded2.RewardInterAd
import ads.splash.InterSplashAd
import ads.loading.NativeCollapsibleAds
import app.ads.openresume.AppOpenResumeAds
import app.ads.resume.AppResumeAdManager
import com.android.fullhd.adssdk.admob.native_ad.AdmobNativeLoader
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdType
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

object AdResponseHelper {

    /**
     * Returns null for a null model, a missing loader, a loader whose ad is null, or an ad without
     * response info; a non-null ad of a different class than the branch expects throws
     * ClassCastException, since the casts are nullable casts rather than safe casts.
     */
    fun findResponseInfo(model: AdModel?): ResponseInfo? {
        if (model == null) return null

        // Used as an expression with no else branch, so every AdType needs a branch here; adding a
        // constant without one stops compilation.
        return when (model.type) {

            AdType.RewardInter -> {
                val manager = RewardInterAd
                (manager.getLoaders()[manager.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as RewardedInterstitialAd? }
                    ?.responseInfo
            }

            AdType.Rewarded -> {
                val manager = RewardedAd2
                (manager.getLoaders()[manager.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as RewardedAd? }
                    ?.responseInfo
            }

            AdType.OpenAppSplash -> {
                val manager = OpenAppSplashAd
                (manager.getLoaders()[manager.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as AppOpenAd? }
                    ?.responseInfo
            }

            AdType.OpenAppResume -> {
                val manager = AppOpenResumeAds
                (manager.getLoaders()[manager.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as AppOpenAd? }
                    ?.responseInfo
            }

            AdType.Inter -> {
                val manager = InterstitialAdManager
                (manager.getLoaders()[manager.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as InterstitialAd? }
                    ?.responseInfo
            }

            AdType.InterSplash -> {
                val manager = InterSplashAd
                (manager.getLoaders()[manager.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as InterstitialAd? }
                    ?.responseInfo
            }

            AdType.InterResume -> {
                (AppResumeAdManager
                    .getLoaders()[InterSplashAd.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as InterstitialAd? }
                    ?.responseInfo
            }

            // All four banner variants read from the same BannerAdLoader registry and expect an
            // AdView.
            AdType.BannerAdaptive,
            AdType.Banner300x250,
            AdType.BannerCollapsibleTop,
            AdType.BannerCollapsibleBottom -> {
                val cache = BannerAdLoader
                (cache.getLoaders()[cache.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as AdView? }
                    ?.responseInfo
            }

            AdType.Native -> {
                val cache = AdmobNativeLoader
                (cache.getLoaders()[cache.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as NativeAd? }
                    ?.responseInfo
            }

            AdType.NativeCollapsible -> {
                val cache = NativeCollapsibleAds
                (cache.getLoaders()[cache.getKey(model.spaceName)] as AdLoader?)
                    ?.let { it.ad as NativeAd? }
                    ?.responseInfo
            }
        }
    }

    /**
     * Always returns a non-null label: a known network name, otherwise the last dot-separated
     * segment of the adapter class name, or the literal text "null" when no class name is
     * available.
     */
    fun resolveNetworkName(info: ResponseInfo?): String {

        // Prefers the mediation adapter that served the ad and falls back to the first adapter
        // response in the waterfall.
        val networkName =
            info?.mediationAdapterClassName
                ?: info?.adapterResponses?.firstOrNull()?.adapterClassName

        // Checks run in order and the first substring match wins, e.g.
        // "com.google.ads.mediation.facebook.FacebookAdapter" gives "Facebook", while an unmatched
        // "com.example.FooAdapter" gives "FooAdapter".
        val name = when {
            networkName?.lowercase()?.contains("facebook", ignoreCase = true) == true -> "Facebook"
            networkName?.lowercase()?.contains("applovin", ignoreCase = true) == true -> "AppLovin"
            networkName?.lowercase()?.contains("unity", ignoreCase = true) == true -> "Unity"
            networkName?.lowercase()?.contains("adcolony", ignoreCase = true) == true -> "AdColony"
            networkName?.lowercase()?.contains("vungle", ignoreCase = true) == true -> "Vungle"
            networkName?.lowercase()?.contains("ironsource", ignoreCase = true) == true -> "IronSource"
            networkName?.lowercase()?.contains("admob", ignoreCase = true) == true -> "AdMob"
            else -> networkName?.substringAfterLast(".") ?: "null"
        }

        return name
    }


    /**
     * Depends on the exact "Facebook" label produced above, so renaming that label changes this
     * result.
     */
    fun isFacebook(info: ResponseInfo?): Boolean {
        return resolveNetworkName(info) == "Facebook"
    }
}
