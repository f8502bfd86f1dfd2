/*
 * Sets up a BaseAdManager for splash interstitials and forwards loading and showing to the
 * interstitial loadAd and showAd extensions.
 */
package ads.splash

import ads.cache.BaseAdManager
import ads.interstitial.loadAd
import ads.interstitial.showAd
import ads.listener.AdEventListener
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdType

object InterSplashAd : BaseAdManager(AdType.InterSplash, R.layout.layout_dialog_loading_reward_default) {

    init {
        // These four settings are applied once, when the object is first initialised, and the base
        // manager uses them for every load and show.
        setTimeBetweenAds(3000L)
        setTimeoutMillis(18000L)
        setUseCachedSpaceId(false)
        setLoadHours(1)
    }

    override fun loadNewAd(
        adLoader: AdLoader,
        adModel: AdModel,
        timeOut: Long,
        adEventListener: AdEventListener?
    ) {
        adLoader.loadAd(adModel, timeOut, adEventListener)
    }

    override fun showLoadedAd(
        adLoader: AdLoader,
        adModel: AdModel,
        adEventListener: AdEventListener?,
        onUserEarnedReward: (Int, String) -> Unit
    ) {
        // onUserEarnedReward is never called on this path.
        adLoader.showAd(adModel, adEventListener)
    }
}
