/*
 * Configures the interstitial manager as a singleton of the shared base manager, passing each load
 * and show request straight through to the AdLoader it is given.
 */
package ads.interstitial

import ads.cache.BaseAdManager
import ads.listener.AdEventListener
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdType

object InterstitialAdManager : BaseAdManager(
    adType = AdType.Inter,
    fullScreenLayoutResId = R.layout.layout_dialog_loading_inter_default
) {
    /**
     * Runs once, on first use of the object: 15 * 1000 gives 15000 between ads and 18 * 1000 gives
     * 18000 for the timeout.
     */
    init {
        setTimeBetweenAds(15*1000L)
        setTimeoutMillis(18*1000L)
        setUseCachedSpaceId(false)
        setLoadHours(1)
    }

    override fun loadNewAd(
        adLoader: AdLoader,
        adModel: AdModel,
        timeoutLeft: Long,
        listener: AdEventListener?
    ) {
        adLoader.loadAd(adModel, timeoutLeft, listener)
    }

    override fun showLoadedAd(
        adLoader: AdLoader,
        adModel: AdModel,
        listener: AdEventListener?,
        onUserEarnedReward: (Int, String) -> Unit
    ) {
        adLoader.showAd(adModel, listener)
    }
}
