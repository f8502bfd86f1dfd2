/*
 * Keeps an in-memory debug log of ad callbacks for each ad space, plus per-ad counts of load
 * requests, loads, load errors and impressions, and can write one space's log to a UTF-8 text
 * file. putLog adds entries to mapSpaceWithLog under the space name and drops the oldest entry
 * once MAX_LOGS_PER_SPACE is passed. getLogBySpace and exportLogToFile read that same map. The
 * four counter maps fill only after registerAdCallbackDebug has attached its listener. Export runs
 * on the IO dispatcher and reports its result on the main thread.
 */
package com.android.fullhd.adssdk.debug.ui.table_view_log_detail

import android.content.Context
import ads.listener.AdEventListener
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.model.AdDebugLogDetailModel
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.utils.AdFileHelper
import com.android.fullhd.adssdk.utils.AdResponseHelper
import com.android.fullhd.adssdk.utils.AdSdkState
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.TimeFormatter
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.text.Charsets

/**
 * Quản lý lưu trữ log quảng cáo trong một ConcurrentHashMap.
 * Hỗ trợ thêm và lấy log quảng cáo dựa vào tên không gian quảng cáo.
 */
object StorageLogAdUtil {

    /**
     * Gán log quảng cáo vào không gian quảng cáo tương ứng.
     * [message] cho quảng nào sẽ xác định cụ thể (get qua hàm sdk)
     */
    fun putLog(
        adsModel: AdModel,
        idRequest: String,
        status: String,
        message: String = ""
    ) {
        // Logging is skipped only when both flags are false; if either flag is true, the entry is
        // stored.
        if (!AdSdkState.initialized && !AdSdkState.showAds) return

        var newMsg = message
        val included = listOf(
            "onAdShowedFullScreenContent",
            "onAdLoaded",
            "onAdImpression",
            "onAdClicked"
        )
        // For the four listed callbacks, the caller's message is replaced by "Network: " plus the
        // resolved network name; any other status keeps the message it was given.
        newMsg = if (included.contains(status)) {
            val res = AdResponseHelper.resolveNetworkName(AdResponseHelper.findResponseInfo(adsModel))
            "Network: $res"
        } else message
        val logDetail = AdDebugLogDetailModel(
            spaceName = adsModel.spaceName,
            adModel = adsModel,
            callbackName = status,
            message = newMsg,
            timeAt = System.currentTimeMillis()
        )
        // compute updates one key atomically, so concurrent puts to the same space don't lose
        // entries, and the list is created on first use. With 35 entries stored, adding a 36th
        // removes index 0, leaving 35.
        mapSpaceWithLog.compute(adsModel.spaceName) { _, list ->
            val newList = list ?: mutableListOf()
            newList.add(logDetail)
            // nếu hơn MAX_LOGS_PER_SPACE thì xóa phần tử đầu tiên trong mảng
            if (newList.size > MAX_LOGS_PER_SPACE) newList.removeAt(0)
            newList
        }
    }

    fun incrementAdMapCount(
        map: ConcurrentHashMap<AdModel, Int>,
        ad: AdModel
    ) {
        // merge stores 1 for an unseen ad or adds 1 to the existing count atomically (absent → 1 →
        // 2). AdModel equality decides which calls share a counter.
        map.merge(ad, 1) { old, _ -> old + 1 }
    }

    fun getAdMapCount(
        map: ConcurrentHashMap<AdModel, Int>,
        ad: AdModel
    ): Int {
        return map[ad] ?: 0
    }

    fun getLogBySpace(spaceName: String): List<AdDebugLogDetailModel> {
        // A space that has never been logged gives an empty list instead of null.
        return mapSpaceWithLog[spaceName] ?: emptyList()
    }

    fun clearLogWithSpace(
        map: ConcurrentHashMap<String, MutableList<AdDebugLogDetailModel>>,
        spaceName: String
    ) {
        // The space stays in the map with an empty list rather than being removed, so later reads
        // return an empty list.
        mapSpaceWithLog.compute(spaceName) { _, _ -> mutableListOf() }
    }

    fun exportLogToFile(
        context: Context,
        spaceName: String,
        onDone: (String) -> Unit = {},
        onError: (String) -> Unit = {}
    ) {

        // Any exception thrown in the export coroutine, such as a file creation or write failure,
        // is logged and its text is passed to onError on the main thread.
        val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                DebugLogger.logError("StorageLogAdUtil", "[exportLogToFile] -> $throwable")
                CoroutineScope(Dispatchers.Main).launch {
                    onError(throwable.toString())
                }
            }
        val scope =
            CoroutineScope(Dispatchers.IO + exceptionHandler)
        scope.launch {
            val listLog = getLogBySpace(spaceName)
            // An empty log writes no file and sends "List empty !" to onError.
            if (listLog.isEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    onError.invoke("List empty !")
                }
                return@launch
            }

            // If no model exists for the space, the export ends without calling onDone or onError.
            val model = AdsSDK.getAdModel(spaceName) ?: return@launch
            val file = AdFileHelper.createLogFile(context, model)

            // use closes the writer chain, which flushes the 8 KB buffer before onDone runs.
            PrintWriter(
                BufferedWriter(
                    OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8),
                    8 * 1024
                )
            ).use { writer ->
                listLog.forEach {
                    // Each line puts the time in brackets, left-aligned to 25 characters, then the
                    // callback name padded to 40 characters, then the message.
                    val formatted = String.format(
                        "[%-25s] -> %-40s -> %s",
                        TimeFormatter.formatDateTime(it.timeAt),
                        it.callbackName,
                        it.message
                    )
                    writer.println(
                        formatted
                    )
                }
            }

            // onDone receives the file path on the main thread, and only after writing has
            // finished.
            withContext(Dispatchers.Main) {
                onDone.invoke(file.path)
            }

        }
    }

    /**
     * Keyed by space name; each list is kept oldest first, and putLog caps it at
     * MAX_LOGS_PER_SPACE entries.
     */
    val mapSpaceWithLog: ConcurrentHashMap<String, MutableList<AdDebugLogDetailModel>> by lazy {
        ConcurrentHashMap()
    }
    /**
     * This map and the next three are only filled by the listener added in
     * registerAdCallbackDebug, and each can be replaced because it is a var.
     */
    var adMapImpression = ConcurrentHashMap<AdModel, Int>()
    var adMapLoaded = ConcurrentHashMap<AdModel, Int>()
    var adMapRequest = ConcurrentHashMap<AdModel, Int>()
    var adMapLoadError = ConcurrentHashMap<AdModel, Int>()

    fun registerAdCallbackDebug() {
        // Each override calls super first, so the interface's default behaviour still runs, and
        // then increments its counter.
        AdsSDK.addAdCallback(object : AdEventListener {
            override fun onAdLoaded(adsModel: AdModel, id: String) {
                super.onAdLoaded(adsModel, id)
                incrementAdMapCount(adMapLoaded, adsModel)
            }

            override fun onAdFailedToLoad(adsModel: AdModel, id: String, error: AdSDKError?) {
                super.onAdFailedToLoad(adsModel, id, error)
                incrementAdMapCount(adMapLoadError, adsModel)
            }

            override fun onAdStartLoading(adsModel: AdModel, id: String) {
                super.onAdStartLoading(adsModel, id)
                incrementAdMapCount(adMapRequest, adsModel)
            }

            override fun onAdImpression(adsModel: AdModel, id: String) {
                super.onAdImpression(adsModel, id)
                incrementAdMapCount(adMapImpression, adsModel)
            }

        })
    }

    /**
     * This cap is checked in putLog after each add.
     */
    val MAX_LOGS_PER_SPACE = 35
}
