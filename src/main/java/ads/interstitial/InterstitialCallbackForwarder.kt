/*
 * Adapts AdMob's FullScreenContentCallback to AdEventListener for one loaded interstitial, passing
 * the fixed adModel and id with every event. requestInterstitial attaches it when an ad loads.
 */
package ads.interstitial

import ads.listener.AdEventListener
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class InterstitialCallbackForwarder(
    private val listener: AdEventListener?,
    private val adModel: AdModel,
    private val id: String,
    private val loader: AdLoader
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(adModel, id)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        listener?.onAdDismissedFullScreenContent(adModel, id)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // The show error is also kept on the loader as _errorShowAd before the listener hears of
        // it, as load errors are kept in _errorLoadAd.
        loader._errorShowAd = adError
        listener?.onAdFailedToShowFullScreenContent(
            adModel,
            id,
            AdSDKError.FailedToShow(adError = adError)
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(adModel, id)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        listener?.onAdShowedFullScreenContent(adModel, id)
    }
}
