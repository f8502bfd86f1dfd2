// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked, its height 15% of the width, at least 50 and at most 90 dp. */
    public static AdSize getLargeLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the context; the library sizes this banner for the screen.
        return new AdSize(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }
}
