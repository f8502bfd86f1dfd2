/*
 * Starts the ads SDK before each test the way the app does, on a fake online network with
 * remote-config defaults, and waits until it reports INITIALIZED. Each test then drives one ad
 * format through its public entry point. It checks the events the Recorder listener collected in
 * order, or the views the loader put into a container. Time moves by idling the main looper, with
 * short real sleeps for other threads.
 */
package com.android.fullhd.adssdk

import adbanner.BannerAdLoader
import ads.interstitial.InterstitialAdManager
import ads.interstitial.loadAd as loadInterstitial
import ads.rewarded.loadWithFallbackIds
import ads.listener.AdEventListener
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.ads.openresume.AppOpenResumeAds
import app.ads.openresume.loadAd as loadAppOpen
import app.ads.AdConfig
import com.android.fullhd.adssdk.admob.native_ad.AdmobNativeLoader
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdSourceConfig
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.model.AdsSDKState
import com.android.fullhd.adssdk.utils.AdSdkState
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.AdsTaskManager
import com.android.fullhd.adssdk.utils.extension.ads_extension.loadAdsFromRemoteConfig
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The SDK through the calls the app makes: RalretiaApplication.initAdsSdk, then each ad format. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsSDKTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Shared by every Recorder in one test in the order the callbacks arrive; each test instance
     * starts with it empty.
     */
    private val events = mutableListOf<String>()

    /** Records "<event> <space>" for every event, as the app's adsListener hears them. */
    private inner class Recorder : AdEventListener {
        override fun onAdStartLoading(adsModel: AdModel, id: String) { events += "start ${adsModel.spaceName}" }
        override fun onAdLoaded(adsModel: AdModel, id: String) { events += "loaded ${adsModel.spaceName}" }
        override fun onAdImpression(adsModel: AdModel, id: String) { events += "impression ${adsModel.spaceName}" }
        override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) { events += "showed ${adsModel.spaceName}" }
        override fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) { events += "dismissed ${adsModel.spaceName}" }
        override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) { events += "paid ${adsModel.spaceName} ${bundle.getString("ad_unit_name")}" }
        // The error's toString is appended, and the premium test matches it by its ending.
        override fun onAdOff(adsModel: AdModel, id: String, adSDKError: AdSDKError?) { events += "off ${adsModel.spaceName} $adSDKError" }
    }

    @Before
    fun initAdsSdkAsTheAppDoes() {
        // Reset every time because the SDK's objects outlive a single test, and the premium test
        // changes these values.
        AdsSDK.isPremium = false
        AppOpenResumeAds.enableAutoShowOpenResume(true)
        // AdConfig starts disabled; only the remote-layout test turns it on.
        AdConfig.setEnabled(false)
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        // An active network with the INTERNET capability makes the SDK see the device as online.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        FirebaseApp.initializeApp(app)
        // The 20000 ms value is read back through the "timebtV4" key given to
        // loadAdsFromRemoteConfig, and awaited below.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("timebtV4" to 20000L))
        // the app's chain, less enableAppsflyer: the served AppsFlyer library would call its servers
        AdsSDK.init(app, "admod_config_proV3_id_new.json", false)
            .setDebugLogEnabled(false)
            .setAdLogging(true)
            .setIgnoreResumeActivities()
            .setAdDelayTime(45 * 1000)
            .setAdIntervalTime(45 * 1000)
            .addFullScreenActivities()
            .loadAdsFromRemoteConfig("AdmobV4_03_02_2025", "timebtV4")
        // init registers the activity callbacks on its first call only; each test has its own Application
        AdsSDK.registerActivityCallbacks(app)
        // the SDK's network observer belongs to the first Application that started it (Robolectric keeps the SDK
        // across test classes), whose network may never have come up; this one is online
        AdSettings.adStateFlow.value = true
        idleUntil {
            // All three must hold: the SDK is initialized, the remote-config interval is applied
            // and the online flag is still set.
            AdsTaskManager.state == AdsSDKState.INITIALIZED && InterstitialAdManager.getTimeBetweenAds() == 20000L && AdSettings.adStateFlow.value
        }
    }

    /**
     * Each of up to 300 rounds runs 100 ms of main-looper time and sleeps 5 ms for other threads.
     * It gives up after 30 s of looper time, with the events so far in the message.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        throw AssertionError("timed out; events $events")
    }

    /**
     * The activity is created, started and resumed, so full-screen ads have one to show over.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun initLoadsTheAssetThenRemoteConfigThenMobileAds() {
        // The config came from the JSON asset named in init, and its spaces carry their declared
        // types.
        assertEquals(AdSourceConfig.Asset, AdSdkState.currentConfig.adSourceConfig)
        assertEquals(AdType.Inter, AdsSDK.getAdModel("ADMOB_Inter_IDChung")?.type)
        assertEquals(AdType.Native, AdsSDK.getAdModel("ADMOD_Native_Chung")?.type)
        assertTrue(AdSdkState.initialized && AdSdkState.loaders.isNotEmpty())
    }

    @Test
    fun interstitialLoadsShowsAndDismissesBehindTheLoadingDialog() {
        val lifecycle = activity().lifecycle
        InterstitialAdManager.loadAndShow("ADMOB_Inter_IDChung", lifecycle, Recorder(), isShowLoadingDialog = true)
        idleUntil { "dismissed ADMOB_Inter_IDChung" in events }
        // Only the part before the first space is compared, so each entry's space name is dropped.
        assertEquals(listOf("start", "loaded", "showed", "impression", "paid", "dismissed"), events.map { it.substringBefore(' ') })
    }

    @Test
    fun aFullScreenSpaceWithoutIdsTellsItsCallerItIsOff() {
        val model = AdModel("ADMOB_Inter_NoId", emptyList(), "interstitial", true)
        AdLoader().loadInterstitial(model, 1000, Recorder())
        AdLoader().loadWithFallbackIds(model, 1000, Recorder())
        AdLoader().loadAppOpen(model, 1000, Recorder())
        // Asserted without idling, so all three loaders report off before returning, each with
        // IdAdsNotValidate.
        assertEquals(List(3) { "off ADMOB_Inter_NoId ${AdSDKError.IdAdsNotValidate}" }, events)
    }

    @Test
    fun nativeAdIsBoundIntoTheContainer() {
        val container = FrameLayout(activity())
        AdmobNativeLoader.requestAd("ADMOD_Native_Chung", container, R.layout.layout_native_demo_ads_sdk, eventListener = Recorder())
        idleUntil { "impression ADMOD_Native_Chung" in events }
        // The view added as the container's first child must hold the ad's content, which the
        // headline check shows.
        val adView = container.getChildAt(0) as NativeAdView
        assertTrue((adView.headlineView as TextView).text.endsWith("/ADMOD_Native_Chung"))
    }

    @Test
    fun nativeAdTakesItsLayoutFromRemoteConfigWhenItHasOne() {
        // The remote-config default is a layout with only a headline TextView and a 100dp height.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("ADMOB_Native_Full" to """<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"
            android:layout_width="match_parent" android:layout_height="100dp"><TextView android:id="@+id/ad_headline"
            android:layout_width="wrap_content" android:layout_height="wrap_content"/></LinearLayout>"""))
        AdConfig.setEnabled(true)
        val container = FrameLayout(activity()).apply { layoutParams = FrameLayout.LayoutParams(-1, -2) }
        AdmobNativeLoader.requestAd("ADMOB_Native_Full", container, R.layout.layout_native_demo_ads_sdk, eventListener = Recorder())
        idleUntil { "impression ADMOB_Native_Full" in events }
        val adView = container.getChildAt(0) as NativeAdView
        assertTrue((adView.headlineView as TextView).text.endsWith("/ADMOB_Native_Full"))
        // The body view is null, since that layout has no view for it.
        assertEquals(null, adView.bodyView)
        // The container started at WRAP_CONTENT (-2) and must end 100dp tall, e.g. 200 px at
        // density 2.0, within 1 px.
        assertEquals(100 * app.resources.displayMetrics.density, container.layoutParams.height.toFloat(), 1f)
    }

    @Test
    fun bannerLoadsAnAdViewNamingItsUnit() {
        BannerAdLoader.load("ADMOB_Collapsible_IDChung", callback = Recorder())
        idleUntil { "loaded ADMOB_Collapsible_IDChung" in events }
        // The loader keeps the loaded AdView, found again by its space name.
        val banner = BannerAdLoader.getLoader("ADMOB_Collapsible_IDChung")!!.ad as AdView
        // the config's unit: the manifest's version name lets the SDK use its real ids
        assertEquals("ca-app-pub-0000000000000000/ADMOB_Collapsible_IDChung", banner.adUnitId)
    }

    @Test
    fun resumeAdShowsWhenTheAppComesBack() {
        // Creates a resumed activity for the resume ad to appear over.
        activity()
        AppOpenResumeAds.load("Admob_OpenApp_AppResume", Recorder())
        // Waits until the ad is loaded, so the return that follows finds one ready.
        idleUntil { AppOpenResumeAds.getLoader("Admob_OpenApp_AppResume")?.ad != null }
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // CREATED then STARTED is one trip to the background and back; the test passes once the ad
        // has shown and been dismissed.
        process.currentState = Lifecycle.State.CREATED
        process.currentState = Lifecycle.State.STARTED
        idleUntil { "dismissed Admob_OpenApp_AppResume" in events }
    }

    @Test
    fun noAdIsRequestedWhilePremium() {
        AdsSDK.isPremium = true
        InterstitialAdManager.loadAndShow("ADMOB_Inter_IDChung", activity().lifecycle, Recorder())
        AdmobNativeLoader.requestAd("ADMOD_Native_Chung", FrameLayout(app), R.layout.layout_native_demo_ads_sdk, eventListener = Recorder())
        BannerAdLoader.load("ADMOB_Collapsible_IDChung", callback = Recorder())
        // One second of looper time lets any callback posted by the three calls run before
        // counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Each of the three formats refuses with the premium error, and none ever starts a load.
        assertEquals(3, events.count { it.endsWith("Premium --> [Premium]") })
        assertTrue(events.none { it.startsWith("start") })
    }
}
