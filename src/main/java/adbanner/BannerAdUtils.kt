/*
 * Builds the ad request and picks the ad size for each banner type. The two collapsible types
 * attach a network extras bundle that names the edge that collapses. Every type except the 300x250
 * rectangle gets a large landscape anchored adaptive size based on the screen width.
 */
package adbanner

import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.model.AdType
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

fun createRequest(adType: AdType): AdRequest {
  val builder = AdRequest.Builder()


  // Only the collapsible top and bottom types add extras, and each adds one bundle; any other type
  // gets a plain request.
  if (adType === AdType.BannerCollapsibleTop) {
    val extras = Bundle()
    extras.putString("collapsible", "top")
    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
  }


  if (adType === AdType.BannerCollapsibleBottom) {
    val extras = Bundle()
    extras.putString("collapsible", "bottom")
    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
  }

  return builder.build()


}

/**
 * The else branch keeps any AdType outside the four banner types from failing here, since it falls
 * back to the adaptive size.
 */
fun getAdSize(adType: AdType): AdSize {

  return when (adType) {

    AdType.Banner300x250 -> AdSize.MEDIUM_RECTANGLE

    AdType.BannerAdaptive -> adaptiveBannerSize

    AdType.BannerCollapsibleTop -> adaptiveBannerSize

    AdType.BannerCollapsibleBottom -> adaptiveBannerSize

    else -> adaptiveBannerSize
  }

}

val screenWidth: Int
  get() {
    val displayMetrics = displayMetrics2
    return displayMetrics.widthPixels
  }
val displayMetrics2: DisplayMetrics
  get() = Resources.getSystem().displayMetrics

/**
 * Pixel width divided by density gives the width in dp, truncated to Int; e.g. 1080 px at density
 * 2.75 gives 392.7, so 392 dp.
 */
val adaptiveBannerSize: AdSize
  get() {
    // Screen width in dp
    val widthPixels = screenWidth / displayMetrics2.density
    val adWidth = widthPixels.toInt()
    return AdSize.getLargeLandscapeAnchoredAdaptiveBannerAdSize(AdsSDK.instance.application, adWidth)
  }
