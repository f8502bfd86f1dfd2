/*
 * Keeps process-wide ad settings in static fields. The two fetch methods copy a Remote Config
 * value into timeBetweenAds or collapseBannerEnabled, which keep their defaults of 15 and false
 * until those methods run. isCustomSession instead reads Remote Config on every call. adsEnabled
 * starts true and changes only through setAdsEnabled.
 */
package com.ralretia.vn.compass.utils.ads;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

public final class AdRemoteConfig {
    public static final AdRemoteConfig INSTANCE = new AdRemoteConfig();

    private static long timeBetweenAds = 15L;
    private static boolean adsEnabled = true;
    private static boolean collapseBannerEnabled = false;

    private AdRemoteConfig() {

    }

    public static void fetchCollapseBannerConfig() {
        collapseBannerEnabled = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE)
                .getBoolean("ab_test_collapse_banner");
        new StringBuilder().append("fetchABTestCollapseBanner: ").append(collapseBannerEnabled);
    }

    public static void fetchTimeBetweenAds() {
        timeBetweenAds = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getLong("Time_Show_Ad");
        new StringBuilder().append("fetchTimeBetweenAds: ").append(timeBetweenAds);
    }

    public static boolean isCustomSession() {
        return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getBoolean("isCustomSession");
    }

    public static boolean getAdsEnabled() {
        return adsEnabled;
    }

    public static void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }
}
