/*
 * Stands in for Facebook Audience Network's AudienceNetworkAds (com.facebook.android:
 * audience-network-sdk, which the registry does not serve). An ad network is not rebuilt: the
 * project only initializes it and shows none of its ads, so initializing does nothing.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
