/*
 * Central singleton for an Android ads setup: init stores the Application, loads ad config from an
 * asset on a background coroutine, then starts Firebase, MobileAds and Audience Network and tracks
 * network availability. Process and activity lifecycle callbacks share state through AdSdkState
 * and AdsTaskManager: foreground resumes re-run ad resume logic, process start shows a pending
 * app-open or resume ad, and destroying the last task tears ads down. Ad events from every ad type
 * reach adCallbackDispatcher, which fans them out to listeners added with addAdCallback. init must
 * run before any method that reads application.
 */
package com.android.fullhd.adssdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.openresume.AppOpenResumeAds
import app.ads.resume.AppResumeAdManager
import app.ext.lastRunningActivity
import app.ext.runDelayed
import app.ext.toPrettyJson
import ads.listener.AdEventListener
import com.android.fullhd.adssdk.cmp.GDPRUtils
import com.android.fullhd.adssdk.debug.data.PrefsHelper
import com.android.fullhd.adssdk.debug.detect.ActionChangeReceiver
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdsSDKState
import com.android.fullhd.adssdk.utils.AdSdkState
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.AdsTaskManager
import com.android.fullhd.adssdk.utils.AppFlags
import com.android.fullhd.adssdk.utils.AppInfoHelper
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.NetworkUtils
import com.android.fullhd.adssdk.utils.extension.ads_extension.AdsSdkExtensions
import com.android.fullhd.adssdk.utils.extension.ads_extension.getAdStatus
import com.android.fullhd.adssdk.utils.extension.ads_extension.isVersionNameValid
import com.android.fullhd.adssdk.utils.extension.ads_extension.loadAdsFromAsset
import com.android.fullhd.adssdk.utils.extension.ads_extension.setWebViewDataDirectorySuffix
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AdsSdkLib - Entry point chính của Ads SDK.
 *
 * Trách nhiệm:
 *   - Khởi tạo và quản lý vòng đời Application.
 *   - Điều phối AOA (App Open Ad) khi app về foreground.
 *   - Cung cấp API đăng ký callback quảng cáo toàn cục (addAdCallback/removeAdCallback).
 *
 * Constraints:
 *   - Singleton object - chỉ 1 instance.
 */
object AdsSDK {

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        DebugLogger.logError("AdsSDK", throwable.toString())
    }

    private val job = SupervisorJob()
    /**
     * Uncaught exceptions from coroutines launched in this scope go to coroutineExceptionHandler
     * and are logged, so a failing config load or network collector does not crash the process.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler)

    // ---- Application ----

    lateinit var application: Application

    /**
     * Returns the object itself, so callers can write AdsSDK.instance and chain the builder-style
     * setters that each return AdsSDK.
     */
    val instance get() = this

    /**
     * Holds init's showVersionNoti argument, read back through getIsDebugMode.
     */
    var isDebugMode = false
        private set

    /**
     * The premium flag: the purchase observer sets it, every ad path reads it, and while it is
     * set no ad is requested. Default false.
     */
    var isPremium = false

    /** Bật debug log của AppsFlyer. */
    var isDebugLogEnabled = true
        private set

    /**
     * CopyOnWriteArraySet ignores duplicate adds, and its iterators work on a snapshot, so a
     * listener can remove itself during dispatch without a ConcurrentModificationException.
     */
    val adCallbacks: CopyOnWriteArraySet<AdEventListener> = CopyOnWriteArraySet()

    /**
     * Keyed by space name; ConcurrentHashMap lets background loaders and the main thread read and
     * write it concurrently, and it rejects null keys and values.
     */
    val adModels = ConcurrentHashMap<String, AdModel>()

    /**
     * Plain map lookup; returns null for a space name that was never stored.
     */
    fun getAdModel(spaceName: String): AdModel? {
        return adModels[spaceName]
    }

    /**
     * Each override forwards the event unchanged to every listener in adCallbacks, in iteration
     * order. If one listener throws, forEach propagates the exception and later listeners miss
     * that event.
     */
    val adCallbackDispatcher = object : AdEventListener {

        override fun onAdOff(adsModel: AdModel, id: String, code: AdSDKError?) {
            adCallbacks.forEach { it.onAdOff(adsModel, id, code) }
        }

        override fun onAdStartLoading(adsModel: AdModel, id: String) {
            adCallbacks.forEach { it.onAdStartLoading(adsModel, id) }
        }

        override fun onAdFailedToLoad(adsModel: AdModel, id: String, code: AdSDKError?) {
            adCallbacks.forEach { it.onAdFailedToLoad(adsModel, id, code) }
        }

        override fun onAdLoaded(adsModel: AdModel, id: String) {
            adCallbacks.forEach { it.onAdLoaded(adsModel, id) }
        }

        override fun onAdImpression(adsModel: AdModel, id: String) {
            adCallbacks.forEach { it.onAdImpression(adsModel, id) }
        }

        override fun onAdClicked(adsModel: AdModel, id: String) {
            adCallbacks.forEach { it.onAdClicked(adsModel, id) }
        }

        override fun onAdClosed(adsModel: AdModel, id: String) {
            adCallbacks.forEach { it.onAdClosed(adsModel, id) }
        }

        override fun onAdOpened(adsModel: AdModel, id: String) {
            adCallbacks.forEach { it.onAdOpened(adsModel, id) }
        }

        override fun onAdDismiss(adsModel: AdModel, id: String, timeShow: Boolean) {
            adCallbacks.forEach { it.onAdDismiss(adsModel, id, timeShow) }
        }

        override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
            adCallbacks.forEach { it.onAdSwipeGestureClicked(adsModel, id) }
        }

        override fun onAdPaidValueListener(adsModel: AdModel, id: String, bundle: Bundle) {
            adCallbacks.forEach { it.onAdPaidValueListener(adsModel, id, bundle) }
        }

        override fun onAdDismissedFullScreenContent(adsModel: AdModel, id: String) {
            adCallbacks.forEach { it.onAdDismissedFullScreenContent(adsModel, id) }
        }

        override fun onAdFailedToShowFullScreenContent(
            adsModel: AdModel,
            id: String,
            code: AdSDKError?
        ) {
            adCallbacks.forEach {
                it.onAdFailedToShowFullScreenContent(
                    adsModel,
                    id,
                    code
                )
            }
        }

        override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {
            adCallbacks.forEach { it.onAdShowedFullScreenContent(adsModel, id) }
        }
    }

    // ----------------------------------------------------------------
    // Lifecycle Observer - xử lý AOA khi app chuyển foreground
    // ----------------------------------------------------------------

    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        // Runs on each process resume, in two independent steps: first AdsSdkExtensions.resumeAds
        // when the SDK is initialized, then possible registration of the volume receiver.
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)

            // runCatching swallows any exception here, so a failure in resumeAds or
            // registerReceiver never escapes the lifecycle callback.
            runCatching {
                if (AdSdkState.initialized) {
                    if (isApplicationSet()) {
                        AdsSdkExtensions.resumeAds(AdsSDK, application)
                    }
                }

                if (isApplicationSet()) {
                    // IS_REGISTER keeps the receiver from being registered twice; it is registered
                    // only while ads are shown and developer settings are enabled on the device.
                    if (ActionChangeReceiver.IS_REGISTER.not() && AdSdkState.showAds) {
                        if (AppInfoHelper.isDevelopmentSettingsEnabled(application)) {
                            val intentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")

                            // From API 33 the three-argument overload is used with
                            // RECEIVER_NOT_EXPORTED, so only the system and this app can deliver
                            // to the receiver; older versions have only the two-argument overload.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                application.registerReceiver(
                                    volumeReceiver,
                                    intentFilter,
                                    Context.RECEIVER_NOT_EXPORTED
                                )
                            } else {
                                application.registerReceiver(volumeReceiver, intentFilter)
                            }

                            // Set only after registerReceiver returns, so a throwing registration
                            // leaves the flag false and the next resume tries again.
                            ActionChangeReceiver.IS_REGISTER = true
                        }
                    }
                }
            }
        }

        // onPause unregisters the receiver registered in onResume, so it is active only while the
        // process is resumed.
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)

            runCatching {
                if (ActionChangeReceiver.IS_REGISTER) {
                    // The flag is cleared before unregistering; if unregisterReceiver throws,
                    // runCatching hides it and the flag still reads false.
                    ActionChangeReceiver.IS_REGISTER = false
                    application.unregisterReceiver(volumeReceiver)
                }
            }
        }

        // Fires when the process comes to the foreground; it returns at once if init never stored
        // an Application.
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (!isApplicationSet()) return

            // Trường hợp này delay rồi mới show
            if (AppInfoHelper.isAppInBackground(application)) {
                // When AppInfoHelper reports background, showing waits AdSettings.timeoutMs;
                // otherwise it runs at once.
                val delayMs = AdSettings.timeoutMs
                DebugLogger.logInfo("AdsSDK", "App is in background -> delay ${delayMs}ms to show")
                runDelayed(delayMs) {
                    showPendingAd()
                }
            } else {
                // Ngược lại -> show AOA ngay
                showPendingAd()
            }
        }

        // Picks at most one ad: AppOpenResumeAds wins whenever its spaceId is non-empty, and
        // AppResumeAdManager is tried only when it is empty. With no running activity, nothing is
        // shown.
        private fun showPendingAd() {
            val activity = AdsSDK.lastRunningActivity() ?: return
            if (AppOpenResumeAds.spaceId.isNotEmpty()) {
                AppOpenResumeAds.showIfAvailable(activity)
                return
            }

            if (AppResumeAdManager.spaceId.isNotEmpty()) {
                AppResumeAdManager.autoShowIfAvailable(activity)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            DebugLogger.logInfo("AdsSDK", "onDestroy Application")
        }
    }

    // ----------------------------------------------------------------
    // ActivityLifecycleCallbacks - track Activity hiện tại
    // ----------------------------------------------------------------

    val activities: MutableSet<Activity> = LinkedHashSet()

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // Activities enter the set on create and again on resume; the set keeps one entry per
        // activity, in first-insertion order.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
            DebugLogger.logInfo("AdsSDK", "onActivityCreated : ${activity.javaClass.simpleName}")
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            activities.add(activity)
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        // Removes the activity first, then tears down all ads only if the SDK is initialized, not
        // paused and the app has no active tasks left.
        override fun onActivityDestroyed(activity: Activity) {
            DebugLogger.logInfo("AdsSDK", "onActivityDestroyed : ${activity.javaClass.simpleName}")

            activities.remove(activity)

            runCatching {
                if (AdSdkState.initialized && !AdSdkState.paused && AppInfoHelper.hasNoActiveTasks(
                        application
                    )
                ) {
                    AdsSdkExtensions.destroyAds(AdsSDK, application)
                }
            }
        }
    }

    // ----------------------------------------------------------------
    // List Activity Full Screen
    // ----------------------------------------------------------------

    val fullScreenActivityClasses: MutableList<String> = mutableListOf(
        "com.vungle.ads.internal.ui.AdActivity",
        "com.adcolony.sdk.AdColonyInterstitialActivity",
        "com.adcolony.sdk.AdColonyAdViewActivity",
        "com.bytedance.sdk.openadsdk.activity.TTInterstitialExpressActivity",
        "com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity",
        "com.bytedance.sdk.openadsdk.activity.TTInterstitialActivity",
        "com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity",
        "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity",
        "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity",
        "com.bytedance.sdk.openadsdk.activity.TTBaseActivity",
        "com.facebook.ads.AudienceNetworkActivity",
        "com.applovin.adview.AppLovinFullscreenActivity",
    )

    /**
     * Stores class names rather than Class objects, appending to the built-in list; the list
     * accepts duplicates, and the method returns AdsSDK for chaining.
     */
    fun addFullScreenActivities(vararg fullScreenActivityList: Class<*>): AdsSDK {
        fullScreenActivityClasses.addAll(fullScreenActivityList.map { it.name })
        DebugLogger.logInfo("AdsSDK", "Class Ad full screen detect$fullScreenActivityClasses")
        return this
    }

    // ----------------------------------------------------------------
    // List Activity Ignore Resume
    // ----------------------------------------------------------------

    val ignoreResumeActivities: MutableList<Class<*>> = mutableListOf()

    /**
     * Replaces any earlier list: it is cleared, then AdActivity is added first, so the list always
     * contains it, even when called with no arguments.
     */
    fun setIgnoreResumeActivities(vararg ignoreResumeActivityList: Class<*>): AdsSDK {
        ignoreResumeActivities.clear()

        ignoreResumeActivities.add(AdActivity::class.java)

        ignoreResumeActivities.addAll(listOf(*ignoreResumeActivityList))
        DebugLogger.logInfo(
            "AdsSDK",
            "Class Ignore Ad Resume detect${ignoreResumeActivities.map { it.name }}"
        )
        return this
    }

    // ----------------------------------------------------------------
    // Callback - cầu nối app <-> SDK
    // ----------------------------------------------------------------

    fun addAdCallback(callback: AdEventListener): AdsSDK {
        // Registered listeners receive every event sent through adCallbackDispatcher until
        // removeAdCallback is called with the same instance.
        adCallbacks.add(callback)
        return this
    }

    fun removeAdCallback(callback: AdEventListener): AdsSDK {
        adCallbacks.remove(callback)
        return this
    }

    // ----------------------------------------------------------------
    // Initialization
    // ----------------------------------------------------------------

    /**
     * Entry point chính.
     * Tự động gọi loadAdsFromAsset() để nạp config quảng cáo.
     */
    fun init(
        application: Application,
        pathAssetConfigAds: String,
        showVersionNoti: Boolean = false,
        lifecycleProcess: Boolean = true
    ): AdsSDK {
        // Start time used only to log how long MobileAds initialization took.
        val start = System.currentTimeMillis()
        // application and isDebugMode are assigned before the duplicate check, so a repeated init call
        // still replaces the stored Application and the showVersionNoti flag before returning
        // early.
        this.application = application
        this.isDebugMode = showVersionNoti

        // A call made while AdsTaskManager reports INITIALIZING or INITIALIZED is reported and
        // ignored; any other state moves to initializing and continues.
        val initialized = listOf(AdsSDKState.INITIALIZING, AdsSDKState.INITIALIZED)
        if (initialized.contains(AdsTaskManager.state)) {
            DebugLogger.reportException(
                "AdsSDK",
                "AdsSDK is ${AdsTaskManager.state}, prevent call init duplicate"
            )
            return this
        } else {
            AdsTaskManager.beginInitializing()
        }

        // Done synchronously before the coroutines start.
        StorageLogAdUtil.registerAdCallbackDebug()

        setWebViewDataDirectorySuffix(application)

        // With lifecycleProcess false, no process or activity callbacks are registered here, so
        // foreground ads, activity tracking and teardown stay off until the caller registers them
        // with registerLifecycleObserver and registerActivityCallbacks.
        if (lifecycleProcess) {
            registerLifecycleObserver()
            registerActivityCallbacks(application)
        }

        // Runs on Dispatchers.Default in a fixed order: asset config, enable flags, asset-loaded
        // mark on Main, Firebase, then ad network init.
        coroutineScope.launch {
            loadAdsFromAsset(pathAsset = pathAssetConfigAds)

            // Two separate switches: AdSettings takes the result of the version-name check, and
            // AdSdkState takes the value of PrefsHelper.isShowAdReal.
            AdSettings.setAdsEnabled(isVersionNameValid(application))
            AdSdkState.setAdsEnabled(PrefsHelper.isShowAdReal())

            // markAssetLoaded runs on the main thread, and the coroutine waits for it before
            // starting Firebase and MobileAds.
            withContext(Dispatchers.Main) {
                AdsTaskManager.markAssetLoaded()
            }

            // Firebase failures are swallowed so ad network initialization still runs.
            runCatching {
                Firebase.initialize(application)
            }

            // Audience Network init sits in the same runCatching, so if MobileAds.initialize
            // throws, Facebook initialization is skipped.
            runCatching {
                MobileAds.initialize(application) { status ->
                    val version = MobileAds.getVersion()
                    DebugLogger.logInfo(
                        "AdsSDK",
                        "MobileAds -> onInitializationComplete [VERSION = $version] after ${(System.currentTimeMillis() - start)}"
                    )
                    AdSdkState.currentSpace = MobileAds.getVersion().toString()
                    // Clear then putAll replaces the stored adapter statuses with the snapshot
                    // from this completion callback.
                    AdSdkState.loaders.clear()
                    AdSdkState.loaders.putAll(status.adapterStatusMap)
                    DebugLogger.logInfo(
                        "AdsSDK",
                        "MobileAds -> Adapter = ${status.adapterStatusMap.keys.toPrettyJson()}"
                    )
                    // The completion callback can arrive off the main thread; markInitialized is
                    // moved to Main in a fresh scope.
                    CoroutineScope(Dispatchers.Main).launch {
                        AdsTaskManager.markInitialized()
                    }
                }

                // Facebook
                AudienceNetworkAds.initialize(application)
            }
        }

        // Collects network changes for as long as coroutineScope lives; each value replaces
        // AdSettings.adStateFlow.value, which isNetworkAvailable reads.
        coroutineScope.launch {
            NetworkUtils.observeNetworkChange(application).collect { isNetwork ->
                DebugLogger.logInfo(
                    "AdsSDK",
                    "AdsSDK have network = $isNetwork"
                )
                AdSettings.adStateFlow.value = isNetwork
            }
        }

        return this
    }

    /**
     * Reading an uninitialized lateinit throws UninitializedPropertyAccessException, so lifecycle
     * callbacks that can fire before init check this first.
     */
    fun isApplicationSet(): Boolean {
        return ::application.isInitialized
    }

    /**
     * Register lifecycle observer - tự động bật AOA khi foreground.
     */
    fun registerLifecycleObserver() {
        // Removing before adding leaves exactly one registration when called repeatedly.
        // LifecycleRegistry requires this call on the main thread.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    fun getIsDebugMode(): Boolean = isDebugMode

    fun setDebugLogEnabled(enabled: Boolean): AdsSDK {
        this.isDebugLogEnabled = enabled
        return this
    }

    fun getIsDebugLogEnabled(): Boolean = isDebugLogEnabled

    /**
     * Stores the value in isPremium; getIsGdprEnabled reads back the same field.
     */
    fun setGdprEnabled(enabled: Boolean): AdsSDK {
        this.isPremium = enabled
        return this
    }

    fun getIsGdprEnabled(): Boolean = isPremium

    /**
     * Passes timeMs straight to AdSettings.instance.setLastAdLoadedTime and returns AdsSDK for
     * chaining.
     */
    fun setAdDelayTime(timeMs: Long): AdsSDK {
        AdSettings.instance.setLastAdLoadedTime(timeMs)
        return this
    }

    /**
     * Passes timeMs straight to AdSettings.instance.setLastAdShownTime and returns AdsSDK for
     * chaining.
     */
    fun setAdIntervalTime(timeMs: Long): AdsSDK {
        AdSettings.instance.setLastAdShownTime(timeMs)
        return this
    }

    fun showGdprForm(
        activity: Activity,
        test: Boolean = false,
        timeOutDuration: Long = 12000L,
        onDone: (canRequestAds: Boolean) -> Unit
    ) {
        // Delegates to GDPRUtils.showCMP with a default timeout of 12000 ms; onDone receives
        // whether ads may be requested.
        GDPRUtils.showCMP(activity, test, timeOutDuration, onDone)
    }

    /**
     * Returns the last value from the network observer started in init; before the first emission
     * it is whatever adStateFlow started with.
     */
    fun isNetworkAvailable(): Boolean {
        val hasAds = AdSettings.adStateFlow.value
        return hasAds
    }

    // ----------------------------------------------------------------
    // Ad status
    // ---------------------------------------------------------------

    /**
     * Trả về true khi ad space đang lỗi, chưa có trạng thái, đã show hoặc đã bị huỷ.
     */
    fun isAdUnavailable(space: String): Boolean {
        val status = this.getAdStatus(space)
        // The list includes null, so a space with no recorded status counts as unavailable.
        // Example: a space never loaded gives null and returns true, while any status other than
        // these four returns false.
        return status in listOf(AdStatus.ERROR, null, AdStatus.SHOWED, AdStatus.DESTROYED)
    }

    // ----------------------------------------------------------------
    // Appflyer
    // ---------------------------------------------------------------

    fun enableAppsflyer(
        appsflyerId: String,
        isDebug: Boolean = true,
        onConversionDataSuccess: (MutableMap<String, Any>?) -> Unit = {
            onConversionIgnored(it)
        }
    ): AdsSDK {
        // With isDebug true, setup runs on a new Dispatchers.Default scope and this call returns
        // at once; with false, it runs synchronously on the calling thread. The default conversion
        // callback does nothing.
        if (isDebug) {
            CoroutineScope(Dispatchers.Default).launch {
                setupAppsFlyer(appsflyerId, onConversionDataSuccess)
            }
        } else {
            setupAppsFlyer(appsflyerId, onConversionDataSuccess)
        }
        return this
    }

    /**
     * Unregistering first prevents a second registration, which would make Application deliver
     * every callback twice.
     */
    fun registerActivityCallbacks(application: Application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Stores the consent value through AppFlags.instance.setConsentGiven and returns AdsSDK for
     * chaining.
     */
    fun setAdLogging(consentGiven: Boolean): AdsSDK {
        AppFlags.instance.setConsentGiven(consentGiven)
        return this
    }

    private fun onConversionIgnored(p0: MutableMap<String, Any>?) {

    }

    /**
     * Lazy delegation keeps one instance, so unregisterReceiver in onPause receives the same
     * object that onResume registered.
     */
    val volumeReceiver: ActionChangeReceiver by lazy { createVolumeReceiver() }

    /**
     * Receiver theo dõi thay đổi âm lượng, được khởi tạo lazy.
     */
    private fun createVolumeReceiver(): ActionChangeReceiver {
        return ActionChangeReceiver()
    }

    private fun setupAppsFlyer(
        appsflyerId: String,
        onConversionDataSuccess: (MutableMap<String, Any>?) -> Unit
    ) {
        // Catching Throwable also covers an UninitializedPropertyAccessException from application
        // when init was not called first; the error is only reported.
        try {
            // Set before AppsFlyer init, so it is recorded even if a later step throws.
            AppFlags.instance.setFirstLaunch(true)

            AppsFlyerLib.getInstance()
                .init(appsflyerId, object : AppsFlyerConversionListener {
                    // The caller's callback runs before the log line; if it throws, the conversion
                    // data is not logged.
                    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                        onConversionDataSuccess.invoke(conversionData)

                        DebugLogger.logAppsFlyerEvent(
                            "AdsSDK",
                            "AppsFlyer ==> onConversionDataSuccess(${
                                conversionData?.let {
                                    conversionData.toPrettyJson()
                                }
                            })"
                        )
                    }

                    override fun onConversionDataFail(errorMessage: String?) {
                        DebugLogger.logAppsFlyerEvent(
                            "AdsSDK",
                            "AppsFlyer ==> onConversionDataFail($errorMessage)"
                        )
                    }

                    override fun onAppOpenAttribution(attributionData: Map<String?, String?>?) {
                        DebugLogger.logAppsFlyerEvent(
                            "AdsSDK",
                            "AppsFlyer ==> onAppOpenAttribution(${
                                attributionData?.let {
                                    attributionData.toPrettyJson()
                                }
                            })"
                        )
                    }

                    override fun onAttributionFailure(errorMessage: String?) {
                        DebugLogger.logAppsFlyerEvent(
                            "AdsSDK",
                            "AppsFlyer ==> onAttributionFailure($errorMessage"
                        )
                    }
                }, application)

            // These collection flags are set after init and before start, which opens the session.
            AppsFlyerLib.getInstance().setCollectAndroidID(true)
            AppsFlyerLib.getInstance().setCollectIMEI(true)
            AppsFlyerLib.getInstance().setCollectOaid(true)

            // Start SDK
            AppsFlyerLib.getInstance()
                .start(application, appsflyerId, object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        DebugLogger.logAppsFlyerEvent(
                            "AdsSDK",
                            "AppsFlyer ==>start onSuccess"
                        )
                    }

                    override fun onError(errorCode: Int, errorDesc: String) {
                        DebugLogger.logAppsFlyerEvent(
                            "AdsSDK",
                            "AppsFlyer ==>start onError code =  $errorCode, message = $errorDesc"
                        )
                    }
                })

            // Builds a purchase client for Google Play that logs subscriptions and in-app
            // purchases automatically.
            val builder = PurchaseClient.Builder(application, Store.GOOGLE)
                .apply {
                    logSubscriptions(true)
                    autoLogInApps(true)
                }

            // Reads isDebugLogEnabled at setup time, so setDebugLogEnabled affects AppsFlyer only
            // if called before enableAppsflyer.
            if (isDebugLogEnabled) {
                AppsFlyerLib.getInstance().setDebugLog(true)
            }

            // Đăng ký subscription
            builder.build().startObservingTransactions()
        } catch (e: Throwable) {
            // e.message may be null, which toString turns into the text null.
            DebugLogger.reportException("AdsSDK", e.message.toString())
        }
    }
}
