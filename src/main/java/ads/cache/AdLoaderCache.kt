package ads.cache

import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.AdsTaskManager
import ads.listener.AdEventListener

/**
 * Lớp trừu tượng quản lý cache của các bộ tải quảng cáo (loader) theo không gian quảng cáo (ad space).
 */
abstract class AdLoaderCache(
    private val adTypeSupport: Set<AdType>,
    private val initialCount: Int,
) {
    private val loaders = LinkedHashMap<String, AdLoader>()

    private var defaultCacheDurationMs: Long = 18000L

    // Khi false, khóa cache lấy từ idCachedSpace của AdModel thay vì chính space
    private var useCachedAdSpaceIdsInterstitial: Boolean = true

    private var remainingCount: Int = initialCount

    /**
     * Tải quảng cáo cho không gian cụ thể, chạy qua AdsTaskManager.
     *
     * @param space ID không gian quảng cáo
     * @param isForce Tạo bộ tải mới bất kể trạng thái bộ tải hiện tại
     * @param callback Callback nhận sự kiện khi quảng cáo bị tắt
     */
    fun load(
        space: String,
        isForce: Boolean = false,
        callback: AdEventListener? = null
    ) {
        AdsTaskManager.runOrQueue {
            loadForAdSpace(space, isForce, callback)
        }
    }

    /**
     * Tải quảng cáo cho một không gian quảng cáo cụ thể.
     * Kiểm tra điều kiện và tạo bộ tải mới nếu cần.
     * @param shouldReset Tạo bộ tải mới một cách cưỡng chế
     */
    private fun loadForAdSpace(
        space: String,
        shouldReset: Boolean,
        callback: AdEventListener?
    ) {
        val adModel = AdsSDK.getAdModel(space)
        var adUnitId = ""
        // An unconfigured space is reported through both callbacks and the log with an empty ad
        // unit ID, and no loader is created.
        if (adModel == null) {
            // Không có cấu hình cho space này
            val notDefinedModel = AdModel.provideAdModelNotDefined(space)
            val error = AdSDKError.NotDefineConfig(space)
            AdsSDK.adCallbackDispatcher.onAdOff(notDefinedModel, "", error)
            callback?.onAdOff(notDefinedModel, "", error)
            StorageLogAdUtil.putLog(notDefinedModel, "", "onAdOff", error.toString())
            return
        }

        val (isEligible, error) = checkEligibility(adModel)
        // The cache key comes from resolveEffectiveAdSpaceId, so several spaces can share one
        // loader when keys come from idCachedSpace.
        val existingLoader = loaders[getKey(space)]

        // Ghi lại ID quảng cáo đã sử dụng
        existingLoader?.idRequest?.let { adUnitId = it }
        // With no cached loader, or none with idRequest, the reported ad unit ID falls back to
        // variant 0 of the model.
        if (adUnitId.isEmpty()) {
            adUnitId = adModel.getIdAutoVariant(0)
        }

        if (!isEligible) {
            AdsSDK.adCallbackDispatcher.onAdOff(adModel, adUnitId, error)
            callback?.onAdOff(adModel, adUnitId, error)
            StorageLogAdUtil.putLog(adModel, adUnitId, "onAdOff", error.toString())
            return
        }

        fun createLoader() {
            val loader = AdLoader()
            // The loader is stored before createAdLoader starts, so getLoader and getLoaderStatus
            // already return it while it loads.
            loaders[getKey(space)] = loader
            startLoading(loader, adModel, callback)
        }

        // && binds tighter than ||, so expiry and the revenue-time check renew a loader only once
        // it has been SHOWED. A loader in any other state stays cached unless forced, missing or
        // ERROR.
        if (shouldReset ||
            existingLoader == null ||
            existingLoader.state == AdStatus.ERROR ||
            (isLoaderStale(existingLoader) ||
                    AdSettings.lastAdLoadedTime == Long.MAX_VALUE) &&
            existingLoader.state == AdStatus.SHOWED
        ) {
            createLoader()
        }
    }

    /**
     * Bắt đầu tải quảng cáo vào bộ tải vừa được tạo.
     * Ghi đè trong các lớp con cho từng loại quảng cáo.
     */
    protected abstract fun startLoading(
        loader: AdLoader,
        adModel: AdModel,
        callback: AdEventListener?
    )

    /**
     * Kiểm tra quảng cáo có được phép tải hay không; nếu không, trả về lỗi kèm theo.
     */
    fun checkEligibility(adModel: AdModel): Pair<Boolean, AdSDKError?> {
        // Kiểm tra trạng thái bật/tắt
        if (!adModel.status) return Pair(false, AdSDKError.DisableByConfig)

        // Kiểm tra loại quảng cáo được hỗ trợ
        if (adModel.type !in adTypeSupport) return Pair(false, AdSDKError.WrongAdType)

        // Checks run in order, so only the first failing reason is returned, e.g. premium is
        // reported even when offline.
        return when {
            AdsSDK.isPremium -> Pair(false, AdSDKError.Premium)
            !AdSettings.isResumeEnabled() -> Pair(false, AdSDKError.DisableByConfig)
            !AdsSDK.isNetworkAvailable() -> Pair(false, AdSDKError.NoInternet)
            else -> Pair(true, null)
        }
    }

    /**
     * Kiểm tra bộ tải đã hết hạn cache hay chưa.
     */
    abstract fun isLoaderStale(loader: AdLoader): Boolean

    /**
     * Lấy ID hiệu quả của không gian quảng cáo, dùng làm khóa cache.
     */
    open fun getKey(space: String): String {
        val adModel = AdsSDK.getAdModel(space)
        if (!useCachedAdSpaceIdsInterstitial) {
            // A space without a model or without idCachedSpace maps to the empty key here.
            return adModel?.idCachedSpace ?: ""
        }
        return space
    }

    /**
     * Copy bộ nhớ cache của bộ tải.
     */
    fun getLoaders(): Map<String, AdLoader> {
        // Returns a snapshot of the map; later cache changes do not appear in it, but the loaders
        // themselves are the same objects.
        return loaders.toMap()
    }

    /**
     * Lấy bộ tải cho không gian quảng cáo cụ thể.
     */
    fun getLoader(space: String): AdLoader? {
        return loaders[getKey(space)]
    }

    /**
     * Forgets the space's loader, so the next show loads a new ad.
     */
    fun clearLoadState(space: String) {
        loaders.remove(getKey(space))
    }

    /**
     * Lấy trạng thái của bộ tải theo ID không gian quảng cáo.
     */
    open fun getLoaderState(space: String): AdStatus? {
        val id = getKey(space)
        return loaders[id]?.state
    }

}
