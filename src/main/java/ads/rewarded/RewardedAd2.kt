/*
 * Defines a singleton BaseAdManager for the AdType.Rewarded slot with the reward-loading dialog
 * layout. Its init block fixes the timing values on first access. Loading goes through
 * AdLoader.loadWithFallbackIds, and showing goes through showRewardedAd.
 */
package ads.rewarded

import ads.cache.BaseAdManager
import ads.listener.AdEventListener
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdType

object RewardedAd2: BaseAdManager(AdType.Rewarded, R.layout.layout_dialog_loading_reward_default) {
    init {
        setTimeBetweenAds(1000L)
        setTimeoutMillis(20000L)
        setUseCachedSpaceId(false)
        setLoadHours(1)
    }

    override fun loadNewAd(
        adLoader: AdLoader,
        adModel: AdModel,
        timeoutMillis: Long,
        listener: AdEventListener?
    ) {
        adLoader.loadWithFallbackIds(adModel, timeoutMillis, listener)
    }

    override fun showLoadedAd(
        adLoader: AdLoader,
        adModel: AdModel,
        listener: AdEventListener?,
        onUserEarnedReward: (Int, String) -> Unit
    ) {
        // The reward callback supplied by the base class is passed through unchanged.
        adLoader.showRewardedAd(adModel, listener, onUserEarnedReward)
    }
}
