// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answer(adUnitId, RewardedAd::new, new Answer<RewardedAd>() {
            public void loaded(RewardedAd ad) { callback.onAdLoaded(ad); }
            public void failed(LoadAdError error) { callback.onAdFailedToLoad(error); }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward is always DEFAULT_REWARD, while the SDK reports the amount and type
        // configured for the ad unit.
        showFullScreen(activity, () -> listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD));
    }
}
