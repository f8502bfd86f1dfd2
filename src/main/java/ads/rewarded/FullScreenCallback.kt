/*
 * Forwards full-screen content events for one loaded rewarded ad to an optional AdEventListener,
 * tagging each with the ad model and the ad unit id it was loaded with. A show failure is wrapped
 * as AdSDKError.FailedToShow before the listener hears of it.
 */
package ads.rewarded

import ads.listener.AdEventListener
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback(
    private val listener: AdEventListener?,
    private val model: AdModel,
    private val id: String,
    private val loader: AdLoader
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(model, id)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        listener?.onAdDismissedFullScreenContent(model, id)
    }

    /**
     * The raw error is stored on the loader first, so it is readable there even when listener is
     * null.
     */
    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        loader._errorShowAd = p0
        listener?.onAdFailedToShowFullScreenContent(
            model,
            id,
            AdSDKError.FailedToShow(p0)
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(model, id)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        listener?.onAdShowedFullScreenContent(model, id)
    }
}
