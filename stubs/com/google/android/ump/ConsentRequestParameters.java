// Stand-in for Google User Messaging Platform consent (com.google.android.ump), which the registry does not serve.
package com.google.android.ump;

/** The stand-in asks no server, so the parameters go nowhere. */
public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) { return this; }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
