/*
 * Declares callbacks for ad events such as load, show, click, dismiss, failure and paid value.
 * Every method has an empty default body, so an implementer overrides only the events it cares
 * about, and each call receives the AdModel and an id string.
 */
package ads.listener

import android.os.Bundle
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError

interface AdEventListener {
    fun onAdClicked(adsModel: AdModel, id: String) {}
    fun onAdImpression(adsModel: AdModel, id: String) {}
    fun onAdClosed(adsModel: AdModel, id: String) {}
    fun onAdOpened(adsModel: AdModel, id: String) {}
    fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {}
    /**
     * byUser tells whether the user caused the dismissal, as opposed to the code.
     */
    fun onAdDismiss(adsModel: AdModel, id: String, byUser: Boolean) {}
    fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) {}
    fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {}
    /**
     * The error is nullable, so handlers must cope with a failure that carries no AdSDKError.
     */
    fun onAdFailedToLoad(adsModel: AdModel, id: String, adSDKError: AdSDKError?) {}
    fun onAdOff(adsModel: AdModel, id: String, adSDKError: AdSDKError?) {}
    fun onAdFailedToShowFullScreenContent(
        adsModel: AdModel,
        id: String,
        adSDKError: AdSDKError?
    ) {
    }

    fun onAdStartLoading(adsModel: AdModel, id: String) {}
    fun onAdLoaded(adsModel: AdModel, id: String) {}
    fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {}
}
