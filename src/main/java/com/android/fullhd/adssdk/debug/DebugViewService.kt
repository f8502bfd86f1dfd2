/*
 * Runs a debugging overlay drawn above other apps through WindowManager: a floating button, a
 * 200-pixel bottom target and a stack of full-size table panels managed by
 * DebugStackViewController. onCreate adds the floating button, wires its handler, subscribes to
 * SDK ad events and calls startCountDownTime; if any of that throws, the error is logged and the
 * service stops itself. Each panel is built lazily on first use, and its back action pops the
 * controller's stack with the shared tableFullParam. Ad events reach two refresh helpers that only
 * touch a panel while it is showing, and currentSpaceAdShowLog ties the ad debugger's item click,
 * the log detail's back button and the log refresh together.
 */
package com.android.fullhd.adssdk.debug

import app.ext.getNavigationBarHeight
import app.ext.getStatusBarHeight
import app.ext.lastNonAdActivity
import app.ext.openAppSettings
import app.ext.openSubscriptions
import app.ext.showToast
import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleService
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.debug.debug_service_controller.DebugStackViewController
import com.android.fullhd.adssdk.debug.debug_service_controller.setOnClickFloatingButton
import com.android.fullhd.adssdk.debug.debug_service_controller.showTableAdAnalyticsDebug
import com.android.fullhd.adssdk.debug.debug_service_controller.showTableAdDebugger
import com.android.fullhd.adssdk.debug.debug_service_controller.showTableAdLogger
import com.android.fullhd.adssdk.debug.debug_service_controller.showTableAppInfoDebug
import com.android.fullhd.adssdk.debug.debug_service_controller.showTableConfigButtonView
import com.android.fullhd.adssdk.debug.debug_service_controller.showTableIapDebugger
import com.android.fullhd.adssdk.debug.debug_service_controller.showTableLogDetailAd
import com.android.fullhd.adssdk.debug.debug_service_controller.showTableRemoteValue
import com.android.fullhd.adssdk.debug.debug_service_controller.startCountDownTime
import com.android.fullhd.adssdk.debug.ui.ads_analytics.TableAdAnalyticsDebugView
import com.android.fullhd.adssdk.debug.ui.ads_debugger.TableAdDebugView
import com.android.fullhd.adssdk.debug.ui.ads_logger.TableAdLoggerDebugView
import com.android.fullhd.adssdk.debug.ui.app_info.TableAppInfoDebugger
import com.android.fullhd.adssdk.debug.ui.config_button.TableConfigButtonDebugView
import com.android.fullhd.adssdk.debug.ui.iap_debugger.TableIapDebuggerView
import com.android.fullhd.adssdk.debug.ui.main.MainDebugView
import com.android.fullhd.adssdk.debug.ui.remote.TableRemoteValueView
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.TableLogDetailView
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.extension.ads_extension.getAdsDebugInfo
import ads.listener.AdEventListener
import kotlinx.coroutines.Job

/**
 * Extends LifecycleService so the observer added in registerAdChange receives this service's
 * ON_CREATE and ON_DESTROY events.
 */
class DebugViewService : LifecycleService() {
    val windowManager by lazy { getSystemService(WINDOW_SERVICE) as WindowManager }
    /**
     * The first access also constructs tableMainDebugView, which is handed to the controller at
     * construction.
     */
    val debugViewController by lazy { DebugStackViewController(windowManager, tableMainDebugView) }
    val statusBarHeight by lazy { this.getStatusBarHeight() }
    val navigationBarHeight by lazy { this.getNavigationBarHeight() }
    /**
     * Read from the system display metrics on every access, so it can change between calls, unlike
     * the lazy values below that are fixed at first use.
     */
    val screenHeight: Int get() = Resources.getSystem().displayMetrics.heightPixels
    val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels
    /**
     * From API 26 overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
     * TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps permission.
     */
    private val typeLayoutParam =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT

    val closeXBottomFrame by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_close_debug_view_ads_sdk, null, false) as FrameLayout
    }

    /**
     * A fixed 200 by 200 pixel window that never takes focus, so key input keeps going to the app
     * underneath.
     */
    val closeXBottomParams = WindowManager.LayoutParams(
        200, 200,
        typeLayoutParam, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }

    val floatingButtonView: FrameLayout by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_floating_button_debug_view_ads_sdk, null, false) as FrameLayout
    }
    /**
     * Not focusable and not touch modal, so touches outside the button go to windows behind it;
     * the layout flags let it sit anywhere, including over system bars.
     */
    val floatingButtonParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        typeLayoutParam,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
        PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP or Gravity.LEFT; x = 0; y = screenHeight / 2 }


    /**
     * Shared by every pop call, and computed once, so later size changes are not picked up.
     * Example: screen 1080 by 2400, status bar 60, navigation bar 120, dimensions 180, 72 and 48
     * give width 980, top margin 132, height 2400 minus 132, 180, 48 and 120, which is 1920, and y
     * 300.
     */
    val tableFullParam by lazy {
        val width = screenWidth - 100
        val bottomMargin = resources.getDimensionPixelSize(R.dimen._60sdp)
        val topMargin = resources.getDimensionPixelSize(R.dimen._24sdp) + statusBarHeight
        val bottomPadding = resources.getDimensionPixelSize(R.dimen._16sdp)
        val height = screenHeight - topMargin - bottomMargin - bottomPadding - navigationBarHeight
        WindowManager.LayoutParams(
            width,
            height,
            typeLayoutParam, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply {
            // TOP combined with CENTER keeps the window centred horizontally while y counts down
            // from the top edge.
            gravity = Gravity.TOP or Gravity.CENTER
            y = (screenHeight - height) / 2 + statusBarHeight
        }
    }

    /**
     * Countdown state is kept on the service as public fields, with jobCountDown null until a Job
     * is stored.
     */
    var jobCountDown: Job? = null
    var currentTimeCountDown: Int = 0
    val maxTimeCountDownMillis = 15000

    val tableAdDebuggerView by lazy {
        TableAdDebugView(this@DebugViewService).apply {
            setOnClickItem {
                // An empty currentSpaceAdShowLog means no log detail is open, so repeated taps
                // cannot open a second detail panel over the first.
                if (currentSpaceAdShowLog.isEmpty()) {
                    showTableLogDetailAd(it.spaceName)
                    currentSpaceAdShowLog = it.spaceName
                }
            }
            // The first callback pops back to the previous panel; the second opens the ad logger
            // panel.
            setOnClickAdInspector({
                debugViewController.pop(tableFullParam)
            }, {
                showTableAdLogger()
            })
        }
    }

    val tableAdLoggerDebugView by lazy {
        TableAdLoggerDebugView(this@DebugViewService).apply {
            setOnClickBack {
                debugViewController.pop(tableFullParam)
            }
        }
    }
    val tableIapDebuggerView by lazy {
        TableIapDebuggerView(this@DebugViewService).apply {
            setOnClick {
                debugViewController.pop(tableFullParam)
            }
        }
    }
    val tableConfigButtonView by lazy {
        TableConfigButtonDebugView(this@DebugViewService).apply {
            setOnClickBack {
                debugViewController.pop(tableFullParam)
            }
        }
    }
    val tableAdLogDetailView by lazy {
        TableLogDetailView(this@DebugViewService).apply {
            setOnClickBack {
                // Reset before popping so the ad debugger's item click can open a detail again and
                // so updateTableLogDetailIfNeed stops refreshing for the old space.
                currentSpaceAdShowLog = ""
                debugViewController.pop(tableFullParam)
            }
            setOnClickSaveLog { space ->
                val context = context
                StorageLogAdUtil.exportLogToFile(
                    context,
                    space,
                    onDone = {
                        context.showToast("Export done : $it")
                    },
                    onError = {
                        context.showToast("Export failed : $it")
                    }
                )
            }
            setOnClickClear { space ->
                StorageLogAdUtil.clearLogWithSpace(StorageLogAdUtil.mapSpaceWithLog, space)
                // Logs for the space are cleared from the shared map in any case, but the list is
                // redrawn only while the panel is on screen.
                if (isAttachedToWindow) {
                    setSpaceName(space)
                    updateListLog(space)
                }
            }
        }
    }
    val tableRemoteValueView by lazy {
        TableRemoteValueView(this@DebugViewService).apply {
            setOnClickBack {
                debugViewController.pop(tableFullParam)
            }
        }
    }
    val tableInfoAppView by lazy {
        TableAppInfoDebugger(this@DebugViewService).apply {
            setOnClick {
                debugViewController.pop(tableFullParam)
            }
        }
    }
    val tableAdAnalyticsView by lazy {
        TableAdAnalyticsDebugView(this@DebugViewService).apply {
            setOnClickBack {
                debugViewController.pop(tableFullParam)
            }
        }
    }

    /**
     * The ad, subscription and settings actions target the last non-ad activity and fall back to
     * the application; the remote config, ad debugger and analytics actions swallow any Throwable
     * so a failing panel does not end the service.
     */
    val tableMainDebugView by lazy {
        MainDebugView(this@DebugViewService).apply {
            setOnClick(
                mOnClickAdInspector = {
                    val contextActivity =
                        AdsSDK.instance.lastNonAdActivity() ?: AdsSDK.instance.application
                    AdsSDK.instance.getAdsDebugInfo(contextActivity) {
                        // The fallback application can itself be null, so the debug info is
                        // toasted only when some context was found.
                        if (contextActivity != null) {
                            contextActivity.showToast(it)
                        }
                    }

                },
                mOnClickIapInspector =
                    {
                        val contextActivity =
                            AdsSDK.instance.lastNonAdActivity() ?: AdsSDK.instance.application
                        contextActivity.openSubscriptions(true
                        )
                    }, mOnClickSettingDetail = {

                    val contextActivity =
                        AdsSDK.instance.lastNonAdActivity() ?: AdsSDK.instance.application
                    contextActivity.openAppSettings(true)

                },
                mOnClickRemoteConfig = {
                    try {
                        showTableRemoteValue()
                    } catch (_: Throwable) {
                    }
                },
                mOnClickAdDebugger = {
                    try {
                        showTableAdDebugger()
                    } catch (_: Throwable) {
                    }
                },
                mOnClickIapDebugger = {
                    showTableIapDebugger()
                },
                mOnClickAdAnalytic = {
                    try {
                        showTableAdAnalyticsDebug()
                    } catch (_: Throwable) {
                    }
                },
                mOnClickInfoApp = {
                    showTableAppInfoDebug()
                },
                mOnClickConfigButton = {
                    showTableConfigButtonView()
                },
            )
        }
    }
    /**
     * Touch and position state for the floating button, kept public and mutable on the service.
     */
    var initialX: Int = 200
    var initialY: Int = 200
    var initialTouchX: Float = 0.0f
    var initialTouchY: Float = 0.0f
    /**
     * Starts at the time the service object is created, in milliseconds since the epoch.
     */
    var lastTimeFloatingButtonTouch = System.currentTimeMillis()
    var lastPositionFloatingIDLEX: Int = 0
    var lastPositionFloatingIDLEY: Int = 200


    override fun onBind(intent: Intent): IBinder? {
        // The super call keeps LifecycleService's lifecycle dispatch in step; returning null means
        // clients cannot bind.
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        // Called first so the lifecycle moves to created; the observer registered later in this
        // method still receives ON_CREATE, so the ad callback is added.
        super.onCreate()
        try {
            // Throws when the overlay cannot be added, for example without the overlay permission;
            // the catch then logs and calls stopSelf, and the later steps are never run.
            windowManager.addView(floatingButtonView, floatingButtonParams)
            setOnClickFloatingButton()
            registerAdChange()
            startCountDownTime()
        } catch (ex: Throwable) {
            DebugLogger.logError("DebugViewService", "${ex}")
            stopSelf()
        }
    }


    override fun onDestroy() {
        try {
            // The attached checks avoid removing a view that was never added. Reading these lazy
            // properties here creates them if they were never used.
            if (floatingButtonView.isAttachedToWindow) windowManager.removeView(floatingButtonView)
            if (closeXBottomFrame.isAttachedToWindow) windowManager.removeView(closeXBottomFrame)
            // Any Throwable during teardown is ignored so super.onDestroy still runs.
            debugViewController.clear()
        } catch (_: Throwable) {
        }
        // Runs after the views are removed; it dispatches ON_DESTROY, which removes the ad
        // callback from the SDK.
        super.onDestroy()
        DebugLogger.logInfo("DebugViewService", "Debug view is destroyed")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // The system will not recreate this service on its own after killing it.
        return START_NOT_STICKY
    }

    /**
     * Most events refresh both panels; paid value and swipe gesture events refresh only the log
     * detail panel.
     */
    fun registerAdChange() {
        val adsCallback = object : AdEventListener {
            override fun onAdClicked(adsModel: AdModel, id: String) {
                super.onAdClicked(adsModel, id)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdClosed(adsModel: AdModel, id: String) {
                super.onAdClosed(adsModel, id)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdDismissedFullScreenContent(
                adsModel: AdModel,
                id: String
            ) {
                super.onAdDismissedFullScreenContent(adsModel, id)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdFailedToLoad(
                adsModel: AdModel,
                id: String,
                adError: AdSDKError?
            ) {
                super.onAdFailedToLoad(adsModel, id, adError)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdFailedToShowFullScreenContent(
                adsModel: AdModel,
                id: String,
                adError: AdSDKError?
            ) {
                super.onAdFailedToShowFullScreenContent(adsModel, id, adError)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdImpression(adsModel: AdModel, id: String) {
                super.onAdImpression(adsModel, id)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdLoaded(adsModel: AdModel, id: String) {
                super.onAdLoaded(adsModel, id)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdOff(adsModel: AdModel, id: String, reason: AdSDKError?) {
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdOpened(adsModel: AdModel, id: String) {
                super.onAdOpened(adsModel, id)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdPaidValueListener(
                adsModel: AdModel,
                id: String,
                bundle: Bundle
            ) {
                super.onAdPaidValueListener(adsModel, id, bundle)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdShowedFullScreenContent(adsModel: AdModel, id: String) {
                super.onAdShowedFullScreenContent(adsModel, id)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdStartLoading(adsModel: AdModel, id: String) {
                super.onAdStartLoading(adsModel, id)
                updateTableAdDebugIfNeed(adsModel)
                updateTableLogDetailIfNeed(adsModel)
            }

            override fun onAdSwipeGestureClicked(adsModel: AdModel, id: String) {
                super.onAdSwipeGestureClicked(adsModel, id)
                updateTableLogDetailIfNeed(adsModel)
            }
        }

        // The callback lives exactly as long as this service's lifecycle
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    AdsSDK.instance.addAdCallback(adsCallback)
                }
                // Without this removal the SDK would keep the callback and, through it, this
                // destroyed service.
                Lifecycle.Event.ON_DESTROY -> {
                    AdsSDK.instance.removeAdCallback(adsCallback)
                }
                else -> {}
            }
        })
    }

    /**
     * Refreshes only while the ad debugger is the top panel; events arriving while it is hidden
     * are not applied. Passing tableAdDebuggerView builds it on the first event even if it was
     * never opened.
     */
    private fun updateTableAdDebugIfNeed(adsModel: AdModel) {
        if (debugViewController.isViewOnTop(tableAdDebuggerView)) {
            tableAdDebuggerView.updateStateAdModel(adsModel)
        }
    }

    /**
     * Synchronized on the service instance, so refreshes from concurrent event callbacks run one
     * at a time.
     */
    @Synchronized
    private fun updateTableLogDetailIfNeed(adsModel: AdModel) {
        // Example: with the detail open for space A, an event for A reloads its list, while an
        // event for space B or any event after back was pressed is ignored.
        if (tableAdLogDetailView.isAttachedToWindow && adsModel.spaceName == currentSpaceAdShowLog) {
            tableAdLogDetailView.updateListLog(adsModel.spaceName)
        }
    }
    /**
     * Name of the space whose log detail is open, or empty when none is; written by the item click
     * and the back button, and read by updateTableLogDetailIfNeed.
     */
    internal var currentSpaceAdShowLog = ""
}
