/*
 * Builds a debug panel that shows ad SDK counters, timing settings and configuration as one list
 * of rows in a RecyclerView. provideListAllInfo joins six sections, each opening with a HEADER
 * row. Sections that go per ad type only cover types found in AdsSDK.adModels, so a type with no
 * registered model gets no row. updateListAdapter computes the list on Dispatchers.Default and
 * submits it on the main thread. While the view is attached, a loop repeats this every 1500 ms;
 * detaching cancels the loop.
 */
package com.android.fullhd.adssdk.debug.ui.ads_analytics

import app.ext.lastRunningActivity
import app.ext.showToast
import app.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.fullhd.adssdk.AdsSDK
import ads.interstitial.InterstitialAdManager
import ads.openapp.OpenAppSplashAd
import ads.rewarded.RewardedAd2
import ads.rewarded2.RewardInterAd
import ads.splash.InterSplashAd
import app.ads.openresume.AppOpenResumeAds
import com.android.fullhd.adssdk.debug.model.InfoDebugApp
import com.android.fullhd.adssdk.debug.model.TypeInfoDebug
import debug.ui.TableAdAnalyticsViewAdsSdkBinding
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdSdkState
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.AppFlags
import com.android.fullhd.adssdk.utils.AppInfoHelper
import com.android.fullhd.adssdk.utils.DebugLogger
import com.google.android.gms.ads.initialization.AdapterStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class TableAdAnalyticsDebugView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        const val TAG_STACK = "TableAdAnalyticsDebugView"
    }

    /**
     * Logs any exception from the refresh loop instead of letting it propagate. Only the scope in
     * onAttachedToWindow uses it; updateListAdapter launches in a scope without it.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        DebugLogger.logError("TableAdAnalytics", throwable.toString())
    }
    /**
     * Built on first use inside init. A row click shows a toast only when that row carries a
     * non-empty messageError.
     */
    private val listAdapterInfoApp: ListAdapterAnalyticsDebug by lazy {
        ListAdapterAnalyticsDebug(context){ action->
            //click
            if(!action.messageError.isNullOrEmpty()){
                context.showToast(action.messageError!!)
            }
        }
    }

    /**
     * Inflated with attachToRoot set to true, so the layout becomes this FrameLayout's child. It
     * is initialised before the init block runs, so binding is ready there.
     */
    private val binding =
        TableAdAnalyticsViewAdsSdkBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as a no-op, so the back icon does nothing until setOnClickBack is called.
     */
    private var mOnClickBack: () -> Unit = {}
    /**
     * Keeps the running refresh loop, so a second attach can cancel the old loop before starting a
     * new one.
     */
    private var jobUpdateAd: Job? = null

    init {
        try {
            binding.adRecyclerView.adapter = listAdapterInfoApp
            // With no item animator, the rows do not animate each time the list is resubmitted
            // every 1.5 seconds.
            binding.adRecyclerView.itemAnimator = null
            // The first list is built on the main thread during construction. updateListAdapter
            // then schedules a background rebuild. If anything in this block throws, the error is
            // only logged and the view may be left partly set up.
            listAdapterInfoApp.submitList(provideListAllInfo())
            binding.backIcon.setDebouncedClickListener {
                mOnClickBack.invoke()
            }
            updateListAdapter()
        } catch (e: Throwable) {
            DebugLogger.logError("TableAdAnalytics", e.toString())
        }
    }

    /**
     * Every id of every model is counted, not just the first. Example: A(Inter, ids [x, y]) and
     * B(Native, ids [x]) flatten to (x,Inter), (y,Inter), (x,Native). Grouping gives x→[Inter,
     * Native] and y→[Inter], so the result is {x: [Inter, Native]}. An id repeated inside one type
     * collapses to a single entry and is filtered out.
     */
    private fun findDuplicatedIdsWithDifferentTypes(
        listAdId: List<AdModel>,
    ): Map<String, List<AdType>> {
        // Phẳng hoá thành (id, type)
        val flatList = listAdId.flatMap { ad ->
            ad.ids.map { id -> id to ad.type }
        }

        // Nhóm theo id
        val groupedById = flatList.groupBy({ it.first }, { it.second })

        // Lọc những id bị dùng cho nhiều type khác nhau
        return groupedById
            .mapValues { it.value.distinct() } // loại bỏ AdType trùng nhau trong cùng id
            .filter { it.value.toSet().size > 1 } // chỉ lấy khi ít nhất 2 type khác nhau
    }

    /**
     * Returns a colour and a note, checked in order: zero requests gives the default; any load
     * error gives #D02C2A; requests more than 2 above loads give #F5B211. Only then do the
     * per-type rules run. Example: request 5, loaded 2 gives a gap of 3, so it is flagged before
     * the type is checked. Inter and any unlisted type fall through to the default.
     */
    fun evaluateAdStatusLoadedProcess(
        adType: AdType,
        request: Int,
        loaded: Int,
        loadError: Int,
        impression: Int,
    ): Pair<String, String> {
        val defaultColor = "#091627" to ""
        if (request == 0) {
            return defaultColor
        }

        if (loadError > 0) {
            return "#D02C2A" to "Có ad load lỗi"
        }
        // 1. Kiểm tra tỉ lệ load/request hợp lệ (có thể mở rộng tùy format)
        else if (request - loaded > 2) {
            return Pair("#F5B211","Request nhiều hơn bình thường")
        }

        // 2. Kiểm tra thêm logic theo từng ad format
        when (adType) {
            // Splash types need all three counts equal. Request 1, loaded 1, impression 1 passes;
            // request 2, loaded 2, impression 1 gets the note.
            AdType.InterSplash, AdType.OpenAppSplash -> {
                if (request == loaded && request == impression) {
                    return defaultColor
                }else {
                    return Pair("#F5B211","Nên load request 1, load 1,  show 1")
                }
            }

            AdType.Inter -> {
                //vì bên khác có thể chặn show

                return defaultColor
            }

            // Flags only when loads exceed impressions by more than 2. Loaded 5 with impression 2
            // is flagged. Loaded 4 with impression 2 falls through to the final default.
            AdType.Native, AdType.BannerAdaptive,AdType.Banner300x250->{
                if (loaded - impression > 2) {
                    // Nếu số lần load quá nhiều so với impress → có thể đang load thừa
                    return Pair("#F5B211","Có thể đang load thừa")
                }
            }

            AdType.NativeCollapsible,AdType.BannerCollapsibleTop,AdType.BannerCollapsibleBottom->{
                if (loaded - impression > 2) {
                    // Nếu số lần load quá nhiều so với impress → có thể đang load thừa
                    return Pair("#F5B211","Có thể đang load thừa")
                }
            }

            AdType.OpenAppResume -> {
                if (loaded - impression > 2) {
                    // Nếu số lần load quá nhiều so với impress → có thể đang load thừa
                    return Pair("#F5B211","Có thể đang load thừa")
                }
            }

            // Same equality test as the splash types. It is reached only when loadError is 0 and
            // request minus loaded is at most 2.
            AdType.Rewarded,AdType.RewardInter -> {
                if (request == loaded && request == impression) {
                    return defaultColor
                }else {
                    return Pair("#F5B211","Tỉ lệ request, loaded, impress không bằng nhau. ")
                }

            }

            else -> {}
        }

        return defaultColor
    }


    /**
     * Distinct types among registered models. toSet keeps first-seen order, so row order inside
     * each section follows adModels.values.
     */
    fun getListTypeAd():Set<AdType>  = AdsSDK.adModels.values.map{ it.type }.toSet()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        jobUpdateAd?.cancel()
        // A new scope is created on each attach. Each tick switches to Main and checks
        // isAttachedToWindow, so a tick that runs after detach but before cancellation does
        // nothing. delay is where cancellation stops the loop. updateListAdapter launches in its
        // own scope, so that work is not cancelled together with jobUpdateAd.
        jobUpdateAd = CoroutineScope(Dispatchers.Default+coroutineExceptionHandler).launch {
            while (isActive) {
                withContext(Dispatchers.Main){
                    if (isAttachedToWindow) {
                        updateListAdapter()
                    }
                }
                delay(1500)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the loop first so no further ticks are scheduled once the view leaves the
        // window.
        jobUpdateAd?.cancel()
        super.onDetachedFromWindow()
    }


    /**
     * For each type, sums the per-key counts in the four StorageLogAdUtil maps whose key type
     * matches. Content follows the header order, request/loaded/impression/loadError, for example
     * "3/3/2/0". Only the second half of each pair is added.
     */
    fun provideAdsAnalytics(): List<InfoDebugApp> {
        val listData = mutableListOf<InfoDebugApp>()

        //header
        val header = InfoDebugApp("Ad Request/Loaded/Impress/LoadError", type = TypeInfoDebug.HEADER)
        listData.add(header)
        val listType = getListTypeAd()
        listType.map{ type->
            val request = StorageLogAdUtil.adMapRequest
                .filterKeys { it.type == type }
                .values.sum()

            val loaded = StorageLogAdUtil.adMapLoaded
                .filterKeys { it.type == type }
                .values.sum()

            val loadError = StorageLogAdUtil.adMapLoadError
                .filterKeys { it.type == type }
                .values.sum()

            val impression = StorageLogAdUtil.adMapImpression
                .filterKeys { it.type == type }
                .values.sum()

            val (color,note) = evaluateAdStatusLoadedProcess(
                adType = type,
                request = request,
                loaded= loaded,
                loadError= loadError,
                impression= impression)
            type to InfoDebugApp(type.name, "$request/$loaded/$impression/$loadError", color = color, note = note)
        }.forEach {
            listData.add(it.second)
        }
        return listData
    }

    fun provideAmountSpace(): List<InfoDebugApp> {
        val listData = mutableListOf<InfoDebugApp>()
        val listType = getListTypeAd()
        //header
        val header = InfoDebugApp("Space/ID", type = TypeInfoDebug.HEADER)
        listData.add(header)
        val allListAdId = AdsSDK.adModels.values
        val duplicatedIdsWithDifferentAdTypeAd = findDuplicatedIdsWithDifferentTypes(allListAdId.toList())

        // point counts the models of this type. amountId counts distinct first ids among them.
        // Three Native models with first ids a, a, b give "3/2".
        listType.map{ type->
            var point = allListAdId.count{ it.type == type }
            // Only each model's first id counts here. Models with an empty ids list are skipped by
            // mapNotNull.
            var amountId = allListAdId.filter{ it.type == type }.mapNotNull{ it.ids.firstOrNull() }.toSet().size

            // Keeps only the clashing ids whose type list includes this type. A non-empty note
            // switches the row colour to #F5B211.
            val textShowNoteAdId = duplicatedIdsWithDifferentAdTypeAd.filter{ (id, appType) -> appType.contains(type)}.let { map ->
                if (map.isEmpty()) {
                    ""
                } else {
                    // Shows just the first five characters of each clashing id, followed by all
                    // type lists of the matching entries.
                    map.map { (id, appType) -> id.take(5)}.let { listId->
                        "Id ${listId} đang được dùng tại các adType khác ${map.values}"
                    }
                }
            }

            type to InfoDebugApp(type.name, content = "$point/$amountId",
                color = if (textShowNoteAdId.isEmpty()) "#091627" else "#F5B211", note = textShowNoteAdId)

        }.forEach {
            listData.add(it.second)
        }
        return listData
    }

    /**
     * A fixed block of rows, then one row per ignored resume activity. Each row's label is fixed
     * text, and its value is whatever the paired call returns when the list is built.
     */
    fun provideInfoAd(): List<InfoDebugApp> {
        val listData = mutableListOf<InfoDebugApp>()

        val header = InfoDebugApp("Info Ad", type = TypeInfoDebug.HEADER)
        val infoVersion = InfoDebugApp("Admob version", AdSdkState.currentSpace)
        val infoShowAdReal = InfoDebugApp("Show Ad Real", content = AdSettings.isAdsEnabled().toString())
        val infoPremium = InfoDebugApp("Premium", AdsSDK.getIsGdprEnabled().toString())
        val infoIsDebug = InfoDebugApp("Is Debug", AdsSDK.isDebugMode.toString())
        val infoCurrentStateInternet = InfoDebugApp("Have Network", AdsSDK.isNetworkAvailable().toString())
        // When no activity is returned, the row's content is null.
        val topActivity = AdsSDK.lastRunningActivity()
        val infoTopActivity = InfoDebugApp("TopActivity", topActivity?.localClassName)
        // Calls lastRunningActivity a second time instead of reusing topActivity.
        val infoScreenName = InfoDebugApp("Current Screen Name", AppInfoHelper.getCurrentScreenName(AdsSDK.lastRunningActivity()))
        val infoEnableVersionAdmob = InfoDebugApp("Version Disable Ad", AdSdkState.currentAdId)
        val infoCurrentSourceJsonAd = InfoDebugApp("Current source Json Ad", AdSdkState.currentConfig.adSourceConfig.name)
        val infoCurrentNoteConfigAd = InfoDebugApp("Source Ad note", AdSdkState.currentConfig.note)
        val infoEnableAppFlyer = InfoDebugApp("Enable AppFlyer", AppFlags.instance.isFirstLaunch().toString())
        val infoEnableTikTok = InfoDebugApp("Enable tiktok", AppFlags.instance.isConsentGiven().toString())

        listData.addAll(
            listOf(header,
                infoVersion,
                infoShowAdReal,
                infoPremium,
                infoIsDebug,
                infoCurrentStateInternet,
                infoTopActivity,
                infoScreenName,
                infoEnableVersionAdmob,
                infoCurrentSourceJsonAd,
                infoCurrentNoteConfigAd,
                infoEnableAppFlyer,
                infoEnableTikTok)
        )


        // Ignored activities are numbered from 1, in the order ignoreResumeActivities yields them.
        listData.addAll(
            AdsSDK.ignoreResumeActivities.map {
                it.simpleName
            }.mapIndexed { index, name ->
                InfoDebugApp("Class Ignore Ad Resume ${index + 1}", name)
            }
        )

        return listData
    }

    /**
     * Fixes the section order on screen. It is called on the main thread from init and on
     * Dispatchers.Default from updateListAdapter.
     */
    fun provideListAllInfo(): List<InfoDebugApp> {
        val listData = mutableListOf<InfoDebugApp>()
        listData.addAll(provideAdsAnalytics())
        listData.addAll(provideAmountSpace())
        listData.addAll(provideTimeReload())
        listData.addAll(provideTimeBetween())
        listData.addAll(provideInfoAd())
        listData.addAll(provideAdapterMediation())

        return listData
    }

    /**
     * A type without a getter in the first when gets no row, because return@map yields null and
     * the forEach skips it. Otherwise the time is checked against that type's range: inside it
     * uses the default colour, outside it uses #F5B211. Example: Inter at 5000 is outside
     * 10000..30000, so it is flagged. The note is attached whether or not the row is flagged.
     */
    fun provideTimeBetween(): List<InfoDebugApp> {
        val listData = mutableListOf<InfoDebugApp>()
        //header
        val header = InfoDebugApp("Time Between", type = TypeInfoDebug.HEADER)
        listData.add(header)
        val listType = getListTypeAd()
        listType.map { type ->
            val time = when (type) {
                AdType.OpenAppResume -> {
                    AppOpenResumeAds.getTimeBetweenAds()
                }
                AdType.OpenAppSplash -> {
                    OpenAppSplashAd.getTimeBetweenAds()
                }
                AdType.InterSplash -> {
                    InterSplashAd.getTimeBetweenAds()
                }
                AdType.Inter -> {
                    InterstitialAdManager.getTimeBetweenAds()
                }
                AdType.Rewarded -> {
                    RewardedAd2.getTimeBetweenAds()
                }
                AdType.RewardInter -> {
                    RewardInterAd.getTimeBetweenAds()
                }
                else -> null
            } ?: return@map null
            val color =
                if (
                    when (type) {
                        AdType.OpenAppResume -> {
                            time in 2000..15_000
                        }
                        AdType.OpenAppSplash -> {
                            time  >= 2000
                        }
                        AdType.InterSplash -> {
                            time  >= 2000
                        }
                        AdType.Inter -> {
                            time in 10000..30_000L
                        }
                        AdType.Rewarded -> {
                            time in 1000..30_000L
                        }
                        AdType.RewardInter -> {
                            time in 1000..30_000L
                        }
                        else -> null
                    } ?: return@map null
                ) "#091627" else "#F5B211"
            // The label uses typeName, while the other sections use name.
            type to InfoDebugApp(type.typeName, time.toString(), color = color, note ="Time Between thấp quá hoặc cao quá")
        }.forEach {
            it?.second?.let { value -> listData.add(value) }
        }
        return listData
    }

    /**
     * Native shows lastAdLoadedTime, and the two banner types show lastAdShownTime. Both are
     * single global values from AdSettings, not per type. Long.MAX_VALUE is shown as "Never".
     * Other types get no row.
     */
    fun provideTimeReload(): List<InfoDebugApp> {
        val listData = mutableListOf<InfoDebugApp>()
        //header
        val header = InfoDebugApp("Time Force Reload", type = TypeInfoDebug.HEADER)
        listData.add(header)
        val listType = getListTypeAd()
        listType.map {
            val app = if (it == AdType.Native) {
                InfoDebugApp(it.name, content = if (AdSettings.lastAdLoadedTime == Long.MAX_VALUE) "Never" else AdSettings.lastAdLoadedTime.toString())
            } else if (listOf(AdType.BannerAdaptive, AdType.Banner300x250).contains(it)) {
                InfoDebugApp(it.name, content = if (AdSettings.lastAdShownTime == Long.MAX_VALUE) "Never" else AdSettings.lastAdShownTime.toString())
            } else {
                null
            } ?: return@map null
            it to app
        }.forEach {
            it?.second?.let { value -> listData.add(value) }
        }
        return listData
    }

    private fun provideAdapterMediation(): List<InfoDebugApp> {
        val listData = mutableListOf<InfoDebugApp>()
        //header
        val header = InfoDebugApp("Adapter Init Mediation", type = TypeInfoDebug.HEADER)
        listData.add(header)

        //admob 
        AdSdkState.loaders.map{ (nameClass, state: AdapterStatus)->
            InfoDebugApp(nameClass, state.initializationState.name)
        }.forEach {
            listData.add(it)
        }
        return listData
    }

    /**
     * The back icon's listener reads mOnClickBack at click time, so a callback set after
     * construction still takes effect.
     */
    fun setOnClickBack(onClickBack: () -> Unit) {
        mOnClickBack = onClickBack
    }


    /**
     * Builds the full list off the main thread and hands it to the adapter on Main. Each call
     * starts an independent coroutine, with no exception handler and no link to jobUpdateAd.
     */
    fun updateListAdapter() {
        CoroutineScope(Dispatchers.Default).launch {
            val list = provideListAllInfo()
            withContext(Dispatchers.Main){
                listAdapterInfoApp.submitList(list)
            }
        }
    }
}
