/*
 * Defines a singleton ad manager for the AdType.OpenAppSplash slot, built on BaseAdManager with a
 * resume-loading dialog layout. The init block sets its timing values once, on first access to the
 * object. The two overrides hand loading and showing to the loadAd and showAd extensions on
 * AdLoader.
 */
package ads.openapp

import ads.cache.BaseAdManager
import ads.listener.AdEventListener
import app.ads.openresume.loadAd
import app.ads.openresume.showAd
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdType

object OpenAppSplashAd: BaseAdManager(AdType.OpenAppSplash, R.layout.layout_dialog_loading_app_resume_default) {
    init {
        setTimeBetweenAds(3000L)
        setTimeoutMillis(18000L)
        setUseCachedSpaceId(false)
        setLoadHours(4)
    }

    override fun loadNewAd(
        adLoader: AdLoader,
        adModel: AdModel,
        timeoutMillis: Long,
        listener: AdEventListener?
    ) {
        adLoader.loadAd(adModel, timeoutMillis, listener)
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
