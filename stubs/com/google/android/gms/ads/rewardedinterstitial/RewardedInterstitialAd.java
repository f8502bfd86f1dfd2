// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd extends FullScreenAd {
    private RewardedInterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        answer(adUnitId, RewardedInterstitialAd::new, new Answer<RewardedInterstitialAd>() {
            public void loaded(RewardedInterstitialAd ad) { callback.onAdLoaded(ad); }
            public void failed(LoadAdError error) { callback.onAdFailedToLoad(error); }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward is always DEFAULT_REWARD, while the SDK reports the amount and type
        // configured for the ad unit.
        showFullScreen(activity, () -> listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD));
    }
}
