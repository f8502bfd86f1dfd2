package com.android.fullhd.adssdk.model.v4

/**
 * The listAds object of a V4 config: one list per format, each field named as its AdType.typeName.
 * A format that the config leaves out stays null.
 */
data class ListAdsV4Wrapper(
    val interstitialSplash: List<InterstitialSplashWrapper>?,
    val interstitialResume: List<InterstitialSplashWrapper>?,
    val openAppSplash: List<OpenAppSplashWrapper>?,
    val openAppResume: List<OpenAppResumeWrapper>?,
    val interstitial: List<InterstitialWrapper>?,
    val native: List<NativeWrapper>?,
    val banner300x250: List<Banner300x250Wrapper>?,
    val bannerAdaptive: List<BannerAdaptiveWrapper>?,
    val bannerCollapsibleTop: List<BannerCollapsibleTopWrapper>?,
    val bannerCollapsibleBottom: List<BannerCollapsibleBottomWrapper>?,
    val reward: List<RewardWrapper>?,
    val rewardInterstitial: List<RewardInterstitialWrapper>?,
    val nativeCollapsible: List<NativeCollapsibleWrapper>?
)
