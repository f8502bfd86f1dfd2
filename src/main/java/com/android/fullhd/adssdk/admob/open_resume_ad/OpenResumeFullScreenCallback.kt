/*
 * Forwards the AdMob full-screen events of a loaded app-open ad to one AdCallback. Each event is
 * tagged with the model and the id the ad was requested with. A failed show is also stored on the
 * loader.
 */
package com.android.fullhd.adssdk.admob.open_resume_ad

import callback.AdCallback
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Five events are forwarded. With a null adCallback, every event becomes a no-op except storing
 * the show error.
 */
class OpenResumeFullScreenCallback(
    private val adCallback: AdCallback?,
    private val adModel: AdModel,
    private val idRequest: String,
    private val adLoader: AdLoader<AppOpenAd>
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        adCallback?.onAdClicked(adModel, idRequest)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        adCallback?.onAdDismissedFullScreenContent(adModel, idRequest)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // The raw AdError is kept on the loader before being wrapped as FailedToShow for the
        // callback.
        adLoader._errorShowAd = adError
        adCallback?.onAdFailedToShowFullScreenContent(
            adModel,
            idRequest,
            AdSDKError.FailedToShow(adError)
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adCallback?.onAdImpression(adModel, idRequest)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        adCallback?.onAdShowedFullScreenContent(adModel, idRequest)
    }
}
