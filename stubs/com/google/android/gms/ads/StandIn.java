// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers the way the ad service does: later, on the main looper. */
public final class StandIn {
    private StandIn() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The error a load with an empty ad unit id answers with. */
    public static LoadAdError invalidId() {
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id", MobileAds.ERROR_DOMAIN);
    }

    /** A placeholder ad's response: no mediation network, no adapter responses. */
    public static ResponseInfo response() {
        return new ResponseInfo(null, java.util.Collections.emptyList());
    }

    /** Shows a full-screen placeholder: shown, impression, paid (0), optional reward, dismissed. */
    public static void show(FullScreenContentCallback callback, OnPaidEventListener paid, Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paid != null) paid.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L));
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
