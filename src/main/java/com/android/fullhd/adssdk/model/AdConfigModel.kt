/*
 * Holds the ad configuration read by Gson: a string of disabled version names and a list of
 * AdModel entries. checkThisVersionAllowLoadAds parses that string into version names and compares
 * them with the running app's version name. It returns whether ads may load, together with a text
 * reason.
 */
package com.android.fullhd.adssdk.model

import android.app.Application
import app.ext.getVersionName
import com.android.fullhd.adssdk.utils.DebugLogger
import com.google.gson.annotations.SerializedName

data class AdConfigModel(
    @SerializedName(VERSION_NAME_DISABLE)
    val versionDisable: String,
    @SerializedName(LIST_ADS)
    val listAdsChild: List<AdModel>,
) {

    /**
     * Trims each piece and drops blanks, so "1.0, ,1.1" split on "," gives [1.0, 1.1]. Returns an
     * empty list if anything throws.
     */
    private fun getListVersionNameDisableAds(split: String): List<String> {
        return try {
            versionDisable.split(split).map { it.trim() }.filter { it.isNotEmpty() }
        } catch (e: Exception) {
            emptyList()
        }
    }


    // "*" disables ads for every version; otherwise the value is a list of version names separated by "|", "-" or ","
    fun checkThisVersionAllowLoadAds(app: Application): Pair<Boolean, String> {

        try {
            val trim = versionDisable.trim()
            if (trim == "*") {
                DebugLogger.logWarning("AdsConfigModel", "DISABLED AD ALL VERSION")
                return Pair(false, "Disabled ad all version")
            }

            // The separator is chosen in order of priority: "|", then "-", else ",". Only the
            // first one found is used, so "1.0|1.1,1.2" gives [1.0, 1.1,1.2].
            val listVersionNameDisableAds = when {
                trim.contains("|") -> getListVersionNameDisableAds("|")
                trim.contains("-") -> getListVersionNameDisableAds("-")
                else -> getListVersionNameDisableAds(",")
            }
            DebugLogger.logInfo("AdsConfigModel", "Version disabled ads $listVersionNameDisableAds")
            return Pair(!listVersionNameDisableAds.contains(app.getVersionName()), listVersionNameDisableAds.toString())

        } catch (e: Exception) {
            // Any exception leads to ads being allowed.
            return Pair(true, "Allow show ad")
        }
    }

    companion object {
        const val VERSION_NAME_DISABLE = "versionNameDisable"
        const val LIST_ADS = "listAds"
    }
}
