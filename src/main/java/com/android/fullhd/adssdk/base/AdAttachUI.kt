/*
 * AdAttachUI keeps one AdLoader per resolved space key and decides when a new ad request must
 * start. The load call passes its work to ActionDispatcher. The dispatched dispatchLoad looks up
 * the AdModel, and on a missing config or a failed availability check it reports onAdOff to the
 * SDK-wide callback and the per-call callback and writes a log entry. Otherwise it replaces the
 * loader when asked to, or when the subclass's needsReload says so. Subclasses supply requestAd
 * and needsReload, and all methods share the loaders map through resolveSpaceId.
 */
package com.android.fullhd.adssdk.base

import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.ui.table_view_log_detail.StorageLogAdUtil
import com.android.fullhd.adssdk.model.AdLoader
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSDKError
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.utils.ActionDispatcher
import com.android.fullhd.adssdk.utils.AdConfig
import callback.AdCallback

abstract class AdAttachUI<T : Any>(
    private val supportedAdTypes: Set<String>,
    private val maxAttempts: Int
) {

    /**
     * Loaders keyed by the value from resolveSpaceId, so getLoader, getStatus and startLoader must
     * all resolve keys the same way.
     */
    private val loaders = mutableMapOf<String, AdLoader<T>>()
    private var cacheTimeoutMillis: Long = 1000 * 18
    private var currentAttempt: Int = maxAttempts
    /**
     * While true, which is its only value here, each space gets its own loader.
     */
    private var keyBySpace: Boolean = true

    /**
     * With shared keys, a missing model or a null idCachedSpace gives "", so all such spaces land
     * on one shared entry.
     */
    open fun resolveSpaceId(space: String): String {
        val model = AdsSDK.instance.getAdModel(space)
        // Loaders are keyed by the space itself, or by the model's cached space id when shared
        return if (keyBySpace) space else model?.idCachedSpace ?: ""
    }

    /**
     * Returns a copy, so callers can iterate it while loads add or replace entries.
     */
    fun snapshotLoaders(): Map<String, AdLoader<T>> = loaders.toMap()

    fun getLoader(space: String): AdLoader<T>? {
        val idSpace = resolveSpaceId(space)
        return loaders[idSpace]
    }

    open fun getStatus(space: String): AdStatus? {
        val idSpace = resolveSpaceId(space)
        return loaders[idSpace]?.state
    }

    protected abstract fun requestAd(loader: AdLoader<T>, adModel: AdModel, adCallback: AdCallback?)

    abstract fun needsReload(loader: AdLoader<T>): Boolean

    fun load(
        space: String,
        forceLoadNew: Boolean = false,
        adCallback: AdCallback? = null
    ) {
        // Every check and every change to the loaders map happens later, inside the dispatched
        // block.
        ActionDispatcher.dispatch { dispatchLoad(space, forceLoadNew, adCallback) }
    }

    private fun dispatchLoad(
        space: String,
        forceLoadNew: Boolean,
        adCallback: AdCallback?,
    ) {
        val ads = AdsSDK.instance
        val model = ads.getAdModel(space)
        if (model == null) {
            // With no config there is no ad id, so an empty id is reported.
            val missConfig = AdModel.provideAdModelNotDefined(space)
            val error = AdSDKError.NotDefineConfig(space)
            ads.callback.onAdOff(missConfig, "", error)
            adCallback?.onAdOff(missConfig, "", error)
            StorageLogAdUtil.putLog(missConfig, "", "onAdOff", error.toString())
            return
        }
        val (canLoadAd, adError) = checkAdAvailability(model)
        val loader = loaders[resolveSpaceId(space)]
        // Example: when there is no loader, or its idRequest is null or "", the reported id falls
        // back to model.getIdAutoVariant(0).
        val resolvedAdId = loader?.idRequest.orEmpty()
            .ifEmpty { model.getIdAutoVariant(0) }

        if (!canLoadAd) {
            ads.callback.onAdOff(model, resolvedAdId, adError)
            adCallback?.onAdOff(model, resolvedAdId, adError)
            StorageLogAdUtil.putLog(model, resolvedAdId, "onAdOff", adError.toString())
            return
        }

        // Otherwise the existing loader is kept and no request is sent. A loader in ERROR state is
        // always replaced, whatever needsReload returns.
        if (forceLoadNew || loader == null || loader.state == AdStatus.ERROR || needsReload(
                loader
            )
        ) {
            startLoader(space, model, adCallback)
        }
    }


    /**
     * Checks run in order and the first failure wins. Example: a model with status false on a
     * premium user yields DisableByConfig, not Premium.
     */
    fun checkAdAvailability(adModel: AdModel): Pair<Boolean, AdSDKError?> {
        if (!adModel.status) return Pair(false, AdSDKError.DisableByConfig)
        if (!supportedAdTypes.contains(adModel.type)) {
            return Pair(false, AdSDKError.WrongAdType)
        }
        return when {
            AdsSDK.instance.isPremium -> Pair(false, AdSDKError.Premium)
            !AdConfig.isAdEnabled() -> Pair(false, AdSDKError.DisableByConfig)
            !AdsSDK.instance.isInternetAvailable -> Pair(false, AdSDKError.NoInternet)
            else -> Pair(true, null)
        }
    }

    private fun startLoader(
        space: String,
        model: AdModel,
        adCallback: AdCallback?
    ) {
        val loader = AdLoader<T>()
        val idSpace = resolveSpaceId(space)
        // The new loader overwrites any old entry before requestAd runs, so getStatus already sees
        // the new loader during the request.
        loaders[idSpace] = loader
        requestAd(loader, model, adCallback)
    }

}
