// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads;

import android.app.Activity;

/** What the stand-in's interstitial, rewarded, rewarded-interstitial and app-open ads share. */
public abstract class FullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean immersiveMode;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = StandIn.response();
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    /**
     * Stored but never read, while the library shows the ad in immersive mode when this is set.
     */
    public void setImmersiveMode(boolean immersive) { immersiveMode = immersive; }

    protected void showFullScreen(Activity activity, Runnable reward) {
        StandIn.show(fullScreenContentCallback, onPaidEventListener, reward);
    }

    /** A load: the ad (on the main looper) for an ad unit id, an invalid-request error for an empty one. */
    protected interface Answer<T> {
        void loaded(T ad);
        void failed(LoadAdError error);
    }

    protected static <T> void answer(String adUnitId, java.util.function.Function<String, T> make, Answer<T> answer) {
        StandIn.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) answer.failed(StandIn.invalidId());
            else answer.loaded(make.apply(adUnitId));
        });
    }
}
