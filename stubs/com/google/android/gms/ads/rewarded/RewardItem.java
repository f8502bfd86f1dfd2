// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** The placeholder reward a stand-in rewarded ad grants. */
    RewardItem DEFAULT_REWARD = new RewardItem() {
        public int getAmount() { return 1; }
        public String getType() { return "reward"; }
    };

    int getAmount();
    String getType();
}
