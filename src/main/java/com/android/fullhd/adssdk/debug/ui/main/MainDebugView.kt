/*
 * Shows a debug panel with a live list of app, ad-SDK and device facts plus the current screen
 * path, and passes taps on its menu entries to callbacks set by the host. The binding inflates the
 * layout lazily, and init wires it up. updateListAdapter builds the rows off the main thread
 * through provideListAllInfo, then submits them on the main thread. While the view is attached, a
 * coroutine repeats that refresh every 1500 ms, and detaching cancels it. The menu callbacks are
 * no-ops until setOnClick replaces them, and tapping a row that has content copies that content to
 * the clipboard.
 */
package com.android.fullhd.adssdk.debug.ui.main

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.cmp.GDPRUtils
import com.android.fullhd.adssdk.debug.model.InfoDebugApp
import com.android.fullhd.adssdk.debug.model.TypeInfoDebug
import com.android.fullhd.adssdk.utils.AdSdkState
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.AppInfoHelper
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.TimeFormatter
import com.android.fullhd.adssdk.utils.extension.ads_extension.openDebugger
import debug.ui.MainDebugViewAdsSdkBinding
import app.ext.copyToClipboard
import app.ext.setDebouncedClickListener
import app.ext.getDeviceId as getAndroidId
import app.ext.lastNonAdActivity
import app.ext.lastRunningActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainDebugView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    companion object {
        const val TAG_STACK = "MainDebugView"
    }

    /**
     * Handle of the periodic refresh loop, kept so that attaching again can cancel the old loop
     * before starting a new one, and detaching can stop it.
     */
    private var jobUpdateAd: Job? = null

    /**
     * Handlers default to empty lambdas so the listeners bound in init can run before setOnClick.
     * The listeners read these fields at click time, so replacing a handler takes effect without
     * rebinding.
     */
    private var mOnClickAdInspector: () -> Unit = {}
    private var mOnClickIapInspector: () -> Unit = {}
    private var mOnClickSettingDetail: () -> Unit = {}
    private var mOnClickRemoteConfig: () -> Unit = {}
    private var mOnClickAdDebugger: () -> Unit = {}
    private var mOnClickIapDebugger: () -> Unit = {}
    private var mOnClickAdAnalytic: () -> Unit = {}
    private var mOnClickInfoApp: () -> Unit = {}
    private var mOnClickConfigButton: () -> Unit = {}

    /**
     * A null row or null content becomes an empty string, and nothing is copied in that case.
     */
    internal val listAdapterInfoApp = ListAdapterMainDebug(context) { clickedText ->
        val text = clickedText?.content ?: ""

        // copy to clipboard
        if (text.isNotEmpty()) {
            context.copyToClipboard(text)
        }
    }

    /**
     * The layout is attached straight to this FrameLayout, and the first access in init triggers
     * the inflation.
     */
    internal val binding by lazy {
        MainDebugViewAdsSdkBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * All setup shares one try block, so if any step throws, the error is logged and every later
     * step is skipped, leaving the view only partly wired.
     */
    init {
        try {
            binding.adRecyclerView.adapter = listAdapterInfoApp
            // The list is resubmitted every 1.5 s while attached, and with no item animator,
            // changed rows update in place without animating.
            binding.adRecyclerView.itemAnimator = null

            // set text title
            binding.titleText.text = "Debug View\nAdPro ver 1.4.0-alpha"

            binding.adInspectorText.setDebouncedClickListener {
                mOnClickAdInspector.invoke()
            }

            binding.settingText.setDebouncedClickListener {
                mOnClickSettingDetail.invoke()
            }

            binding.iapInspectorText.setDebouncedClickListener {
                mOnClickIapInspector.invoke()
            }

            binding.adInspectorText.setDebouncedClickListener {
                mOnClickAdInspector.invoke()
            }

            binding.adAnalyticText.setDebouncedClickListener {
                mOnClickAdAnalytic.invoke()
            }

            binding.adDebuggerText.setDebouncedClickListener {
                mOnClickAdDebugger.invoke()
            }

            binding.remoteConfigText.setDebouncedClickListener {
                mOnClickRemoteConfig.invoke()
            }

            binding.iapDebuggerText.setDebouncedClickListener {
                mOnClickIapDebugger.invoke()
            }

            binding.infoAppText.setDebouncedClickListener {
                mOnClickInfoApp.invoke()
            }

            binding.holderText.setDebouncedClickListener {
                mOnClickConfigButton.invoke()
            }

            // Fills the list once at construction, because the periodic loop only starts when the
            // view is attached.
            updateListAdapter()

            // Consumes the long press (returns true) and opens the SDK debugger with the
            // application.
            binding.root.setOnLongClickListener {
                AdsSDK.openDebugger(AdsSDK.application)
                true
            }
        } catch (e: Throwable) {
            DebugLogger.logError("MainDebug", e.toString())
        }
    }

    /**
     * Each lazy value is computed on first use, usually from the background coroutine in
     * updateListAdapter, and then cached for the view's lifetime.
     */
    private val appName: String by lazy { AppInfoHelper.getAppName(AdsSDK.application) }
    private val appVersion: String by lazy { AppInfoHelper.getVersionName(AdsSDK.application) }
    private val packageName: String by lazy { AdsSDK.application.packageName }
    /**
     * Falls back to an empty string when the id lookup returns null.
     */
    private val deviceId: String by lazy { AdsSDK.application.getAndroidId() ?: "" }

    /**
     * Installed only on the refresh loop; it logs an uncaught throwable from the loop instead of
     * letting it propagate.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        DebugLogger.logError("MainDebug", throwable.toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Cancelling first ensures at most one loop from this view is running after repeated
        // attach calls.
        jobUpdateAd?.cancel()
        // refresh the info list every 1.5 s while the view stays attached
        jobUpdateAd = CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            while (isActive) {
                // The loop sleeps on IO and hops to Main for each refresh. The attach check skips
                // a tick if the view was detached between the delay and the hop.
                withContext(Dispatchers.Main) {
                    if (isAttachedToWindow) {
                        updateListAdapter()
                    }
                }

                // delay is also a cancellation point, so cancel() in onDetachedFromWindow ends the
                // loop here.
                delay(1500L)
            }
        }
    }

    override fun onDetachedFromWindow() {
        jobUpdateAd?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Rows come in this order: an "Info App" header, the app and ad rows, then the device section
     * with its own header. A provider that throws simply leaves its section out.
     */
    fun provideListAllInfo(): List<InfoDebugApp> {
        return mutableListOf<InfoDebugApp>().apply {
            add(InfoDebugApp("Info App", null, TypeInfoDebug.HEADER))
            addAll(provideListInfoAds())
            addAll(provideListDevice())
        }
    }

    /**
     * On any exception, the whole device section, header included, is dropped rather than shown
     * partly.
     */
    fun provideListDevice(): List<InfoDebugApp> {
        try {
            return mutableListOf<InfoDebugApp>().apply {
                add(InfoDebugApp("Device Info", null, TypeInfoDebug.HEADER))
                add(InfoDebugApp("Device Model", Build.MODEL))
                add(InfoDebugApp("Device BRAND", Build.BRAND))
                add(InfoDebugApp("Device MANUFACTURER", Build.MANUFACTURER))
                add(InfoDebugApp("Device Id", deviceId))
                add(InfoDebugApp("Android API", Build.VERSION.SDK_INT.toString()))
                add(InfoDebugApp("Android Version", Build.VERSION.RELEASE.toString()))
                add(InfoDebugApp("CPU ABI", Build.SUPPORTED_ABIS.joinToString(",")))
                // Boot time is wall-clock now minus the time since boot. For example, now =
                // 1,000,000,000 ms and elapsedRealtime = 600,000 ms gives 999,400,000 ms, which
                // TimeFormatter then formats.
                add(
                    InfoDebugApp(
                        "BootTime",
                        TimeFormatter.formatDateTime(
                            System.currentTimeMillis() - SystemClock.elapsedRealtime()
                        ).toString()
                    )
                )
            }
        } catch (e: Exception) {
            return listOf()
        }
    }

    /**
     * All rows are built in one try, so an exception from any single lookup drops every app and ad
     * row, not only the failing one.
     */
    fun provideListInfoAds(): List<InfoDebugApp> {
        try {
            return mutableListOf<InfoDebugApp>().apply {
                add(InfoDebugApp("App name", appName))
                add(InfoDebugApp("Package name", packageName))
                add(InfoDebugApp("App version", appVersion))
                add(InfoDebugApp("Admob version", AdSdkState.currentSpace))
                add(InfoDebugApp("Show Ad Real", AdSettings.isAdsEnabled().toString()))
                add(InfoDebugApp("Mode force show Ad Real", AdSdkState.isAdsEnabled().toString()))
                add(InfoDebugApp("Premium", AdsSDK.getIsGdprEnabled().toString()))
                add(InfoDebugApp("Have Network", AdsSDK.isNetworkAvailable().toString()))
                add(
                    InfoDebugApp(
                        "GDPR Applies",
                        GDPRUtils.isGdprApplicable(AdsSDK.application).toString()
                    )
                )
                add(
                    InfoDebugApp(
                        "GDPR Can show Ad",
                        GDPRUtils.isConsentGivenInApp().toString()
                    )
                )
                // When no running activity is known, the content is null, and the row-click
                // handler treats that as empty and copies nothing.
                add(InfoDebugApp("Current Activity", AdsSDK.lastRunningActivity()?.javaClass?.simpleName))
                add(
                    InfoDebugApp(
                        "Current Screen",
                        AppInfoHelper.getCurrentScreenName(
                            AdsSDK.lastRunningActivity()
                        )
                    )
                )
            }
        } catch (e: Exception) {
            return listOf()
        }
    }

    /**
     * All nine handlers are replaced in one call, so a caller who wants to change one must still
     * pass the rest. The parameters shadow the fields, which is why the assignments use this.
     */
    fun setOnClick(
        mOnClickAdInspector: () -> Unit,
        mOnClickIapInspector: () -> Unit,
        mOnClickSettingDetail: () -> Unit,
        mOnClickRemoteConfig: () -> Unit,
        mOnClickAdDebugger: () -> Unit,
        mOnClickIapDebugger: () -> Unit,
        mOnClickAdAnalytic: () -> Unit,
        mOnClickInfoApp: () -> Unit,
        mOnClickConfigButton: () -> Unit,
    ) {
        this.mOnClickAdInspector = mOnClickAdInspector
        this.mOnClickIapInspector = mOnClickIapInspector
        this.mOnClickSettingDetail = mOnClickSettingDetail
        this.mOnClickAdDebugger = mOnClickAdDebugger
        this.mOnClickRemoteConfig = mOnClickRemoteConfig
        this.mOnClickIapDebugger = mOnClickIapDebugger
        this.mOnClickAdAnalytic = mOnClickAdAnalytic
        this.mOnClickInfoApp = mOnClickInfoApp
        this.mOnClickConfigButton = mOnClickConfigButton
    }

    fun updateListAdapter() {
        // Each call starts its own coroutine in a fresh scope that is not tied to jobUpdateAd, so
        // cancelling the loop does not stop a refresh already running. Data is gathered on IO, and
        // only the UI writes happen on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val data = provideListAllInfo()
            var lastActivity = AdsSDK.lastNonAdActivity()
            var listFragments = AppInfoHelper.getVisibleFragments(lastActivity).map { fragment ->
                fragment.javaClass.simpleName
            }.toMutableList()

            // The activity name goes first, so the path reads activity then fragments. For
            // example, MainActivity showing HomeFragment gives "You are on :
            // MainActivity/HomeFragment". With no non-ad activity, the first segment is empty.
            listFragments.add(0, lastActivity?.javaClass?.simpleName ?: "")

            withContext(Dispatchers.Main) {
                listAdapterInfoApp.submitList(data)
                binding.pathScreenText.text = "You are on : " + listFragments.joinToString("/")
            }
        }
    }
}
