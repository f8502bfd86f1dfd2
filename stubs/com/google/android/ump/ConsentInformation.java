// Stand-in for Google User Messaging Platform consent (com.google.android.ump), which the registry does not serve.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    static final ConsentInformation INSTANCE = new ConsentInformation();

    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }

    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError error); }


    private ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        UserMessagingPlatform.post(onSuccess::onConsentInfoUpdateSuccess);
    }

}
