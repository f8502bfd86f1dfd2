/*
 * Fills a NativeAdView from a native ad's assets. It supports two layouts: a fixed XML layout
 * whose views are found by resource id, and a layout built from remote config whose views are
 * found by tag. Both entry points differ only in the lookup function they pass to bindNativeAd.
 * bindNativeAd shows or hides each asset view, writes the asset into it and registers the view in
 * the matching NativeAdView slot.
 */
package com.android.fullhd.adssdk.admob.native_ad

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ads.DynamicLayoutInflater
import com.android.fullhd.adssdk.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Binds [nativeAd]'s assets into the `R.id.ad_*` views of the layout inside [adView] and hands
 * them to the NativeAdView; a view whose asset the ad lacks is hidden. The close button, where the
 * layout has one, shows only when [isClosable]. Registering the ad (setNativeAd) is the caller's.
 */
fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView, isClosable: Boolean) {
    // Maps each lookup name to its resource id, so the shared binder can use the same names for
    // both layouts.
    val ids = mapOf(
        "ad_headline" to R.id.ad_headline, "ad_body" to R.id.ad_body, "ad_call_to_action" to R.id.ad_call_to_action,
        "ad_app_icon" to R.id.ad_app_icon, "ad_media" to R.id.ad_media, "ad_advertiser" to R.id.ad_advertiser,
        "ad_price" to R.id.ad_price, "ad_stars" to R.id.ad_stars, "ad_store" to R.id.ad_store, "btnCloseNative" to R.id.btnCloseNative
    )
    // getValue cannot miss, because bindNativeAd only asks for names in the map. findViewById
    // returns null when the layout lacks a view, and bindNativeAd then clears that slot.
    bindNativeAd(nativeAd, adView, isClosable) { name -> adView.findViewById(ids.getValue(name)) }
}

/** The same for a layout built by [inflater] from remote config, whose views go by their id names. */
fun populateNativeAdWithLayout(nativeAd: NativeAd, adView: NativeAdView, inflater: DynamicLayoutInflater, isClosable: Boolean) {
    // Here the name is the view's tag in the inflated layout, not a resource id.
    bindNativeAd(nativeAd, adView, isClosable) { name -> inflater.findViewByTag(name, adView) }
}

/**
 * find returns a view for a name, or null when the layout has none.
 */
private fun bindNativeAd(nativeAd: NativeAd, adView: NativeAdView, isClosable: Boolean, find: (String) -> View?) {
    // Returns null when the layout lacks the view, which clears the NativeAdView slot. A missing
    // asset still returns its view, hidden, so the slot stays registered.
    fun <V : View> asset(name: String, value: Any?, bind: (V) -> Unit): V? {
        // The cast is unchecked: a view of another type under that name fails only when bind uses
        // it as V.
        @Suppress("UNCHECKED_CAST")
        val view = find(name) as V? ?: return null
        view.visibility = if (value == null) View.GONE else View.VISIBLE
        if (value != null) bind(view)
        return view
    }
    adView.headlineView = asset<TextView>("ad_headline", nativeAd.headline) { it.text = nativeAd.headline }
    adView.bodyView = asset<TextView>("ad_body", nativeAd.body) { it.text = nativeAd.body }
    adView.callToActionView = asset<TextView>("ad_call_to_action", nativeAd.callToAction) { it.text = nativeAd.callToAction }
    adView.iconView = asset<ImageView>("ad_app_icon", nativeAd.icon) { it.setImageDrawable(nativeAd.icon?.drawable) }
    adView.advertiserView = asset<TextView>("ad_advertiser", nativeAd.advertiser) { it.text = nativeAd.advertiser }
    adView.priceView = asset<TextView>("ad_price", nativeAd.price) { it.text = nativeAd.price }
    // The !! cannot fail, because bind only runs when starRating is non-null.
    adView.starRatingView = asset<RatingBar>("ad_stars", nativeAd.starRating) { it.rating = nativeAd.starRating!!.toFloat() }
    adView.storeView = asset<TextView>("ad_store", nativeAd.store) { it.text = nativeAd.store }
    // The media view is only registered here; as? leaves the slot null when the view under that
    // name is not a MediaView.
    adView.mediaView = find("ad_media") as? MediaView
    // The close button only has its visibility set; it is never registered with the NativeAdView.
    find("btnCloseNative")?.visibility = if (isClosable) View.VISIBLE else View.GONE
}
