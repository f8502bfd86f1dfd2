/*
 * Registers the four banner ad types with the shared loader cache and a default loading layout,
 * and tells the cache how to start a banner load and when a cached loader has gone stale.
 */
package adbanner

import ads.cache.AdLoaderCache
import ads.listener.AdEventListener
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdSettings

internal object BannerAdLoader :
  AdLoaderCache(
    setOf(
      AdType.BannerAdaptive,
      AdType.Banner300x250,
      AdType.BannerCollapsibleTop,
      AdType.BannerCollapsibleBottom,

    ),
    R.layout.layout_loading_view_default_ads_sdk
  ) {
  override fun startLoading(adLoader: AdLoader, adModel: AdModel, listener: AdEventListener?) {
    adLoader.loadBanner(adModel, listener)
  }

  /**
   * True once the time since the last impression exceeds the configured limit; e.g. last shown
   * 90000 ms ago against a limit of 60000 gives true.
   */
  override fun isLoaderStale(adLoader: AdLoader): Boolean =
    System.currentTimeMillis() - adLoader.lastTimeShow > AdSettings.instance.lastAdShownTime
}
