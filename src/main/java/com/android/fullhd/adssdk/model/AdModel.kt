/*
 * Holds one ad space's config as parsed by Gson, using the keys in the companion. It turns that
 * config into runtime answers: the matching AdType, the unit id for a variant index, a cache key,
 * and whether an ad may be requested now. The companion also supplies a DiffUtil callback keyed by
 * spaceName and a placeholder for spaces missing from the config.
 */
package com.android.fullhd.adssdk.model

import androidx.recyclerview.widget.DiffUtil

import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.utils.AdSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdModel(
    @SerializedName(SPACE_NAME)
    @Expose
    val spaceName: String,
    @SerializedName(IDS)
    @Expose
    val ids: List<String>,
    @SerializedName(ADS_TYPE)
    @Expose
    val adsType: String,
    @SerializedName(STATUS)
    @Expose
    val status: Boolean
) {

    val type: AdType get() {
        // Matches adsType against each AdType's typeName and throws on no match instead of
        // returning null, so checkAdsTypeValid is the non-throwing check.
        return AdType.values().find { it.typeName == adsType }
            ?: throw Exception(
                "Unsupported type $adsType in space = $spaceName}, must be one of in ${
                    AdType.values().map { type -> type.typeName }
                } ")
    }

    ///Xử lý cho trường hợp out ra khỏi list ids khi sử dụng id auto variant
    fun getIdAutoVariant(variant: Int): String {
        var realId = ""
        // With two ids, variant 2 returns "" and variant 1 returns ids[1], or the type's test id
        // when ads are disabled.
        if (variant < this.ids.size) {
            realId =
                if (AdSettings.isAdsEnabled()) ids.getOrNull(variant) ?: "" else this.type.idTest
        }
        return realId
    }

    val idCachedSpace: String get() {
        // The ids ["a","b"] give the key "a-b".
        return this.ids.joinToString("-")
    }

    fun checkAdsTypeValid(): Boolean {
        return AdType.values().any { it.typeName == adsType }
    }

    fun checkAccept(): Pair<Boolean, AdSDKError?> {
        // Order matters: a false status is reported before premium, and the network is checked
        // only after every config check passes.
        when {
            !status -> {
                return Pair(false, AdSDKError.DisableByConfig)
            }

            AdsSDK.isPremium -> {
                return Pair(false, AdSDKError.Premium)
            }

            !AdSettings.isResumeEnabled() -> {
                return Pair(false, AdSDKError.DisableByConfig)
            }

            !AdsSDK.instance.isNetworkAvailable() -> {
                return Pair(false, AdSDKError.NoInternet)
            }

            else -> return Pair(true, null)
        }

    }

    companion object {
        const val SPACE_NAME = "spaceName"
        const val IDS = "ids"
        const val ADS_TYPE = "adsType"
        const val STATUS = "status"
        val diffUtil: DiffUtil.ItemCallback<AdModel> = object : DiffUtil.ItemCallback<AdModel>() {
            override fun areItemsTheSame(oldItem: AdModel, newItem: AdModel): Boolean {
                // Items are matched by spaceName alone, while content equality uses the data-class
                // equals over all four properties.
                return oldItem.spaceName == newItem.spaceName
            }

            override fun areContentsTheSame(oldItem: AdModel, newItem: AdModel): Boolean {
                return oldItem == newItem
            }
        }

        fun provideAdModelNotDefined(spaceName: String): AdModel {
            // Its false status makes checkAccept return DisableByConfig.
            return AdModel(spaceName, emptyList(),"adModelNotDefined",false)
        }
    }

    override fun toString(): String {
      return  try {
            // For unrecognised types only the name and type are printed, with blanks shown as "?".
            if (checkAdsTypeValid()) "[spaceName = $spaceName, adsType = $adsType, status = $status , idReal = $ids]"
            else {
               val safeSpaceName= spaceName.ifEmpty { "?" }
               val safeAdsType= adsType.ifEmpty { "?" }
                "[spaceName = $safeSpaceName, adsType = $safeAdsType]"
            }
        } catch (e :Exception){
            e.toString()
        }
    }
}
