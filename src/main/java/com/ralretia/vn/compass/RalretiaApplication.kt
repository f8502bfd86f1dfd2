/*
 * Application subclass that brings up storage, prayer times, the ad SDK, Firebase, language,
 * billing and maps when the process starts. Location tracking starts only when the permission
 * check passes. The purchase list is then mirrored into the ad SDK's premium flag. The ad SDK is
 * set up before the runCatching block, so its setup is not guarded by that block. Remote config
 * values arrive later through task listeners and update ad settings and A/B flags. The class also
 * registers itself for activity lifecycle and maps callbacks, which all do nothing.
 */
package com.ralretia.vn.compass

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import ads.listener.AdEventListener
import abtest.AbTestFlags
import app.core.AppLifecycleObserver
import app.language.LanguageHelper
import app.permission.PermissionHelper
import app.ui.util.UiUtils
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.extension.ads_extension.loadAdsFromRemoteConfig
import com.demo.base.Constant
import com.demo.places.toLocationData
import com.demo.prayertime.PrayerTimeSDK
import com.example.iaplibrary.IapConnectorV2
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.tencent.mmkv.MMKV
import com.ralretia.vn.compass.ui.splash.SplashFragment
import com.ralretia.vn.compass.utils.ads.AdRemoteConfig
import com.ralretia.vn.compass.utils.ads.InterUtils
import com.ralretia.vn.compass.utils.ads.getAdCounter
import com.ralretia.vn.compass.utils.ads.setAdCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.LocationHelper

class RalretiaApplication : BaseRalretiaApplication(), OnMapsSdkInitializedCallback,
    Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * The setter is private and this class never assigns it, so it stays false.
         */
        var isDebugEnabled = false
            private set
    }

    /**
     * Built on first access; in onCreate that only happens after the permission check passes.
     */
    val gpsTracker: LocationHelper by lazy {
        createGpsTracker(this)
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before it reaches the framework, so later uses of this
        // context go through the wrapper.
        super.attachBaseContext(LanguageHelper.wrap(base))
    }

    init {
        // Runs during construction, before onCreate.
        registerActivityLifecycleCallbacks(this)
    }

    override fun onCreate() {
        super.onCreate()

        MMKV.initialize(this)
        PrayerTimeSDK.init(this, Constant.localDataObserver)
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(AppLifecycleObserver())

        // Runs outside runCatching, so an exception here escapes onCreate; it calls
        // FirebaseApp.initializeApp before the block below calls it again.
        initAdsSdk(this)

        // A throw in one step silently skips the rest. For example, if remote config setup throws,
        // language, night mode, billing and maps setup never run.
        runCatching {
            FirebaseApp.initializeApp(this)
            setupRemoteConfig()
            LanguageHelper.init(this)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            IapConnectorV2.initIap(this, "iap_id.json", 5000, false)
            MapsInitializer.initialize(
                applicationContext, MapsInitializer.Renderer.LATEST, this@RalretiaApplication
            )
        }

        if (PermissionHelper.hasPermissions(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
            gpsTracker.locate { location ->
                onLocationUpdate(location)
            }

        // observeForever has no lifecycle owner, so this observer stays registered for the life of
        // the process.
        IapConnectorV2.listPurchased.observeForever {
            onPurchasesChanged(it)
        }
    }


    /**
     * Property initializers run in the constructor, so this listener exists before onCreate hands
     * it to the ad SDK.
     */
    private val adsListener = object : AdEventListener {
        override fun onAdClicked(adsModel: AdModel, id: String) {
            logDebug("click : ${adsModel.type} \n ${adsModel.ids.joinToString { it.shortIdClick() }}")
        }

        override fun onAdClosed(adsModel: AdModel, id: String) {}

        override fun onAdDismiss(model: AdModel, id: String, flag: Boolean) {
            super.onAdDismiss(model, id, flag)
        }

        override fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) {}

        override fun onAdFailedToLoad(adsModel: AdModel, id: String, error: AdSDKError?) {}

        override fun onAdFailedToShowFullScreenContent(
            adsModel: AdModel,
            id: String,
            error: AdSDKError?
        ) {
            // Only these three full-screen types are reported; when no error is given, the message
            // text contains "null".
            if (adsModel.type in listOf(AdType.Inter, AdType.InterSplash, AdType.OpenAppResume)) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("${adsModel.type} - ${error?.message}"))
            }
        }

        override fun onAdImpression(adsModel: AdModel, id: String) {}

        override fun onAdLoaded(adsModel: AdModel, id: String) {
            logDebug("onAdLoaded : ${adsModel.type} \n ${adsModel.ids.joinToString { it.shortIdLoad() }}")
        }

        override fun onAdOff(adsModel: AdModel, id: String, error: AdSDKError?) {}

        override fun onAdOpened(adsModel: AdModel, id: String) {}

        override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {
            // InterSplash is a separate type and is not counted.
            if (adsModel.type == AdType.Inter) {
                // Each paid event from an interstitial adds one to the count.
                setAdCounter(getAdCounter() + 1)
            }
        }

        override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {}

        override fun onAdStartLoading(adsModel: AdModel, id: String) {}

        override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {}

        // Both helpers keep at most the first four characters of each ad id for log text.
        private fun String.shortIdClick(): CharSequence {
            return this.take(4)
        }

        private fun String.shortIdLoad(): CharSequence {
            return this.take(4)
        }
    }

    // Debug messages are discarded.
    private fun logDebug(message: CharSequence) {
    }

    /**
     * With a zero minimum fetch interval, each start may fetch fresh values, and a fetch stops
     * waiting after six seconds.
     */
    private fun setupRemoteConfig() {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0
            fetchTimeoutInSeconds = 6
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // On success both the complete and success listeners run. On failure only the complete
        // listener runs, so it reads defaults or previously activated values.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // A throw in any read skips the remaining ones but does not crash the app.
            runCatching {
                AdRemoteConfig.fetchTimeBetweenAds()
                AdRemoteConfig.fetchCollapseBannerConfig()
                val adOnboardingConfig = Firebase.remoteConfig.getBoolean("isEnabledOnboard")
                AdRemoteConfig.setAdsEnabled(adOnboardingConfig)

                InterUtils.setDisableFC(Firebase.remoteConfig.getBoolean("disableFC"))

                Log.e(
                    "RalretiaApplication",
                    "getRemoteConfig: InterUtils.isEnabledOnboard ${AdRemoteConfig.getAdsEnabled()}"
                )

            }
        }.addOnSuccessListener {
            // A/B flags change only after a successful fetch; after a failure they keep their
            // earlier values.
            AbTestFlags.isAbTestNativeCollapsibleHome =
                Firebase.remoteConfig.getBoolean("AbTestNativeCollapsibleHome")
            AbTestFlags.isAbTestLargeNative =
                Firebase.remoteConfig.getBoolean("AbTestLargeNative")
            AbTestFlags.isAbTest2701 =
                Firebase.remoteConfig.getBoolean("AbTest2701")
            AbTestFlags.isAbTest2701_2 =
                Firebase.remoteConfig.getBoolean("AbTest2701_2")

        }.addOnFailureListener {
        }
    }

    private fun createGpsTracker(application: RalretiaApplication): LocationHelper {
        // Null locations are dropped. Others notify the UI on the callback's thread, then convert
        // and store the data on a new IO coroutine.
        return LocationHelper(application) { location ->
            location ?: return@LocationHelper
            UiUtils.onLocationReceived()
            CoroutineScope(Dispatchers.IO).launch {
                UiUtils.updateLocationData(location.toLocationData(application))
            }
        }
    }


    private fun initAdsSdk(application: Application) {
        FirebaseApp.initializeApp(application)
        // Delay and interval are both 45 * 1000 = 45000. The full-screen list comes from
        // ActivityUtils and can be empty or hold duplicates.
        AdsSDK.init(application, "admod_config_proV3_id_new.json", false)
            .setDebugLogEnabled(false)
            .enableAppsflyer("YOUR_SDK_KEY")
            .setAdLogging(true)
            .setIgnoreResumeActivities(
                SplashFragment::class.java
            )
            .addAdCallback(adsListener)
            .setAdDelayTime(45 * 1000)
            .setAdIntervalTime(45 * 1000)
            .addFullScreenActivities(
                *ActivityUtils.getAdActivities(application).toTypedArray()
            ).loadAdsFromRemoteConfig(
                "AdmobV4_03_02_2025",
                "timebtV4"
            )
    }


    private fun onPurchasesChanged(purchased: List<String>?) {
        // Set here, in the order the changes come: a coroutine for each change could land an older list last.
        // A null or empty purchase list passes false; any purchase passes true.
        AdsSDK.isPremium = !purchased.isNullOrEmpty()
    }

    /**
     * Returns on null and otherwise does nothing; storing locations happens in the tracker
     * callback built in createGpsTracker.
     */
    private fun onLocationUpdate(location: Location?) {
        location ?: return
    }

    /**
     * All lifecycle callbacks are empty; the registration in init only makes them get called.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Both renderer results are accepted without any action.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> {}
            MapsInitializer.Renderer.LEGACY -> {}
        }
    }
}
