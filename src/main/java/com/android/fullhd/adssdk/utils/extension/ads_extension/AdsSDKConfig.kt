/*
 * Loads the ad SDK's configuration from JSON, taken either from an app asset or from Firebase
 * Remote Config, and stores the resulting ad models in AdsSDK.adModels, keyed by space name. Both
 * entry points pass the text to loadAdsConfig, which tries the V4 layout first and falls back to
 * V3. In each layout the JSON keys are checked, the text is parsed, and the models are rejected if
 * space names repeat, a type is unknown or an id is blank. When a load succeeds, its source is
 * recorded in AdSdkState.currentConfig.
 */
package com.android.fullhd.adssdk.utils.extension.ads_extension

import android.app.Application
import android.os.Build
import android.webkit.WebView
import ads.interstitial.InterstitialAdManager
import app.ads.AdConfig
import app.ext.getVersionCode
import app.ext.getVersionName
import app.ext.isNumeric
import app.ext.toPrettyJson
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdSourceConfig
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.model.CurrentConfigAdSDK
import com.android.fullhd.adssdk.utils.AdConfigParser
import com.android.fullhd.adssdk.utils.AdFileHelper
import com.android.fullhd.adssdk.utils.AdSdkState
import com.android.fullhd.adssdk.utils.AdSettings
import com.android.fullhd.adssdk.utils.DebugLogger
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns true when the version name is empty, or when isNumeric accepts it and it is 5 or 6
 * characters long. A 7-character name fails whatever its content. The result is only returned and
 * logged; nothing here blocks ads.
 */
fun isVersionNameValid(app: Application): Boolean {
    val versionName = app.getVersionName()
    val regexMatchLength = listOf(5, 6)
    val isContain =
        versionName.isEmpty() || (isNumeric(versionName) && versionName.length in regexMatchLength)
    // Only the log level depends on the build: a warning when not in debug mode, info otherwise.
    if (!isContain) {
        if (!AdsSDK.isDebugMode) {
            DebugLogger.logWarning(
                "AdsSDKConfig",
                "This version NOT LOAD AD REAL but build RELEASE, because version must be contains only [. or 0 -> 9], this version $versionName"
            )
        } else {
            DebugLogger.logInfo(
                "AdsSDKConfig",
                "This version NOT LOAD AD REAL, because version must be contains only [. or 0 -> 9], this version $versionName"
            )
        }
    }
    return isContain
}

/**
 * A full-screen ad is in progress while its model is set and no load is in progress.
 */
val AdsSDK.isFullScreenAdInProgress: Boolean
    get() = AdSettings.currentAd != null && !AdSettings.loadingInProgress

/**
 * Reads the asset and loads it synchronously on the calling thread. The source is recorded only
 * when loadAdsConfig returns true. Returns this so calls can be chained.
 */
fun AdsSDK.loadAdsFromAsset(pathAsset: String, overrideOldConfig: Boolean = true): AdsSDK {
    val jsonDataAds =
        AdFileHelper.readAssetText(AdsSDK.application, pathAsset)
    val isLoadSuccess = AdsSDK.loadAdsConfig(jsonDataAds, overrideOldConfig)
    if (isLoadSuccess) AdSdkState.currentConfig =
        CurrentConfigAdSDK(
            AdSourceConfig.Asset,
            "Asset path = $pathAsset"
        )
    return this
}

/**
 * Returns at once; all work happens later in the completion listener. addOnCompleteListener fires
 * whether the fetch succeeded or failed, so on failure the listener reads whatever values are
 * already active, or defaults. Missing keys then give "", false or 0.
 */
fun AdsSDK.loadAdsFromRemoteConfig(
    keyConfigAds: String,
    keyTimeBetweenAdInter: String = "",
    overrideOldConfig: Boolean = true,
    keyEnableRemoteLayoutNative: String = ""
): AdsSDK {
    val mFirebaseRemoteConfig = Firebase.remoteConfig
    val configSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = 0 // fetch data luôn luôn từ remote
    }

    mFirebaseRemoteConfig.apply {
        setConfigSettingsAsync(configSettings)
        fetchAndActivate()
            .addOnCompleteListener {
                // A missing DisableDBVSDK key reads as false, so the database stays enabled unless
                // remote config turns it off.
                val isDisableDB =
                    Firebase.remoteConfig.getBoolean("DisableDBVSDK")

                AdsSDK.setDatabaseEnabled(
                    !isDisableDB
                )

                val jsonDataAds = mFirebaseRemoteConfig.getString(keyConfigAds)
                // getString yields "" for an absent key, so an empty value means the key is
                // missing or blank, and no ads are loaded from remote.
                if (jsonDataAds.isNotEmpty()) {

                    // Parsing runs on the SDK's coroutine scope. The rest of this listener
                    // (interval and native-layout flags) continues without waiting for it, so
                    // those settings can apply before the ad models do.
                    this@loadAdsFromRemoteConfig.coroutineScope.launch {
                        val isLoadSuccess = AdsSDK.loadAdsConfig(
                            jsonDataAds,
                            overrideOldConfig
                        )
                        if (isLoadSuccess) {
                            // currentConfig is written on the main thread, after the models were
                            // stored by the coroutine.
                            withContext(Dispatchers.Main) {
                                AdSdkState.currentConfig =
                                    CurrentConfigAdSDK(
                                        AdSourceConfig.RemoteConfig,
                                        "Remote Key = $keyConfigAds"
                                    )
                            }
                        }
                    }

                } else {
                    DebugLogger.logError(
                        "AdsSDKConfig",
                        "Invalid remote config ads, Check if the variable exists in the remote config [$keyConfigAds]"
                    )

                }
                if (keyTimeBetweenAdInter.isNotEmpty()) {
                    val timeBetween = mFirebaseRemoteConfig.getLong(keyTimeBetweenAdInter)
                    // Only a positive interval is applied. A zero (absent key) or a negative value
                    // logs an error and keeps the interval InterstitialAdManager already has.
                    if (timeBetween != 0L && timeBetween > 0) {
                        InterstitialAdManager.setTimeBetweenAds(timeBetween)
                    } else {
                        DebugLogger.logError(
                            "AdsSDKConfig",
                            "Invalid time between, Check if the variable exists in the remote config [$keyTimeBetweenAdInter]"
                        )
                    }
                }

                // Optional: when no key name is given, AdConfig's enabled flag is left unchanged
                // here.
                if (keyEnableRemoteLayoutNative.isNotEmpty()) {
                    AdConfig.setEnabled(
                        mFirebaseRemoteConfig.getBoolean(keyEnableRemoteLayoutNative))
                }

                // The per-build key, e.g. version code 42 gives "keyEnableRemoteLayoutNative_42".
                val keyEnableRemoteV2 =
                    "keyEnableRemoteLayoutNative_${this@loadAdsFromRemoteConfig.application.getVersionCode()}"

                // containsKey makes sure an absent per-build key does not force the flag to false.
                // Because it runs after the generic key, it overrides that key for this build.
                if (mFirebaseRemoteConfig.all.containsKey(keyEnableRemoteV2)) {
                    AdConfig.setEnabled(mFirebaseRemoteConfig.getBoolean(keyEnableRemoteV2))
                }
            }
    }
    return this
}

/**
 * From Android P, WebView needs a separate data directory per process. Secondary processes use
 * their process name as the suffix, while the main process keeps the default. Any throwable, such
 * as one from WebView already being in use, is ignored.
 */
fun setWebViewDataDirectorySuffix(app: Application) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (app.packageName != processName) { // The default app does not use a suffix
                WebView.setDataDirectorySuffix(processName) // Use a different suffix for each process
            }
        }
    } catch (e: Throwable) {

    }
}

/**
 * Clearing the model makes isFullScreenAdInProgress false.
 */
fun AdsSDK.resetAdModel() {
    AdSettings.currentAd = null
}

fun AdsSDK.setAdModel(adModel: AdModel) {
    AdSettings.currentAd = adModel
}

/**
 * Tries V4 first and tries V3 only when V4 returned false or threw, so V3-format text also
 * produces V4 error reports before V3 succeeds. For example, a V3 "listAds" array makes
 * validateJsonV4 fail on getJSONObject and return false. Returns true if either format loaded.
 */
fun AdsSDK.loadAdsConfig(
    jsonDataAds: String,
    overrideOldConfig: Boolean
): Boolean {
    var resultLoadKeyRoot = false
    var exceptionV4 : Exception? = null
    try { resultLoadKeyRoot = loadAdsConfigV4(jsonDataAds, overrideOldConfig) } catch (ex : Exception)  { exceptionV4 = ex }
// Nếu thành công thì bỏ qua, nếu không xử lý đọc config kiểu cũ
    var exceptionV3 : Exception? = null
    if (!resultLoadKeyRoot) {
        try { resultLoadKeyRoot = loadAdsConfigV3(jsonDataAds, overrideOldConfig) }
        catch (ex : Exception) { exceptionV3 = ex }
    }

    // Both threw, e.g. text that is not JSON at all, since each validator builds a JSONObject
    // outside its try block. In that case the final-result report below also fires.
    if (exceptionV4 != null  && exceptionV3 != null) {
        DebugLogger.reportException("AdsSDKConfig", "Cannot load config json from v3 and v4 config file.\n if you use json format v3 error = ${exceptionV3.message},\n if you use json format v4 error = ${exceptionV4.message}")
    }
    if (!resultLoadKeyRoot) {
        DebugLogger.reportException("AdsSDKConfig", "Cannot load config json from v3 and v4 config file.\n exceptionV3 = ${exceptionV3?.message}. \n exceptionV4 = ${exceptionV4?.message}")
    }
    return resultLoadKeyRoot
}

/**
 * Validates and stores a V3 config. It returns false at the first failed check and leaves adModels
 * untouched. The ids check rejects both blank ids and an empty id list.
 */
@Throws(Exception::class)
fun AdsSDK.loadAdsConfigV3(
    jsonDataAds: String,
    overrideOldConfig: Boolean
): Boolean {
    if (!validateJsonV3(jsonDataAds)) { return false}
    val adConfig = AdConfigParser.instance.parseAdConfigV3(jsonDataAds)
    if (adConfig == null) {
        val errorMessage = "Load config ads failed !, ads config = null, check path or data load json"
        DebugLogger.reportException(
            "AdsSDKConfig",
            errorMessage
        )
        return false
    }
    // return pair is isLoadAdsSuccess and versionNameMatch
    val pairResult =
        adConfig.checkThisVersionAllowLoadAds(AdsSDK.application)

    // These two values are set before the list checks below, so they change even when the config
    // is later rejected.
    AdSettings.resumeEnabled = pairResult.first
    AdSdkState.currentAdId = pairResult.second

    val listAds = adConfig.listAdsChild

    if (listAds.isEmpty()) {
        val errorMessage = "Load config ads failed !, List ad config is empty"
        DebugLogger.reportException(
            "AdsSDKConfig",
            errorMessage
        )
        return false
    }

    // Counts each spaceName. For example, spaces [a, b, a] give {a=2, b=1}, which keeps {a} and
    // produces the duplicate message. No duplicates leaves the value null.
    var isErrorValidateMessage: String?

    isErrorValidateMessage = listAds.groupingBy { it.spaceName }
        .eachCount()
        .filter { it.value != 1 }
        .keys
        .takeIf { it.isNotEmpty() }
        ?.let { "Load config ads failed !, Duplicate space $it, must be unique space in config ads " }

    if (isErrorValidateMessage != null) {
        // báo lỗi
        DebugLogger.reportException(
            "AdsSDKConfig",
            isErrorValidateMessage
        )
        return false
    }

    val invalidAdsType = listAds.filter {
        it.type !in AdType.entries
    }.takeIf { it.isNotEmpty() }

    if (invalidAdsType != null) {
        isErrorValidateMessage =
            "Load config ads failed !, Unsupported type in model $invalidAdsType, must be one of in ${AdType.entries.map { it.typeName }} "
        DebugLogger.reportException(
            "AdsSDKConfig",
            isErrorValidateMessage
        )
        return false
    }

    // A model fails when any id is blank or when its id list is empty.
    val invalidIdsAds = listAds.filter {
        it.ids.takeIf { ids -> ids.any { id -> id.isBlank() } } != null ||
                it.ids.isEmpty()
    }

        .takeIf { it.isNotEmpty() }
    if (invalidIdsAds != null) {
        isErrorValidateMessage =
            "Load config ads failed !, Id ads of space name $invalidIdsAds is invalid (ID ads must not empty, blank) "
        DebugLogger.reportException(
            "AdsSDKConfig",
            isErrorValidateMessage
        )
        return false
    }

    // Only informational; a config with every status false is still stored.
    if (listAds.none { it.status }) {
        DebugLogger.logInfo(
            "AdsSDKConfig",
            "ALL ADS ARE Disabled. Are you sure? You can put a * in versionNameDisable to turn off all ads in all versions Or the specified versions are separated by ,",
        )
    }

    // Without override, new models are merged in and replace older ones that have the same space
    // name. Duplicates were rejected above, so associateBy loses no entry.
    if (overrideOldConfig) {
        AdsSDK.adModels.clear()
    }
    AdsSDK.adModels.putAll(listAds.associateBy { it.spaceName })
    DebugLogger.logInfo(
        "AdsSDKConfig",
        "Load config ads success V3 format = " + listAds.toPrettyJson()
    )

    return true
}

/**
 * Same steps as loadAdsConfigV3, except that validation expects the V4 layout and an empty id list
 * is accepted.
 */
@Throws(Exception::class)
fun AdsSDK.loadAdsConfigV4(
    jsonDataAds: String,
    overrideOldConfig: Boolean
): Boolean {
    if (!validateJsonV4(jsonDataAds)) { return false}
    val adConfig = AdConfigParser.instance.parseAdConfigV4(jsonDataAds)
    if (adConfig == null) {
        val errorMessage = "Load config ads failed !, ads config = null, check path or data load json"
        DebugLogger.reportException(
            "AdsSDKConfig",
            errorMessage
        )
        return false
    }
    // return pair is isLoadAdsSuccess and versionNameMatch
    val pairResult =
        adConfig.checkThisVersionAllowLoadAds(AdsSDK.application)

    AdSettings.resumeEnabled = pairResult.first
    AdSdkState.currentAdId = pairResult.second

    val listAds = adConfig.listAdsChild

    if (listAds.isEmpty()) {
        val errorMessage = "Load config ads failed !, List ad config is empty"
        DebugLogger.reportException(
            "AdsSDKConfig",
            errorMessage
        )
        return false
    }

    var isErrorValidateMessage: String?

    isErrorValidateMessage = listAds.groupingBy { it.spaceName }
        .eachCount()
        .filter { it.value != 1 }
        .keys
        .takeIf { it.isNotEmpty() }
        ?.let { "Load config ads failed !, Duplicate space $it, must be unique space in config ads " }

    if (isErrorValidateMessage != null) {
        // báo lỗi
        DebugLogger.reportException(
            "AdsSDKConfig",
            isErrorValidateMessage
        )
        return false
    }

    val invalidAdsType = listAds.filter {
        it.type !in AdType.entries
    }.takeIf { it.isNotEmpty() }

    if (invalidAdsType != null) {
        isErrorValidateMessage =
            "Load config ads failed !, Unsupported type in model $invalidAdsType, must be one of in ${AdType.entries.map { it.typeName }} "
        DebugLogger.reportException(
            "AdsSDKConfig",
            isErrorValidateMessage
        )
        return false
    }

    // Unlike V3, only blank ids fail here; a model with an empty ids array passes.
    val invalidIdsAds : List<AdModel> = listAds.filter {
        it.ids.takeIf { ids -> ids.any { id -> id.isBlank() } } != null
    }

    if (invalidIdsAds.isNotEmpty()) {
        isErrorValidateMessage =
            "Load config ads failed !, Id ads of space name $invalidIdsAds is invalid (ID ads must not empty, blank) "
        DebugLogger.reportException(
            "AdsSDKConfig",
            isErrorValidateMessage
        )
        return false
    }

    if (listAds.none { it.status }) {
        DebugLogger.logInfo(
            "AdsSDKConfig",
            "ALL ADS ARE Disabled. Are you sure? You can put a * in versionNameDisable to turn off all ads in all versions Or the specified versions are separated by ,",
        )
    }

    if (overrideOldConfig) {
        AdsSDK.adModels.clear()
    }
    AdsSDK.adModels.putAll(listAds.associateBy { it.spaceName })
    DebugLogger.logInfo(
        "AdsSDKConfig",
        "Load config ads success V4 format = " + listAds.toPrettyJson()
    )

    return true
}

/**
 * Checks keys only; the values read are discarded. Malformed JSON throws from the JSONObject
 * constructor to the caller, while a missing key is reported and returns false. The root needs
 * versionNameDisable and a listAds array, and each item needs spaceName, adsType, an ids array and
 * a boolean status.
 */
@Throws(JSONException::class)
fun validateJsonV3(jsonDataAds: String) : Boolean {
    val rootJsonArrayAdsConfig = JSONObject(jsonDataAds)
    try {
        rootJsonArrayAdsConfig.getString("versionNameDisable")
    } catch (exception: Exception) {
        DebugLogger.reportException("AdsSDKConfig", "Invalid JSON key, Your check file json has field  [versionNameDisable], $exception")
        return false
    }

    var listAdsArray = JSONArray()
    try {
        listAdsArray  = rootJsonArrayAdsConfig.getJSONArray("listAds")
    } catch (exception: Exception) {
        DebugLogger.reportException("AdsSDKConfig", "Invalid JSON key, Your check file json has field [ listAds], $exception")
        return false
    }
    // Holds the last spaceName read successfully. If an item lacks spaceName, the message names
    // the previous item, or "" for the first item, which is why it says "or item after".
    var spaceNameErrorCheck: String? = ""
    try {
        for (i in 0 until listAdsArray.length()) {
            val modelObject = listAdsArray.getJSONObject(i)

            spaceNameErrorCheck = modelObject.getString("spaceName")
            modelObject.getString("adsType")

            modelObject.getJSONArray("ids")
            modelObject.getBoolean("status")
        }
    } catch (exception: Exception) {
        DebugLogger.reportException(
            "AdsSDKConfig",
            "Invalid JSON key in model [$spaceNameErrorCheck] or item after [$spaceNameErrorCheck], Your check file json has field  [spaceName, adsType, ids, status], $exception"
        )
        return false
    }

    return true
}

/**
 * V4 expects listAds as an object with one array per AdType.typeName. A type missing from the
 * object counts as an empty array, and keys that match no type name are not checked. Items need
 * spaceName, an ids array and a boolean status, with the type taken from the array they sit in.
 */
@Throws(JSONException::class)
fun validateJsonV4(jsonDataAds: String) : Boolean {
    val rootJsonArrayAdsConfig = JSONObject(jsonDataAds)
    try {
        rootJsonArrayAdsConfig.getString("versionNameDisable")
    } catch (exception: Exception) {
        DebugLogger.reportException("AdsSDKConfig", "Invalid JSON key, Your check file json has field  [versionNameDisable], $exception")
        return false
    }
    var listAdsOBject :JSONObject
    try {
        listAdsOBject  = rootJsonArrayAdsConfig.getJSONObject("listAds")
    } catch (exception: Exception) {
        DebugLogger.reportException("AdsSDKConfig", "Invalid JSON key, Your check file json has field [ listAds], $exception")
        return false
    }

    for (type in AdType.entries) {
        val listAdsArray =try {  listAdsOBject.getJSONArray(type.typeName) } catch (ex: Exception) {
            JSONArray()
        }
        var spaceNameErrorCheck: String? = ""
        try {
            for (i in 0 until listAdsArray.length()) {
                val modelObject = listAdsArray.getJSONObject(i)

                spaceNameErrorCheck = modelObject.getString("spaceName")
                modelObject.getJSONArray("ids")
                modelObject.getBoolean("status")
            }
        } catch (exception: Exception) {
            DebugLogger.reportException(
                "AdsSDKConfig",
                "Invalid JSON key in model [$spaceNameErrorCheck] or item after [$spaceNameErrorCheck], Your check file json has field  [spaceName, adsType, ids, status], $exception"
            )
            return false
        }
    }
    return true
}
