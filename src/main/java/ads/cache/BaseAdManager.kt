/*
 * Base for per-format ad managers: it keeps one AdLoader per cache key, fills it through the
 * subclass's loadNewAd and shows it through showLoadedAd once a chain of checks passes. The public
 * entry points only queue work on AdsTaskManager. The private Internal methods then fetch the
 * AdModel from AdsSDK and the loader from the map. Each rejection goes out as onAdOff to the
 * global dispatcher, to the caller's listener and to StorageLogAdUtil, and the method returns.
 * Before a show, AdsSDK.setAdModel marks the model as in progress, and resetAdModel clears it once
 * the dialog step ends. Tuning fields are set through chained setters that return this.
 */
package ads.cache

import ads.listener.AdEventListener
import androidx.lifecycle.Lifecycle
import app.ext.isLastActivityAd
import app.ext.runDelayed
import app.ext.runWhenResumed
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.AdsTaskManager
import com.android.fullhd.adssdk.utils.extension.ads_extension.resetAdModel
import com.android.fullhd.adssdk.utils.extension.ads_extension.setAdModel
import com.android.fullhd.adssdk.view.loading.dialog.DialogLoadingConfigurator
import com.android.fullhd.adssdk.view.loading.dialog.DialogLoadingInter

/**
 * Base class chung cho các ad manager.
 * Quản lý chung: loaders, loadHours, timeouts, show logic với dialog loading.
 */
abstract class BaseAdManager(
    private val adType: AdType,
    private val fullScreenLayoutResId: Int
) {
    /**
     * Loaders are keyed by getKey(space), not by the raw space ID, so with cached-space keys
     * several spaces can share one entry and one loaded ad.
     */
    private val loaders: MutableMap<String, AdLoader> = mutableMapOf()
    /**
     * Maximum age in hours of a loaded ad. Older loaders are replaced in loadAdInternal and
     * rejected with AdExpired in showAdInternal.
     */
    private var loadHours: Int = 1  // 1 giờ
    private var useCachedSpaceId: Boolean = false
    /**
     * Minimum gap since the loader's lastTimeShow that checkShowConditions requires, unless the
     * caller asks to ignore it.
     */
    private var timeBetweenAds: Long = 15000L  // Default: 15 seconds
    /**
     * Default for the timeoutBackground parameter of loadAndShow. Kotlin reads a default argument
     * at each call, so setTimeoutMillis affects calls made after it.
     */
    private var timeoutMillis: Long = 18000L  // Default: 18 seconds
    /**
     * Shortest time the loading dialog stays on screen before the ad is shown or the dialog is
     * dismissed; runAfterDelay enforces it.
     */
    protected var minDelayMillis: Long = 2000L
    private var loadingDialogConfig: DialogLoadingConfigurator? = null
    /**
     * The loading dialog's layout, passed to DialogLoadingInter.
     */
    private var dialogTheme: Int = fullScreenLayoutResId

    /**
     * Load và show ad trong một call duy nhất.
     * Dialog loading cũng được xử lý.
     */
    fun loadAndShow(
        space: String,
        lifecycle: Lifecycle,
        callback: AdEventListener? = null,
        isShowLoadingDialog: Boolean = false,
        timeoutBackground: Long = timeoutMillis,
        isShowAfterLoad: Boolean = false
    ) = loadAndShowWithCallback(space, lifecycle, callback, isShowLoadingDialog, timeoutBackground, isShowAfterLoad) { _, _ -> }

    /**
     * Same flow as loadAndShow, but it forwards onUserEarnedReward down to showLoadedAd, where
     * reward formats report the earned amount.
     */
    fun loadAndShowWithCallback(
        space: String,
        lifecycle: Lifecycle,
        callback: AdEventListener?,
        isShowLoadingDialog: Boolean,
        timeoutBackground: Long,
        isShowAfterLoad: Boolean,
        onUserEarnedReward: (Int, String) -> Unit
    ) {
        // The checks run when AdsTaskManager releases the task, which is not necessarily during
        // this call.
        AdsTaskManager.runOrQueue {
            loadAndShowInternal(space, lifecycle, callback, isShowLoadingDialog, timeoutBackground, isShowAfterLoad, onUserEarnedReward)
        }
    }

    private fun loadAndShowInternal(
        idAds: String,
        lifecycle: Lifecycle,
        callback: AdEventListener?,
        isShowLoadingDialog: Boolean,
        timeoutBackground: Long,
        isShowAfterLoad: Boolean,
        onUserEarnedReward: (Int, String) -> Unit
    ) {
        // The loader here is whatever was stored before any new load starts; this method uses it
        // only for the show-condition check.
        val (adModel, loader) = getModelAndLoader(idAds)
        if (adModel == null) {
            val error = AdSDKError.NotDefineConfig(idAds)
            val defaultModel = AdModel.provideAdModelNotDefined(idAds)
            AdsSDK.adCallbackDispatcher.onAdOff(defaultModel, "", error)
            callback?.onAdOff(defaultModel, "", error)
            StorageLogAdUtil.putLog(defaultModel, "", "onAdOff", error.toString())
            return
        }

        // The dialog is created up front but only shown after every check below has passed.
        val adLoadingInter = if (isShowLoadingDialog) DialogLoadingInter.getNewInstance(lifecycle, dialogTheme, loadingDialogConfig) else null
        val (adEnabled, errorAdEnabled) = checkAdEnabled(adModel)
        // Variant 0 is reported in each onAdOff because no ad has been loaded yet that could
        // supply a more specific code.
        val uniqueCodeBeforeLoaded = adModel.getIdAutoVariant(0)

        if (!adEnabled) {
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, uniqueCodeBeforeLoaded, errorAdEnabled)
            callback?.onAdOff(adModel, uniqueCodeBeforeLoaded, errorAdEnabled)
            StorageLogAdUtil.putLog(adModel, uniqueCodeBeforeLoaded, "onAdOff", errorAdEnabled.toString())
            return
        }

        // isShowAfterLoad is passed as the flag that skips the time-between-ads rule. With a null
        // loader lastTimeShow counts as 0, so the gap equals the current epoch time and passes.
        val (isConditionShowAdOk, errorShowConditions) = checkShowConditionsForLoader(adModel, loader, isShowAfterLoad)
        if (!isConditionShowAdOk) {
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, uniqueCodeBeforeLoaded, errorShowConditions)
            callback?.onAdOff(adModel, uniqueCodeBeforeLoaded, errorShowConditions)
            StorageLogAdUtil.putLog(adModel, uniqueCodeBeforeLoaded, "onAdOff", errorShowConditions.toString())
            return
        }

        // The model is marked as in progress before the dialog appears; the same model is cleared
        // later by resetAdModel.
        AdsSDK.setAdModel(adModel)
        // Start of the dialog's minimum display time, measured later by runAfterDelay.
        val mTimeCurrent = System.currentTimeMillis()
        adLoadingInter?.show()

        // Starts or queues the load, which may destroy and replace the loader stored under this
        // key.
        loadAdInBackground(idAds, callback, timeoutBackground)

        val callbackLoadAd = LoadWaitCallback(this, isShowLoadingDialog, mTimeCurrent, adLoadingInter, idAds, lifecycle, callback, isShowAfterLoad, onUserEarnedReward)

        // The loader is looked up again after the load was started, so the wait attaches to
        // whatever loader is stored at that moment. LoadWaitCallback receives everything needed to
        // finish the show; the trailing block dismisses the dialog and clears the model after the
        // same minimum delay, at a time that AdLoader.waitAdsLoad decides.
        getLoader(idAds)?.waitAdsLoad(callbackLoadAd) {
            runAfterDelay(isShowLoadingDialog, mTimeCurrent, minDelayMillis) {
                adLoadingInter?.dismiss()
                AdsSDK.resetAdModel()
            }
        }
    }

    /**
     * Because the extension is declared inside the class body, it can reach the private
     * runAfterDelay while staying callable from other code in the module.
     */
    companion object {
        /**
         * Chạy show sau khi delay dựa trên thời gian loading.
         */
        internal fun BaseAdManager.runDelayedShow(
            isShowLoadingDialog: Boolean,
            mTimeCurrent: Long,
            adLoadingInter: DialogLoadingInter?,
            idAds: String,
            lifecycle: Lifecycle,
            callback: AdEventListener?,
            isShowAfterLoad: Boolean,
            onUserEarnedReward: (Int, String) -> Unit
        ) {
            runAfterDelay(isShowLoadingDialog, mTimeCurrent, minDelayMillis) {
                adLoadingInter?.dismiss()
                AdsSDK.resetAdModel()
                // isShowLoadingDialog is passed as false, so showAdInternal neither opens a second
                // dialog nor waits again. It still reruns every check against the now-loaded
                // loader.
                showAdWithCallback(idAds, lifecycle, callback, false, isShowAfterLoad, onUserEarnedReward)
            }
        }
    }

    /**
     * Triển khai load ad cụ thể. Mỗi subclass load đúng loại của mình.
     */
    protected abstract fun loadNewAd(
        loader: AdLoader,
        adModel: AdModel,
        timeoutBackground: Long,
        callback: AdEventListener?
    )

    /**
     * Hiển thị ad đã load cụ thể. Mỗi subclass show đúng loại của mình.
     */
    protected abstract fun showLoadedAd(
        adLoader: AdLoader,
        adModel: AdModel,
        callback: AdEventListener?,
        onUserEarnedReward: (Int, String) -> Unit
    )

    /**
     * Check show conditions cho loader.
     */
    fun checkShowConditionsForLoader(
        adModel: AdModel,
        loader: AdLoader?,
        isShowAfterLoad: Boolean
    ): Pair<Boolean, AdSDKError?> {
        // Thin public wrapper with the same result as checkShowConditions.
        return checkShowConditions(adModel, loader, isShowAfterLoad)
    }

    private fun runAfterDelay(
        isShowLoadingDialog: Boolean,
        mTimeCurrent: Long,
        minDelay: Long,
        action: () -> Unit
    ) {
        // Remaining display time. For example, minDelay 2000 with the dialog shown 500 ms ago
        // gives 1500; shown 2500 ms ago gives -500, which is clamped to 0 next.
        var timeSleep = minDelay - (System.currentTimeMillis() - mTimeCurrent)
        if (timeSleep < 0) timeSleep = 0
        // Without a dialog there is nothing to keep visible, so the action runs at once, even if
        // time is left.
        if (isShowLoadingDialog) {
            runDelayed(timeSleep, action)
        } else {
            action()
        }
    }

    fun loadAdInBackground(
        space: String,
        callback: AdEventListener?,
        timeoutBackground: Long
    ) {
        // Loading is queued like the other entry points, so it runs in the order that
        // AdsTaskManager keeps.
        AdsTaskManager.runOrQueue {
            loadAdInternal(space, callback, timeoutBackground)
        }
    }

    private fun loadAdInternal(idAds: String, callback: AdEventListener?, timeoutBackground: Long) {
        val (adModel, loader) = getModelAndLoader(idAds)
        if (adModel == null) {
            val error = AdSDKError.NotDefineConfig(idAds)
            val defaultModel = AdModel.provideAdModelNotDefined(idAds)
            AdsSDK.adCallbackDispatcher.onAdOff(defaultModel, "", error)
            callback?.onAdOff(defaultModel, "", error)
            StorageLogAdUtil.putLog(defaultModel, "", "onAdOff", error.toString())
            return
        }

        val uniqueCodeAdBeforeLoading = adModel.getIdAutoVariant(0)
        val (isEnabled, error) = checkAdEnabled(adModel)

        // A disabled ad never creates, replaces or touches a loader.
        if (!isEnabled) {
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, uniqueCodeAdBeforeLoading, error)
            callback?.onAdOff(adModel, uniqueCodeAdBeforeLoading, error)
            StorageLogAdUtil.putLog(adModel, uniqueCodeAdBeforeLoading, "onAdOff", error.toString())
            return
        }

        // A missing loader, or one older than loadHours, is replaced. The old one is destroyed
        // first so that holders of it see DESTROYED. The fresh AdLoader is registered before
        // loadNewAd starts so that lookups during the load find it.
        if (loader == null || !loader.wasLoadTimeLessThanNHoursAgo(loadHours)) {
            // Tạo mới loader - destroy old one
            destroyLoader(idAds)
            val newLoader = AdLoader()
            loaders[getKey(idAds)] = newLoader
            loadNewAd(newLoader, adModel, timeoutBackground, callback)
        } else if (loader.shouldOnLoadNewAds()) {
            // A loader that is still fresh reloads only when shouldOnLoadNewAds says so; otherwise
            // the existing ad is kept and nothing is loaded.
            loadNewAd(loader, adModel, timeoutBackground, callback)
        }
    }

    /**
     * Hiển thị ad đã load, có thể kèm dialog loading (với delay).
     */
    fun showAd(
        space: String,
        lifecycle: Lifecycle,
        callback: AdEventListener?,
        isShowLoadingDialog: Boolean,
        isShowAfterLoad: Boolean
    ) = showAdWithCallback(space, lifecycle, callback, isShowLoadingDialog, isShowAfterLoad) { _, _ -> }

    /**
     * Show-only path: unlike loadAndShow, it never starts a load.
     */
    fun showAdWithCallback(
        space: String,
        lifecycle: Lifecycle,
        callback: AdEventListener?,
        isShowLoadingDialog: Boolean,
        isShowAfterLoad: Boolean,
        onUserEarnedReward: (Int, String) -> Unit
    ) {
        AdsTaskManager.runOrQueue {
            showAdInternal(space, lifecycle, callback, isShowLoadingDialog, isShowAfterLoad, onUserEarnedReward)
        }
    }

    private fun showAdInternal(
        idAds: String,
        lifecycle: Lifecycle,
        callback: AdEventListener?,
        isShowLoadingDialog: Boolean,
        isShowAfterLoad: Boolean,
        onUserEarnedReward: (Int, String) -> Unit
    ) {
        val (adModel, loader) = getModelAndLoader(idAds)
        if (adModel == null) {
            val error = AdSDKError.NotDefineConfig(idAds)
            val defaultModel = AdModel.provideAdModelNotDefined(idAds)
            AdsSDK.adCallbackDispatcher.onAdOff(defaultModel, "", error)
            callback?.onAdOff(defaultModel, "", error)
            StorageLogAdUtil.putLog(defaultModel, "", "onAdOff", error.toString())
            return
        }

        val adLoadingInter = if (isShowLoadingDialog) DialogLoadingInter.getNewInstance(lifecycle, dialogTheme, loadingDialogConfig) else null
        val (adEnabled, errorAdEnabled) = checkAdEnabled(adModel)
        val uniqueCodeBeforeLoaded = adModel.getIdAutoVariant(0)

        if (!adEnabled) {
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, uniqueCodeBeforeLoaded, errorAdEnabled)
            callback?.onAdOff(adModel, uniqueCodeBeforeLoaded, errorAdEnabled)
            StorageLogAdUtil.putLog(adModel, uniqueCodeBeforeLoaded, "onAdOff", errorAdEnabled.toString())
            return
        }

        // Showing needs an existing loader; here a missing one is an error rather than a reason to
        // load.
        if (loader == null) {
            val error = AdSDKError.NotInHasMapCache
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, uniqueCodeBeforeLoaded, error)
            callback?.onAdOff(adModel, uniqueCodeBeforeLoaded, error)
            StorageLogAdUtil.putLog(adModel, uniqueCodeBeforeLoaded, "onAdOff", error.toString())
            return
        }

        // An expired loader is flagged ERROR but stays in the map. loadAdInternal replaces it on
        // the next load because it fails the same age check there.
        if (!loader.wasLoadTimeLessThanNHoursAgo(loadHours)) {
            loader.state = AdStatus.ERROR
            val error = AdSDKError.AdExpired(loader.dateDifferenceLastTimeLoad.toString())
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, uniqueCodeBeforeLoaded, error)
            callback?.onAdOff(adModel, uniqueCodeBeforeLoaded, error)
            StorageLogAdUtil.putLog(adModel, uniqueCodeBeforeLoaded, "onAdOff", error.toString())
            return
        }

        // The time rule is skipped when isShowAfterLoad is true, which is the case on the
        // runDelayedShow path after a wait.
        val (isConditionShowAdOk, errorShowConditions) = checkShowConditions(adModel, loader, isShowAfterLoad)
        if (!isConditionShowAdOk) {
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, uniqueCodeBeforeLoaded, errorShowConditions)
            callback?.onAdOff(adModel, uniqueCodeBeforeLoaded, errorShowConditions)
            StorageLogAdUtil.putLog(adModel, uniqueCodeBeforeLoaded, "onAdOff", errorShowConditions.toString())
            return
        }

        // The loader state is mapped to the most specific error: already shown, still loading, or
        // any other state as a generic error.
        if (!loader.isLoaded()) {
            val error = when (loader.state) {
                AdStatus.SHOWED -> AdSDKError.AdHasBeenShowed
                AdStatus.LOADING -> AdSDKError.AdIsLoading
                else -> AdSDKError.AdIsError
            }
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, uniqueCodeBeforeLoaded, error)
            callback?.onAdOff(adModel, uniqueCodeBeforeLoaded, error)
            StorageLogAdUtil.putLog(adModel, uniqueCodeBeforeLoaded, "onAdOff", error.toString())
            return
        }

        // The model is marked only after every check has passed, so rejected calls leave AdsSDK's
        // current model untouched.
        AdsSDK.setAdModel(adModel)
        val mTimeCurrent = System.currentTimeMillis()
        adLoadingInter?.show()

        // The dialog is dismissed after the minimum delay, but the show itself waits until the
        // lifecycle is resumed. The model is cleared just before showLoadedAd runs.
        runAfterDelay(isShowLoadingDialog, mTimeCurrent, minDelayMillis) {
            adLoadingInter?.dismiss()
            lifecycle.runWhenResumed {
                AdsSDK.resetAdModel()
                showLoadedAd(loader, adModel, callback, onUserEarnedReward)
            }
        }
    }

    /**
     * Set max age của cached ad (tính bằng giờ).
     * Giá trị <= 0 bị bỏ qua.
     * @param loadHoursAds số giờ tối đa cho cached ad
     */
    fun setLoadHours(loadHoursAds: Int): BaseAdManager {
        // Non-positive values are dropped, so setLoadHours(0) keeps the previous age limit.
        if (loadHoursAds > 0) this.loadHours = loadHoursAds
        return this
    }

    /**
     * Chọn key cache cho loader.
     * Khi true: dùng trực tiếp space ID làm key.
     * Khi false: dùng cached space ID của ad model, nên các models dùng cùng cached space ID chia sẻ 1 loader.
     * @param loadByCachedSpaceId giá trị mới của cờ
     */
    fun setUseCachedSpaceId(loadByCachedSpaceId: Boolean): BaseAdManager {
        // Changing this after loaders exist changes how keys resolve; loaders stored under the old
        // keys are no longer found by getLoader.
        this.useCachedSpaceId = loadByCachedSpaceId
        return this
    }

    /**
     * Set thời gian cần chờ giữa các lần show ad.
     * Giá trị <= 0 bị bỏ qua.
     * @param timeBetweenAds thời gian chờ tính bằng milliseconds
     */
    fun setTimeBetweenAds(timeBetweenAds: Long): BaseAdManager {
        // Zero or negative input keeps the current gap, so the rule cannot be switched off through
        // this setter.
        if (timeBetweenAds > 0) this.timeBetweenAds = timeBetweenAds
        return this
    }

    /**
     * Set timeout cho load ad.
     * Giá trị <= 0 bị bỏ qua.
     * @param timeoutMillis thời gian timeout tính bằng milliseconds
     */
    fun setTimeoutMillis(timeoutMillis: Long): BaseAdManager {
        // Affects only calls that rely on the default timeoutBackground; explicit arguments still
        // win.
        if (timeoutMillis > 0) this.timeoutMillis = timeoutMillis
        return this
    }

    /**
     * The order matters: a wrong ad type is reported first, then a full-screen ad activity on top,
     * then timing. For example, timeBetweenAds 15000 with the last show 10000 ms ago fails (10000
     * > 15000 is false) and yields TimeBetweenShowAd, unless ignoreTimeBetweenThisAd is true.
     */
    fun checkShowConditions(
        adModel: AdModel,
        adLoader: AdLoader?,
        ignoreTimeBetweenThisAd: Boolean
    ): Pair<Boolean, AdSDKError?> {
        val isFullAdActivity = AdsSDK.isLastActivityAd()
        val timeBetweenThisAds = System.currentTimeMillis() - (adLoader?.lastTimeShow ?: 0L)
        // The comparison is strict, so a gap exactly equal to timeBetweenAds still fails.
        val isEnoughTimeBetweenAds = timeBetweenThisAds > timeBetweenAds

        return when {
            adModel.type != adType -> false to AdSDKError.WrongAdType
            isFullAdActivity -> false to AdSDKError.HaveAdFullScreenShowing
            isEnoughTimeBetweenAds || ignoreTimeBetweenThisAd -> true to null
            else -> false to AdSDKError.TimeBetweenShowAd(
                "timeBetweenThisAds =  $timeBetweenThisAds," +
                "timeBetweenAd =  $timeBetweenAds," +
                "ignoreTimeBetweenAd =  $ignoreTimeBetweenThisAd,"
            )
        }
    }

    /**
     * The first failing check decides the error. DisableByConfig is returned both when the model's
     * status is off and when AdSettings.isResumeEnabled() is false. Network availability is
     * checked last, so premium or disabled ads never report NoInternet.
     */
    fun checkAdEnabled(adModel: AdModel): Pair<Boolean, AdSDKError?> {
        return when {
            !adModel.status -> false to AdSDKError.DisableByConfig
            adModel.type != adType -> false to AdSDKError.WrongAdType
            AdsSDK.isPremium -> false to AdSDKError.Premium
            !AdSettings.isResumeEnabled() -> false to AdSDKError.DisableByConfig
            !AdsSDK.isNetworkAvailable() -> false to AdSDKError.NoInternet
            else -> true to null
        }
    }

    /**
     * Destroy và xóa loader cho ad model này.
     * Dispose resources như ad references.
     */
    open fun destroyLoader(space: String) {
        // Fields are cleared on the loader object itself before it is removed, so any reference
        // held elsewhere, such as a pending wait, sees the ad dropped and the DESTROYED state.
        getLoader(space)?.apply {
            ad = null
            state = AdStatus.DESTROYED
        }
        // The removal uses the same getKey mapping as the lookup, so it deletes exactly the entry
        // that getLoader returned.
        loaders.remove(getKey(space))
    }

    /**
     * Get loader cho space ID.
     */
    fun getLoader(space: String): AdLoader? = loaders[getKey(space)]

    /**
     * Get cả model và loader cho space ID.
     */
    fun getModelAndLoader(space: String): Pair<AdModel?, AdLoader?> {
        // Both values are read at call time: the model from AdsSDK, and the loader through getKey,
        // which itself depends on that model.
        return AdsSDK.getAdModel(space) to getLoader(space)
    }

    /**
     * Every map access goes through this, and subclasses may override it. When useCachedSpaceId is
     * false, the key is the model's idCachedSpace, and all spaces whose model or cached ID is
     * missing share one fallback key. When it is true, the raw space ID is the key.
     */
    open fun getKey(space: String): String {
        val adModel = AdsSDK.getAdModel(space)
        return if (!useCachedSpaceId) {
            adModel?.idCachedSpace ?: ""
        } else {
            space
        }
    }

    /**
     * Get tất cả loaders hiện có.
     */
    fun getLoaders(): Map<String, AdLoader> = loaders.toMap()

    /**
     * Get trạng thái load hiện tại cho space ID.
     * @param space space ID
     * @return current AdStatus or null nếu không có loader
     */
    open fun getLoaderState(space: String): AdStatus? = loaders[getKey(space)]?.state

    /**
     * Get setting thời gian chờ giữa các lần show ad hiện tại.
     * @return thời gian chờ tính bằng milliseconds
     */
    fun getTimeBetweenAds(): Long = timeBetweenAds

    /**
     * Get cấu hình timeout hiện tại.
     * @return thời gian timeout tính bằng milliseconds
     */
    fun getTimeoutMillis(): Long = timeoutMillis
}
