// Stand-in for Google User Messaging Platform consent (com.google.android.ump), which the registry does not serve.
package com.google.android.ump;

import android.content.Context;

/** Debug settings have no effect on the stand-in, which asks no server. */
public class ConsentDebugSettings {
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0, DEBUG_GEOGRAPHY_EEA = 1, DEBUG_GEOGRAPHY_NOT_EEA = 2;
        private DebugGeography() {}
    }

    public static class Builder {
        public Builder(Context context) {}

        public Builder setDebugGeography(int geography) { return this; }

        public Builder addTestDeviceHashedId(String hashedId) { return this; }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(); }
    }
}
