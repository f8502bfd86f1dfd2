// Stand-in for Google User Messaging Platform consent (com.google.android.ump), which the registry does not serve.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public interface OnConsentFormDismissedListener { void onConsentFormDismissed(FormError error); }

    ConsentForm() {}

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.post(() -> listener.onConsentFormDismissed(null));
    }
}
