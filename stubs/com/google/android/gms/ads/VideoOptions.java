// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads;

/** The placeholder ads have no video, so the options go nowhere. */
public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean muted) { return this; }

        public VideoOptions build() { return new VideoOptions(); }
    }
}
