/*
 * A debug panel view that lists the host app's metadata, requested permissions and declared
 * activities, services and receivers in a RecyclerView. While the view is attached to a window, a
 * coroutine loop hops to the main thread every two seconds and calls updateListAdapter. That
 * method builds the full list on a background thread through provideListAllInfo, then submits it
 * to the adapter on the main thread. Tapping a row copies its content to the clipboard, the store
 * text opens the market details from lastNonAdActivity, and the back icon runs the callback given
 * to setOnClick. Name, version, SDK levels and APK size are read lazily once and reused on later
 * refreshes.
 */
package com.android.fullhd.adssdk.debug.ui.app_info

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.model.InfoDebugApp
import com.android.fullhd.adssdk.debug.model.TypeInfoDebug
import com.android.fullhd.adssdk.utils.AppInfoHelper
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.TimeFormatter
import debug.ui.TableAppInfoAdsSdkBinding
import app.ext.copyToClipboard
import app.ext.lastNonAdActivity
import app.ext.openMarketDetails
import app.ext.setDebouncedClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class TableAppInfoDebugger(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    private val binding =
        TableAppInfoAdsSdkBinding.inflate(LayoutInflater.from(context), this, true)

    private val listAdapterInfoApp by lazy {
        // Rows whose content is null are ignored, so nothing is copied for them.
        ListAdapterInfoAppDebug(context) {
            it.content?.let {
                context.copyToClipboard(it)
            }
        }
    }

    /**
     * Defaults to a no-op, so tapping back before setOnClick is called does nothing.
     */
    private var mOnClickBack: () -> Unit = {}

    init {
        try {

            binding.adRecyclerView.adapter = listAdapterInfoApp
            // The list is resubmitted every two seconds, so with a null animator changed rows are
            // redrawn without change animations.
            binding.adRecyclerView.itemAnimator = null
            binding.storeText.setDebouncedClickListener {
                openMarketDetails(
                    AdsSDK.instance.lastNonAdActivity()
                )
            }

            binding.backIcon.setDebouncedClickListener {
                mOnClickBack.invoke()
            }
        } catch (throwable: Throwable) {
            // A failure here is only logged, which can leave the view inflated but without its
            // adapter or click handlers.
            DebugLogger.logError("AppInfoDebugger", throwable.toString())
        }
    }

    /**
     * These lazy values are first read by provideListInfoApp on a background thread and then
     * cached for the view's lifetime. Install and update times and signatures are still read again
     * on every refresh.
     */
    private val appName by lazy { AppInfoHelper.getAppName(AdsSDK.instance.application) }

    private val appVersion by lazy { AppInfoHelper.getVersionName(AdsSDK.instance.application) }

    private val appVersionCode by lazy { AppInfoHelper.getVersionCode(AdsSDK.instance.application) }

    private val minSDK by lazy { AppInfoHelper.getMinSdkVersion(AdsSDK.instance.application) }

    private val targetSDK by lazy { AppInfoHelper.getTargetSdkVersion(AdsSDK.instance.application) }

    private val sizeAPK by lazy { AppInfoHelper.getApkSizeMb(AdsSDK.instance.application) }

    private var jobUpdateAd: Job? = null

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        DebugLogger.logError("AppInfoDebugger", exception.toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling any earlier job first means a detach and reattach cannot leave two refresh
        // loops running.
        jobUpdateAd?.cancel()
        // Refresh the list every two seconds while the view is attached
        jobUpdateAd = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler).launch {
            while (isActive) {
                withContext(Dispatchers.Main) {
                    // This is rechecked on the main thread so that no refresh is started for a
                    // view that has already been detached.
                    if (this@TableAppInfoDebugger.isAttachedToWindow) {
                        updateListAdapter()
                    }
                }
                // updateListAdapter launches in its own scope, so cancelling this loop does not
                // cancel a list build that is already running.
                delay(2000)
            }
        }
    }

    override fun onDetachedFromWindow() {
        jobUpdateAd?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Each section starts with a header, and a section that has no components still emits its
     * header. Each entry is labelled with the text after the last dot and keeps the full name as
     * content, so "com.example.MainActivity" shows as "MainActivity".
     */
    fun provideListActivityApp(): List<InfoDebugApp> {
        val listResult = mutableListOf<InfoDebugApp>()

        val listServices = AppInfoHelper.getServices(AdsSDK.instance.application)
        val listActivities = AppInfoHelper.getActivities(AdsSDK.instance.application)
        val listReceivers = AppInfoHelper.getReceivers(AdsSDK.instance.application)


        listResult.add(InfoDebugApp("Activity", type = TypeInfoDebug.HEADER))

        listActivities.forEach {
            listResult.add(InfoDebugApp(it.name.substringAfterLast("."), it.name))
        }

        listResult.add(InfoDebugApp("Service", type = TypeInfoDebug.HEADER))

        listServices.forEach {
            listResult.add(InfoDebugApp(it.name.substringAfterLast("."), it.name))
        }

        listResult.add(InfoDebugApp("Receiver", type = TypeInfoDebug.HEADER))

        listReceivers.forEach {
            listResult.add(InfoDebugApp(it.name.substringAfterLast("."), it.name))
        }

        return listResult
    }

    /**
     * The order is the Info App header and its rows, the Permission header and its rows, then the
     * component sections. Any Exception is logged and an empty list is returned, which clears the
     * table on that refresh.
     */
    fun provideListAllInfo(): List<InfoDebugApp> {
        try {
            val listResult = mutableListOf<InfoDebugApp>()

            listResult.add(InfoDebugApp("Info App", type = TypeInfoDebug.HEADER))

            listResult.addAll(provideListInfoApp())

            listResult.add(InfoDebugApp("Permission", type = TypeInfoDebug.HEADER))

            listResult.addAll(provideListPermissionApp())

            listResult.addAll(provideListActivityApp())

            return listResult
        } catch (exception: Exception) {
            DebugLogger.logError("AppInfoDebugger", exception.toString())
            return emptyList()
        }
    }

    fun provideListInfoApp(): List<InfoDebugApp> {
        val listResult = mutableListOf<InfoDebugApp>()

        // The first value of the pair is the install time and the second is the update time.
        val (timeInstall, timeUpdate) = AppInfoHelper.getInstallAndUpdateTimes(AdsSDK.instance.application)

        listResult.addAll(
            listOf(
                InfoDebugApp("App Name", appName),
                InfoDebugApp("Version Name", appVersion),
                InfoDebugApp("Version Code", appVersionCode.toString()),
                InfoDebugApp("Package name", AdsSDK.instance.application.packageName),
                InfoDebugApp("Target SDK", targetSDK.toString()),
                InfoDebugApp("Min SDK", minSDK.toString()),
                InfoDebugApp("Apk Size", "$sizeAPK MB"),
                InfoDebugApp("Install Time", TimeFormatter.formatDateTime(timeInstall)),
                InfoDebugApp("Update Time", TimeFormatter.formatDateTime(timeUpdate)),
            ),
        )

        val listSignature = AppInfoHelper.getSignatureHashes(AdsSDK.instance.application)
        // Hashes are numbered from 1, so two hashes give "Signature SHA 1" and "Signature SHA 2".
        listSignature.forEachIndexed { index, s ->
            listResult.add(InfoDebugApp("Signature SHA ${index + 1}", s))
        }

        return listResult
    }

    fun provideListPermissionApp(): List<InfoDebugApp> {
        val listPermission = AppInfoHelper.getRequestedPermissions(AdsSDK.instance.application)
        // Each pair holds a permission name and a flag. "android.permission.CAMERA" with true
        // shows as "CAMERA" with "MAY BE GRANTED", and with false it shows "NO PERMISSION".
        return listPermission.map { (first, second) ->
            InfoDebugApp(
                first.substringAfterLast("."),
                if (second) "MAY BE GRANTED" else "NO PERMISSION",
            )
        }
    }

    fun setOnClick(mOnClickBack: () -> Unit) {
        this.mOnClickBack = mOnClickBack
    }

    fun updateListAdapter() {
        CoroutineScope(Dispatchers.Default).launch {
            val info = provideListAllInfo()
            withContext(Dispatchers.Main) {
                // The submit runs on the main thread after the list has been built on
                // Dispatchers.Default.
                listAdapterInfoApp.submitList(info.toMutableList())
            }
        }
    }
}
