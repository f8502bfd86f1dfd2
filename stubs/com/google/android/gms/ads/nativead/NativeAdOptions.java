// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** The placeholder ads have no video, so the options go nowhere. */
public final class NativeAdOptions {
    public static final class Builder {
        public Builder setVideoOptions(VideoOptions options) { return this; }

        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
