/*
 * Caches one AdLoader per cache key for a single full-screen ad type, and runs load, show and
 * load-then-show requests for slots named by a space string. Each public entry point wraps its
 * work in ActionDispatcher.runWithDispatcher. A private raw method then looks up the AdModel and
 * loader and runs an ordered chain of checks. The first check that fails reports onAdOff to
 * AdsSDK.adActionObserver, to the optional callback and to StorageLogAdUtil, then stops.
 * Subclasses do the real loading and display in doLoad and doShow against the cached loader, and
 * fluent setters return this so settings can be chained.
 */
package com.android.fullhd.adssdk.base

import androidx.lifecycle.Lifecycle
import callback.AdCallback
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.ActionDispatcher
import com.android.fullhd.adssdk.utils.AdConfig
import com.android.fullhd.adssdk.utils.extension.isCurrentActivityExcluded
import com.android.fullhd.adssdk.utils.extension.runWhenResumed
import com.android.fullhd.adssdk.utils.extension.ads_extension.onAdClickToShow
import com.android.fullhd.adssdk.utils.extension.ads_extension.onAdClickToShowStateResume
import com.android.fullhd.adssdk.utils.extension.runDelayed
import com.android.fullhd.adssdk.view.loading.dialog.DialogLoadingConfigurator
import com.android.fullhd.adssdk.view.loading.dialog.DialogLoadingInter

/**
 * adTypeSupport is the only AdType that canLoadAd and canShowAd accept, and defaultLoadingStyle
 * seeds loadingStyle for the loading dialog.
 */
abstract class AdFullScreen(
    private val adTypeSupport: AdType,
    private val defaultLoadingStyle: Int
) {
    /**
     * Keyed by getCacheKey(space), not by the raw space unless useSpaceAsKey is set. As a
     * LinkedHashMap it keeps insertion order, and a replaced loader is removed and reinserted, so
     * it moves to the end.
     */
    private val adLoaders: MutableMap<String, AdLoader<Any>> = LinkedHashMap()

    /**
     * hết hạn load lại sau n h
     */
    private var expiryHours: Int = 1

    /**
     * Default timeout for load and loadAndShow when the caller passes none. It can only be changed
     * through setLoadTimeoutMillis.
     */
    var loadTimeoutMillis: Long = 18000L
        private set

    /**
     * Minimum gap since the loader's lastTimeShow, checked in canShowAd. With 15000, a show 10 s
     * after the last one is refused unless ignoreTimeBetweenAd is true.
     */
    var timeBetweenAd: Long = 15000L
        private set

    /**
     * Minimum time the loading dialog stays up before the follow-up action runs, enforced by
     * delayAction. Only used when autoShowLoading is true.
     */
    private var autoShowDelayMillis: Long = 2000L

    /**
     * When true, spaces are cached under their own name. When false, they are cached under the
     * model's idCachedSpace, so several spaces can share one loader.
     */
    private var useSpaceAsKey: Boolean = false

    /**
     * Passed to DialogLoadingInter.getNewInstance together with loadingConfigurator each time a
     * loading dialog is created.
     */
    private var loadingStyle: Int = defaultLoadingStyle

    private var loadingConfigurator: DialogLoadingConfigurator? = null

    /**
     * Values of zero or below are ignored and the previous expiry stays. The value is read by
     * wasLoadTimeLessThanNHoursAgo in both show and load.
     */
    fun setExpiryHours(hours: Int): AdFullScreen {
        if (hours > 0) this.expiryHours = hours
        return this
    }

    /**
     * Changing this after loaders exist changes getCacheKey, so existing entries can no longer be
     * found by getLoader, getAdStatus or removeLoader.
     */
    fun setUseSpaceAsKey(boolean: Boolean): AdFullScreen {
        this.useSpaceAsKey = boolean
        return this
    }

    /**
     * Zero or negative values are ignored, so the gap cannot be switched off here. Callers use
     * ignoreTimeBetweenAd for that instead.
     */
    fun setTimeBetweenAd(millis: Long): AdFullScreen {
        if (millis > 0) this.timeBetweenAd = millis
        return this
    }

    /**
     * setLoadTimeoutMillis
     *
     * @param millis millis
     * @return
     */
    fun setLoadTimeoutMillis(millis: Long): AdFullScreen {
        // Same rule as the other setters: a value that is not positive leaves the current timeout
        // unchanged.
        if (millis > 0) this.loadTimeoutMillis = millis
        return this
    }

    /**
     * Only shows an ad that is already loaded and never starts a load. The reward callback is a
     * no-op.
     */
    fun show(
        space: String,
        lifecycle: Lifecycle?,
        adCallback: AdCallback? = null,
        autoShowLoading: Boolean = false,
        ignoreTimeBetweenAd: Boolean = false
    ) {
        showWithReward(
            space = space,
            lifecycle = lifecycle,
            adCallback = adCallback,
            autoShowLoading = autoShowLoading,
            ignoreTimeBetweenAd = ignoreTimeBetweenAd,
            onUserEarnedReward = { _, _ -> }
        )
    }

    fun showWithReward(
        space: String,
        lifecycle: Lifecycle?,
        adCallback: AdCallback?,
        autoShowLoading: Boolean,
        ignoreTimeBetweenAd: Boolean,
        onUserEarnedReward: (Int, String) -> Unit,
    ) {
        // The whole show request, including every check, runs inside the dispatcher block rather
        // than directly in the caller.
        ActionDispatcher.runWithDispatcher {
            showWithRewardRawImpl(
                space, lifecycle, adCallback, autoShowLoading, ignoreTimeBetweenAd,
                onUserEarnedReward
            )
        }
    }

    private fun showWithRewardRawImpl(
        space: String,
        lifecycle: Lifecycle?,
        adCallback: AdCallback?,
        autoShowLoading: Boolean,
        ignoreTimeBetweenAd: Boolean,
        onUserEarnedReward: (Int, String) -> Unit
    ) {

        // The model comes from AdsSDK by space, while the loader comes from this class's cache
        // through getCacheKey.
        val (adModel, loader) = getModelAndLoader(space)

        // Case 0: NotDefine AdModel
        if (adModel == null) {
            // No model exists, so a placeholder model for the space and an empty variant id are
            // what get reported and logged.
            val adUnitIdAndAutoVari = AdModel.provideAdModelNotDefined(space)
            val adSDKError = AdSDKError.NotDefineConfig(space)
            AdsSDK.adActionObserver.onAdOff(adUnitIdAndAutoVari, "", adSDKError)
            adCallback?.onAdOff(adUnitIdAndAutoVari, "", adSDKError)
            StorageLogAdUtil.putLog(adUnitIdAndAutoVari, "", "onAdOff", adSDKError.toString())
            return
        }

        // The dialog is created before the checks but is only shown after all of them pass. On any
        // early return it is never shown.
        val inter = if (autoShowLoading) DialogLoadingInter.getNewInstance(
            lifecycle,
            loadingStyle,
            loadingConfigurator
        ) else null

        // Case 0: Check disable by remoteConfig theo từng loại
        val (canshowAd, adSDKError) = canLoadAd(adModel)
        // Variant index 0 is the id used in every report and log entry of this request.
        val autoVari: String = adModel.getIdAutoVariant(0)

        // A show is refused on the same grounds that would refuse a load, such as premium user, no
        // internet or the model being off.
        if (!canshowAd) {
            AdsSDK.adActionObserver.onAdOff(adModel, autoVari, adSDKError)
            adCallback?.onAdOff(adModel, autoVari, adSDKError)
            StorageLogAdUtil.putLog(adModel, autoVari, "onAdOff", adSDKError.toString())
            return
        }

        // Case 1: Không nằm trong mảng cache
        if (loader == null) {
            val error = AdSDKError.NotInHasMapCache
            AdsSDK.adActionObserver.onAdOff(adModel, autoVari, error)
            adCallback?.onAdOff(adModel, autoVari, error)
            StorageLogAdUtil.putLog(adModel, autoVari, "onAdOff", error.toString())
            return
        }

        // Case 2: Quá hạn load
        if (!loader.wasLoadTimeLessThanNHoursAgo(expiryHours)) {
            // Marks the stale loader as ERROR. A later load sees it is still expired and replaces
            // it through createAndLoad.
            loader.state = AdStatus.ERROR
            val error = AdSDKError.AdExpired(loader.getDateDifferenceLastTimeLoad().toString())
            AdsSDK.adActionObserver.onAdOff(adModel, autoVari, error)
            adCallback?.onAdOff(adModel, autoVari, error)
            StorageLogAdUtil.putLog(adModel, autoVari, "onAdOff", error.toString())
            return
        }
        // The loader is non-null here, so the time-gap check uses its real lastTimeShow.
        val canShowLoadedAd = canShowAd(adModel, loader, ignoreTimeBetweenAd)
        // Case điều kiện khác bị off
        if (!canShowLoadedAd.first) {
            val error = canShowLoadedAd.second
            AdsSDK.adActionObserver.onAdOff(adModel, autoVari, error)
            adCallback?.onAdOff(adModel, autoVari, error)
            StorageLogAdUtil.putLog(adModel, autoVari, "onAdOff", error.toString())
            return
        }

        // Case 3: Loader ko load được
        if (!loader.isLoaded) {
            // Maps why the loader is not ready to a specific error. Any state other than SHOWED or
            // LOADING is reported as AdIsError.
            val error = when (loader.state) {
                AdStatus.SHOWED -> AdSDKError.AdHasBeenShowed
                AdStatus.LOADING -> AdSDKError.AdIsLoading
                else -> AdSDKError.AdIsError
            }
            AdsSDK.adActionObserver.onAdOff(adModel, autoVari, error)
            adCallback?.onAdOff(adModel, autoVari, error)

            StorageLogAdUtil.putLog(adModel, autoVari, "onAdOff", error.toString())
            return
        }

        // onAdClickToShow
        AdsSDK.onAdClickToShow(adModel)

        // Taken just before the dialog shows, so delayAction can subtract time already spent and
        // keep the dialog up for autoShowDelayMillis in total.
        val startTime = System.currentTimeMillis()
        inter?.show()
        delayAction(
            autoShowLoading,
            startTime,
            autoShowDelayMillis
        ) {
            inter?.dismiss()
            // The dialog is dismissed first, and the actual show waits on the lifecycle through
            // runWhenResumed before doShow receives the cached loader.
            lifecycle.runWhenResumed {
                AdsSDK.onAdClickToShowStateResume()
                doShow(loader, adModel, adCallback, onUserEarnedReward)
            }
        }
    }

    /**
     * Load ads
     * @param space String
     */
    fun load(
        space: String,
        adCallback: AdCallback? = null,
        timeoutMillisecond: Long = loadTimeoutMillis
    ) {
        // Like show, the load request runs inside the dispatcher block.
        ActionDispatcher.runWithDispatcher {
            loadRaw(space, adCallback, timeoutMillisecond)
        }
    }

    /**
     * Creates a fresh loader when none is cached or the cached one is older than expiryHours.
     * Otherwise it reuses the loader only if shouldOnLoadNewAds allows it.
     */
    private fun loadRaw(
        space: String,
        adCallback: AdCallback?,
        timeoutMillisecond: Long
    ) {

        val (adModel, loader) = getModelAndLoader(space)

        // Case 0: NotDefine AdModel
        if (adModel == null) {
            val adUnitIdAndAutoVari = AdModel.provideAdModelNotDefined(space)
            val adSDKError = AdSDKError.NotDefineConfig(space)
            AdsSDK.adActionObserver.onAdOff(adUnitIdAndAutoVari, "", adSDKError)
            adCallback?.onAdOff(adUnitIdAndAutoVari, "", adSDKError)
            StorageLogAdUtil.putLog(adUnitIdAndAutoVari, "", "onAdOff", adSDKError.toString())
            return
        }
        val autoVari: String = adModel.getIdAutoVariant(0)
        // Case 0: Check disable by remoteConfig theo từng loại
        val (canshowAd, adSDKError) = canLoadAd(adModel)
        if (!canshowAd) {
            AdsSDK.adActionObserver.onAdOff(adModel, autoVari, adSDKError)
            adCallback?.onAdOff(adModel, autoVari, adSDKError)
            StorageLogAdUtil.putLog(adModel, autoVari, "onAdOff", adSDKError.toString())
            return
        }

        // Case 1: KO nằm trong mảng -> Tạo mới
        if (loader == null) {
            // createAndLoad removes any old entry under the same key before registering the new
            // loader.
            createAndLoad(adModel, timeoutMillisecond, adCallback, space)
            return
        }

        // Case 2: Quá hạn load
        if (!loader.wasLoadTimeLessThanNHoursAgo(expiryHours)) {
            createAndLoad(adModel, timeoutMillisecond, adCallback, space)
            return
        }

        // Case 3: Có thể load ko
        if (!loader.shouldOnLoadNewAds()) {
            // Returns silently: no onAdOff is sent and nothing is logged when the existing loader
            // declines a new load.
            return
        }

        // Reuses the same loader object, so anyone holding it, such as a waitAdsLoad caller, sees
        // its state change.
        doLoad(loader, adModel, timeoutMillisecond, adCallback)
    }

    /**
     * Called only after every check in showWithRewardRawImpl has passed and the lifecycle has
     * resumed. The loader passed in is known to be loaded.
     */
    protected abstract fun doShow(
        loader: AdLoader<Any>,
        adModel: AdModel,
        adCallback: AdCallback?,
        onUserEarnedReward: (Int, String) -> Unit,
    )

    /**
     * load and show ads
     * @param space String
     * @param lifecycle Lifecycle?
     * @param adCallback AdCallback?
     * @param autoShowLoading Boolean
     * @param timeoutMillisecond Long
     * @param ignoreTimeBetweenAd Boolean
     */
    fun loadAndShow(
        space: String,
        lifecycle: Lifecycle?,
        adCallback: AdCallback? = null,
        autoShowLoading: Boolean = false,
        timeoutMillisecond: Long = loadTimeoutMillis,
        ignoreTimeBetweenAd: Boolean = false
    ) {
        // Delegates with a no-op reward callback.
        loadAndShowWithReward(
            space = space,
            lifecycle = lifecycle,
            adCallback = adCallback,
            autoShowLoading = autoShowLoading,
            timeoutMillisecond = timeoutMillisecond,
            ignoreTimeBetweenAd = ignoreTimeBetweenAd,
            onUserEarnedReward = { _, _ -> }
        )
    }

    fun loadAndShowWithReward(
        space: String,
        lifecycle: Lifecycle?,
        adCallback: AdCallback?,
        autoShowLoading: Boolean,
        timeoutMillisecond: Long,
        ignoreTimeBetweenAd: Boolean,
        onUserEarnedReward: (Int, String) -> Unit,
    ) {
        ActionDispatcher.runWithDispatcher {
            loadAndShowWithRewardRawImpl(
                space,
                lifecycle,
                adCallback,
                autoShowLoading,
                timeoutMillisecond,
                ignoreTimeBetweenAd,
                onUserEarnedReward
            )
        }
    }

    /**
     * Runs the model and config checks and shows the dialog. It then asks load to fetch an ad and
     * waits on the loader, and after the wait it goes through showWithReward so the full set of
     * show checks runs again.
     */
    private fun loadAndShowWithRewardRawImpl(
        space: String,
        lifecycle: Lifecycle?,
        adCallback: AdCallback?,
        autoShowLoading: Boolean,
        timeoutMillisecond: Long,
        ignoreTimeBetweenAd: Boolean,
        onUserEarnedReward: (Int, String) -> Unit
    ) {

        val (adModel, loader) = getModelAndLoader(space)

        // Case 0: NotDefine AdModel
        if (adModel == null) {
            val adUnitIdAndAutoVari = AdModel.provideAdModelNotDefined(space)
            val adSDKError = AdSDKError.NotDefineConfig(space)
            AdsSDK.adActionObserver.onAdOff(adUnitIdAndAutoVari, "", adSDKError)
            adCallback?.onAdOff(adUnitIdAndAutoVari, "", adSDKError)
            StorageLogAdUtil.putLog(adUnitIdAndAutoVari, "", "onAdOff", adSDKError.toString())
            return
        }
        // Created up front, as in the show path, and shown only once the checks pass.
        val inter = if (autoShowLoading) DialogLoadingInter.getNewInstance(
            lifecycle,
            loadingStyle,
            loadingConfigurator
        ) else null

        // Case 0: Check disable by remoteConfig theo từng loại
        val (canshowAd, adSDKError) = canLoadAd(adModel)
        val autoVari: String = adModel.getIdAutoVariant(0)
        if (!canshowAd) {
            AdsSDK.adActionObserver.onAdOff(adModel, autoVari, adSDKError)
            adCallback?.onAdOff(adModel, autoVari, adSDKError)
            StorageLogAdUtil.putLog(adModel, autoVari, "onAdOff", adSDKError.toString())
            return
        }


        // Case 1: Điều kiện khác
        val canShowLoadedAd = canShowLoadedAd(adModel, loader, ignoreTimeBetweenAd)
        // The loader may be null here. canShowAd then treats lastTimeShow as 0, so the time gap
        // always counts as passed.
        if (!canShowLoadedAd.first) {
            val error = canShowLoadedAd.second
            AdsSDK.adActionObserver.onAdOff(adModel, autoVari, error)
            adCallback?.onAdOff(adModel, autoVari, error)
            StorageLogAdUtil.putLog(adModel, autoVari, "onAdOff", error.toString())
            return
        }

        // Case 2: onAdClickToShow
        AdsSDK.onAdClickToShow(adModel)

        val startTime: Long = System.currentTimeMillis()

        inter?.show()
        // Goes through the public load, so expiry and shouldOnLoadNewAds decide whether a new load
        // actually starts.
        load(space, adCallback, timeoutMillisecond)
        val currentLoader = getLoader(space)
        // Shared by both waitAdsLoad branches, so the dialog is dismissed and
        // onAdClickToShowStateResume runs whichever branch fires.
        val action = {
            inter?.dismiss()
            AdsSDK.onAdClickToShowStateResume()
        }
        // The first lambda goes on to show the ad. The second only closes the dialog and resumes
        // state, without any further report.
        currentLoader?.waitAdsLoad(
            {
                delayAction(
                    autoShowLoading,
                    startTime,
                    autoShowDelayMillis
                ) {
                    action.invoke()
                    // autoShowLoading is false because this request already showed its own dialog.
                    // With false, the nested show creates no new dialog and runs its action
                    // without delay.
                    showWithReward(
                        space,
                        lifecycle,
                        adCallback,
                        false,
                        ignoreTimeBetweenAd,
                        onUserEarnedReward
                    )
                }
            },
            {
                delayAction(
                    autoShowLoading,
                    startTime,
                    autoShowDelayMillis
                ) {
                    action.invoke()
                }
            }
        )

    }


    /**
     * Example: with a 2000 ms delay and loading started 500 ms ago, the action waits 1500 ms. If
     * it started 3000 ms ago, the result of -1000 is clamped to 0. When autoShowLoading is false,
     * the action runs at once and the timing is ignored.
     */
    private fun delayAction(
        autoShowLoading: Boolean,
        timeStartLoading: Long,
        delayMillis: Long,
        action: () -> Unit
    ) {

        val delayTime = delayMillis - (System.currentTimeMillis() - timeStartLoading)
        val finalDelayTime = if (delayTime < 0) 0L else delayTime
        if (autoShowLoading) {
            runDelayed(finalDelayTime) {
                action.invoke()
            }
        } else {
            action.invoke()
        }
    }


    /**
     * The loader is emptied and marked DESTROYED before it leaves the map, so code still holding a
     * reference sees that state.
     */
    open fun removeLoader(space: String) {
        val loader = getLoader(space)
        loader?.apply {
            // Gọi hàm destroy hoặc giải phóng tài nguyên nếu có
            this.ad = null
            state = AdStatus.DESTROYED
        }
        // Xoá nó khỏi HashMap
        adLoaders.remove(getCacheKey(space))
    }

    /**
     * Must start the real load on the given loader. For new loaders, createAndLoad has already put
     * that loader in the map.
     */
    protected abstract fun doLoad(
        loader: AdLoader<Any>,
        adModel: AdModel,
        timeoutMillis: Long,
        adCallback: AdCallback?,
    )


    /**
     * Registers the new loader before calling doLoad, so getLoader and getAdStatus find it while
     * the load is still running.
     */
    private fun createAndLoad(
        adModel: AdModel,
        timeoutMillisecond: Long,
        adCallback: AdCallback?,
        space: String
    ) {
        removeLoader(space)
        AdLoader<Any>().also { newLoader ->
            adLoaders[getCacheKey(space)] = newLoader
            doLoad(
                newLoader,
                adModel,
                timeoutMillisecond,
                adCallback
            )
        }


    }

    /**
     * Checks run in order and the first failure wins. A model that is switched off while the
     * device is offline reports DisableByConfig, not NoInternet.
     */
    fun canLoadAd(adModel: AdModel): Pair<Boolean, AdSDKError?> {
        return when {
            !adModel.status -> Pair(false, AdSDKError.DisableByConfig) // Trạng thái tắt
            adModel.type != adTypeSupport -> Pair(false, AdSDKError.WrongAdType) // Sai loại quảng cáo
            AdsSDK.hasUserPremium() -> Pair(false, AdSDKError.Premium) // Người dùng cao cấp
            !AdConfig.canShowAdTatic() -> Pair(false, AdSDKError.DisableByConfig) // Chiến thuật bị tắt
            !AdsSDK.internet -> Pair(false, AdSDKError.NoInternet) // Không kết nối mạng
            else -> Pair(true, null) // Có thể tải quảng cáo
        }
    }

    /**
     * Same result as canShowAd. It is the name used by the load-and-show path.
     */
    fun canShowLoadedAd(
        adModel: AdModel,
        loader: AdLoader<Any>?,
        ignoreTimeBetweenAd: Boolean
    ): Pair<Boolean, AdSDKError?> {
        return canShowAd(adModel, loader, ignoreTimeBetweenAd)
    }

    /**
     * The gap comparison is strict: exactly timeBetweenAd milliseconds since the last show still
     * fails. A wrong type is reported before an excluded activity, and both before the time gap.
     */
    fun canShowAd(
        adModel: AdModel,
        loader: AdLoader<Any>?,
        ignoreTimeBetweenAd: Boolean
    ): Pair<Boolean, AdSDKError?> {
        // Kiểm tra có quảng cáo toàn màn hình nào đang hiển thị không
        val haveAdFullScreenShowing = AdsSDK.isCurrentActivityExcluded()


        // Kiểm tra thời gian giữa các lần quảng cáo
        val timeBetweenThisAds =
            System.currentTimeMillis() - (loader?.lastTimeShow ?: 0L)
        val isTimeBetweenThisAdsOK = timeBetweenThisAds > timeBetweenAd


        return when {
            adModel.type != adTypeSupport -> Pair(false, AdSDKError.WrongAdType) // Sai loại loại quảng cáo
            haveAdFullScreenShowing -> Pair(false, AdSDKError.HaveAdFullScreenShowing) // Có quảng cáo toàn màn hình đang hiển thị
            !isTimeBetweenThisAdsOK && !ignoreTimeBetweenAd -> Pair(
                false,
                AdSDKError.TimeBetweenShowAd(
                    "timeBetweenThisAds =  $timeBetweenThisAds,timeBetweenAd =  $timeBetweenAd,ignoreTimeBetweenAd =  $ignoreTimeBetweenAd,"
                )
            ) // Chưa đủ thời gian giữa các lần quảng cáo
            else -> Pair(true, null) // Có thể hiển thị quảng cáo
        }
    }

    /**
     * Returns null when nothing is cached under the key that getCacheKey derives for this space.
     */
    fun getLoader(space: String): AdLoader<Any>? {
        val prefixedKey: String = getCacheKey(space)
        return adLoaders[prefixedKey]
    }

    /**
     * Both lookups take the same space. A model can exist without a loader, but a loader is only
     * created when a model was found.
     */
    fun getModelAndLoader(space: String) = Pair(AdsSDK.getAdModel(space), getLoader(space))

    /**
     * Returns a copy, so later changes to the cache do not show up in the returned map.
     */
    fun getLoaders(): Map<String, AdLoader<Any>> = adLoaders.toMap()

    /**
     * Null means no loader is cached under the space's key.
     */
    open fun getAdStatus(space: String): AdStatus? {
        val prefixedKey: String = getCacheKey(space)
        return adLoaders[prefixedKey]?.state
    }

    /**
     * Without useSpaceAsKey the key depends on the model. Every space that has no model, or no
     * idCachedSpace, falls back to the same shared key.
     */
    open fun getCacheKey(space: String): String {
        val adModel = AdsSDK.getAdModel(space)
        return if (useSpaceAsKey) {
            space
        } else {
            adModel?.idCachedSpace ?: ""
        }
    }
}
