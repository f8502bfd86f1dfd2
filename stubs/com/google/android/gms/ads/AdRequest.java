// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int httpTimeoutMillis;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder b) {
        httpTimeoutMillis = b.httpTimeoutMillis;
        networkExtras = b.networkExtras;
    }

    public int getHttpTimeoutMillis() { return httpTimeoutMillis; }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) { return networkExtras.get(adapter); }

    public static class Builder {
        private int httpTimeoutMillis = 60000;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
