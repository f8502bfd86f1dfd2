/*
 * Lists the ad formats, each with the config key that names it.
 */
package com.android.fullhd.adssdk.model

/**
 * The ad formats. typeName is the key of a format's list in a V4 config (the field of
 * ListAdsV4Wrapper) and the adsType of an item in a V3 config; idTest is the unit id used while
 * real ads are off.
 */
enum class AdType(val typeName: String) {
    InterSplash("interstitialSplash"),
    InterResume("interstitialResume"),
    OpenAppSplash("openAppSplash"),
    OpenAppResume("openAppResume"),
    Inter("interstitial"),
    Native("native"),
    Banner300x250("banner300x250"),
    BannerAdaptive("bannerAdaptive"),
    BannerCollapsibleTop("bannerCollapsibleTop"),
    BannerCollapsibleBottom("bannerCollapsibleBottom"),
    Rewarded("reward"),
    RewardInter("rewardInterstitial"),
    NativeCollapsible("nativeCollapsible");

    /**
     * Built from typeName: Native gives "ca-app-pub-0000000000000000/test_native", and Rewarded
     * uses "reward", not its enum name.
     */
    val idTest: String get() = "ca-app-pub-0000000000000000/test_$typeName"
}
