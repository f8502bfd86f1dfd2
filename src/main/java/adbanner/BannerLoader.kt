/*
 * Loads a banner by trying the ad model's unit ids in variant order, starting at index 0 and
 * moving on to the next id whenever one fails. loadBanner stores the caller's listener on the
 * AdLoader and updates the loader's state. It forwards most events three ways: to the SDK-wide
 * dispatcher, to the stored callback and to the storage log. loadAdView creates a new AdView for
 * each attempt, maps AdMob's AdListener callbacks onto AdEventListener calls and starts the
 * request. The caller hears about a failure only after the last id has failed.
 */
package adbanner

import android.os.Bundle
import ads.listener.AdEventListener
import app.ext.lastNonAdActivity
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.utils.AdValueBundler
import com.android.fullhd.adssdk.utils.DebugLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Description: This is Banner Extension
 **/


fun AdLoader.loadBanner(
  adModel: AdModel,
  adListener: AdEventListener?
) {
  // The wrapper below reads this property each time an event fires, so events go to whichever
  // callback the loader holds at that moment.
  this.bannerNativeCallback = adListener
  // The failure handler captures and increments this counter, so it carries over between the
  // retries of this one load.
  var index = 0
  val id = adModel.getIdAutoVariant(index)
  // An empty id at index 0 ends the load at once with IdAdsNotValidate, before state or idRequest
  // are changed.
  if (id.isEmpty()) {
    bannerNativeCallback.also {
      AdsSDK.instance.adCallbackDispatcher.onAdOff(adModel, id, AdSDKError.IdAdsNotValidate)
      it?.onAdOff(adModel, id, AdSDKError.IdAdsNotValidate)
      StorageLogAdUtil.putLog(adModel, id, "onAdOff", AdSDKError.IdAdsNotValidate.toString())
    }
    return
  }



  this.idRequest = id
  this.state = AdStatus.LOADING

  bannerNativeCallback.also {
    AdsSDK.instance.adCallbackDispatcher.onAdStartLoading(adModel, id)
    it?.onAdStartLoading(adModel, id)
    StorageLogAdUtil.putLog(adModel, id, "onAdStartLoading")

  }


  // This one wrapper object is passed again on every retry, so all attempts share the same index
  // and the same event routing.
  this.loadAdView(adModel, id, object : AdEventListener {
    override fun onAdClicked(adsModel: AdModel, id: String) {
      super.onAdClicked(adsModel, id)
      bannerNativeCallback.also {
        AdsSDK.instance.adCallbackDispatcher.onAdClicked(adModel, id)
        it?.onAdClicked(adModel, id)
        StorageLogAdUtil.putLog(adModel, id, "onAdClicked")
      }
    }

    override fun onAdClosed(adsModel: AdModel, id: String) {
      super.onAdClosed(adsModel, id)
      bannerNativeCallback.also {
        AdsSDK.instance.adCallbackDispatcher.onAdClosed(adModel, id)
        it?.onAdClosed(adModel, id)
        StorageLogAdUtil.putLog(adModel, id, "onAdClosed")
      }
    }

    override fun onAdFailedToLoad(adsModel: AdModel, id: String, errorCode: AdSDKError?) {

      super.onAdFailedToLoad(adsModel, id, errorCode)

      DebugLogger.logInfo(
        "AdmobBanerExt",
        "Failed to load ad " + adModel.adsType + " high floor id " + adModel.getIdAutoVariant(index) + " in index = " + index + " | $errorCode"
      )

      // Moves to the next variant. E.g. after a failure at index 0, a non-empty id at index 1
      // starts a new AdView for that id. An empty id at index 1 ends the chain.
      index++
      val newId = adModel.getIdAutoVariant(index)
      if (newId.isNotEmpty()) {
        DebugLogger.logInfo(
          "AdmobBanerExt",
          "Begin load next ad " + adModel.adsType + " high floor id " + newId + " in index = " + index
        )
        // Passing this keeps the same wrapper, so the next attempt reports back into this handler.
        loadAdView(adModel, newId, this)
      } else {
        // Only this branch reports the failure outward, with the last tried id and its error;
        // earlier failures are only logged.
        this@loadBanner.state = AdStatus.ERROR
        DebugLogger.logInfo(
          "AdmobBanerExt",
          "Failed to all id " + adModel.adsType + " of " + adModel.toString()
        )

        // Gọi adListener một lần duy nhất ở đây
        bannerNativeCallback.also {
          AdsSDK.instance.adCallbackDispatcher.onAdFailedToLoad(adModel, id, errorCode)
          it?.onAdFailedToLoad(adModel, id, errorCode)
          StorageLogAdUtil.putLog(
            adModel,
            id,
            "onAdFailedToLoad",
            errorCode.toString()
          )

        }
      }
    }

    override fun onAdImpression(adsModel: AdModel, id: String) {
      super.onAdImpression(adsModel, id)
      this@loadBanner.state = AdStatus.SHOWED
      bannerNativeCallback.also {
        AdsSDK.instance.adCallbackDispatcher.onAdImpression(adModel, id)
        it?.onAdImpression(adModel, id)
        StorageLogAdUtil.putLog(adModel, id, "onAdImpression")
        // BannerAdLoader's staleness check measures against this timestamp, and it is set on every
        // impression.
        lastTimeShow = System.currentTimeMillis()

      }


    }

    override fun onAdLoaded(adsModel: AdModel, id: String) {

      super.onAdLoaded(adsModel, id)
      this@loadBanner.state = AdStatus.LOADED

      bannerNativeCallback.also {
        AdsSDK.instance.adCallbackDispatcher.onAdLoaded(adModel, id)
        it?.onAdLoaded(adModel, id)
        StorageLogAdUtil.putLog(adModel, id, "onAdLoaded")
      }


    }

    // Opened and swipe-gesture events arrive here but are not passed to the dispatcher, the
    // callback or the log.
    override fun onAdOpened(adsModel: AdModel, id: String) {
      super.onAdOpened(adsModel, id)


    }


    override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {
      super.onAdPaidValueListener(adsModel, id, bundle)

      bannerNativeCallback.also {
        AdsSDK.instance.adCallbackDispatcher.onAdPaidValueListener(adModel, id, bundle)
        it?.onAdPaidValueListener(adModel, id, bundle)

        StorageLogAdUtil.putLog(adModel, id, "onAdPaidValueListener")

      }


    }

    override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
      super.onAdSwipeGestureClicked(adsModel, id)


    }


  })
}

fun AdLoader.loadAdView(
  adModel: AdModel,
  idRequest: String,
  adListener: AdEventListener?
) {
  val adsSDK = AdsSDK.instance
  // Uses the most recent non-ad activity as the view's context and falls back to the application
  // when there is none.
  val activityLastContext = adsSDK.lastNonAdActivity()
  val context = activityLastContext ?: adsSDK.application
  val adSize = getAdSize(adModel.type)
  val adView = AdView(context)

  adView.adUnitId = idRequest
  adView.setAdSize(adSize)
  adView.adListener = object : AdListener() {

    override fun onAdClicked() {
      super.onAdClicked()
      adListener?.onAdClicked(adModel, idRequest)

    }

    override fun onAdClosed() {
      super.onAdClosed()
      adListener?.onAdClosed(adModel, idRequest)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
      super.onAdFailedToLoad(error)
      // The raw AdMob error is kept on the loader, while the listener gets it wrapped in
      // AdSDKError.FailedToLoad.
      this@loadAdView._errorLoadAd = error
      adListener?.onAdFailedToLoad(
        adModel,
        idRequest,
        AdSDKError.FailedToLoad(error)
      )
    }

    override fun onAdImpression() {
      super.onAdImpression()
      adListener?.onAdImpression(adModel, idRequest)
    }

    override fun onAdLoaded() {
      super.onAdLoaded()
      // Only a view that loaded is stored as the loader's ad; a failed attempt leaves the previous
      // value in place.
      this@loadAdView.ad = adView

      val onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
        // Tạo một Bundle để lưu giá trị doanh thu
        val bundle = AdValueBundler.createBundle(
          adValue, idRequest, "Banner", adView.responseInfo
        )

        adListener?.onAdPaidValueListener(adModel, idRequest, bundle)

      }

      // The paid-event listener is attached only after a load succeeds, so each revenue bundle
      // carries this attempt's id and the view's response info.
      adView.onPaidEventListener = onPaidEventListener


      adListener?.onAdLoaded(adModel, idRequest)
    }

    override fun onAdOpened() {
      super.onAdOpened()
      adListener?.onAdOpened(adModel, idRequest)
    }

    override fun onAdSwipeGestureClicked() {
      super.onAdSwipeGestureClicked()
      adListener?.onAdSwipeGestureClicked(adModel, idRequest)
    }
  }
  // Set just before loadAd, so it names the id in flight and replaces the value loadBanner stored
  // each time a retry starts.
  this.idRequest = idRequest
  adView.loadAd(createRequest(adModel.type))


}
