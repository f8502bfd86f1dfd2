/*
 * Talks to an IAP debug module through a content provider whose authority is the app's package
 * name plus a fixed suffix. Every entry point first checks that the provider is registered, by
 * scanning installed providers. observeKeyValueFromIAPModule turns the provider's key/value rows
 * into a Flow that re-reads the whole table on each change notification. The trigger functions
 * invoke named provider calls and return the "success" flag from the reply. They return false
 * instead of throwing when the provider is missing, the call throws, or no bundle comes back.
 */
package com.android.fullhd.adssdk.debug.data

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.net.toUri
import com.android.fullhd.adssdk.utils.DebugLogger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object ModuleDataReader {

    /**
     * Method names passed to ContentResolver.call; the provider has to recognise these exact
     * strings.
     */
    const val METHOD_TRIGGER_CANCEL_IAP_LIFETIME = "METHOD_TRIGGER_CANCEL_IAP_LIFETIME"
    const val METHOD_TRIGGER_GET_ALL_INFO = "METHOD_TRIGGER_GET_ALL_INFO"
    const val METHOD_TRIGGER_RE_FETCH_ALl_DATA_INFO = "METHOD_TRIGGER_RE_FETCH_ALl_DATA_INFO"
    const val METHOD_TRIGGER_CANCEL_IAP_LIFETIME_BY_ID = "METHOD_TRIGGER_CANCEL_IAP_LIFETIME_BY_ID"
    private const val TAG = "ModuleDataReader"

    /**
     * Tự build URI từ package name và kiểm tra xem Provider đó có tồn tại trong hệ thống không
     */
    fun isContentProviderAvailable(context: Context): Boolean {
        // For a package named com.example.app, the authority is
        // com.example.app.hdteam.iap.provider.
        val authority = "${context.packageName}.hdteam.iap.provider"
        val uri = "content://$authority".toUri()
        val pm = context.packageManager

        // A null process name leaves the query unfiltered by process, and the result counts as
        // available only on an exact authority match.
        return pm.queryContentProviders(null, 0, 0).any {
            it.authority == authority
        }
    }

    fun observeKeyValueFromIAPModule(context: Context): Flow<Map<String, String>> = callbackFlow {

        // Availability is checked once, when collection starts. If the provider shows up later,
        // this collection still takes the empty branch.
        if (isContentProviderAvailable(context)) {
            val uri: Uri = "content://${context.packageName}.hdteam.iap.provider".toUri()

            // The observer runs on the main looper, so both the change callback and its query run
            // on the main thread.
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    val allData = mutableMapOf<String, String>()

                    context.contentResolver.query(uri, null, null, null, null)
                        ?.use { cursor: Cursor ->
                            val keyIdx = cursor.getColumnIndex("key")
                            val valIdx = cursor.getColumnIndex("value")

                            // Every onChange builds a new, full map, never a diff. A key repeated
                            // across rows keeps the value from the last row.
                            while (cursor.moveToNext()) {
                                val k = cursor.getString(keyIdx)
                                val v = cursor.getString(valIdx)
                                allData[k] = v
                            }
                        }
                    // trySend never suspends, and its result is ignored here.
                    trySend(allData)
                }
            }

            // With notifyForDescendants set to true, changes to any URI below the provider's root
            // also trigger a reload.
            context.contentResolver.registerContentObserver(uri, true, observer)
            // Emits an initial snapshot right away, so collectors don't wait for the first change.
            observer.onChange(false)
            // Keeps the flow open until the collector cancels, then unregisters the observer.
            awaitClose { context.contentResolver.unregisterContentObserver(observer) }
        } else {
            // With no provider, collectors get one empty map. The flow then stays open with no
            // further emissions, because callbackFlow requires awaitClose before the block ends.
            trySend(emptyMap())
            DebugLogger.logInfo(TAG, "Could not find module IAP Debug bridge")
            awaitClose { }
        }
    }


    /**
     * Returns false both when the provider replies with no bundle and when the bundle has no
     * "success" key.
     */
    fun triggerActionCancelIAPLifetime(context: Context): Boolean {
        return try {
            if (isContentProviderAvailable(context)) {
                val uri: Uri = "content://${context.packageName}.hdteam.iap.provider".toUri()
                val result = context.contentResolver.call(uri, METHOD_TRIGGER_CANCEL_IAP_LIFETIME, null, null)
                result?.getBoolean("success") ?: false
            } else {
                DebugLogger.logError(
                    "ModuleDataReader",
                    "triggerActionCancelIAPLifetime: not found iap module"
                )
                false
            }
        }catch (e: Exception){
            DebugLogger.logError("ModuleDataReader", "triggerActionCancelIAPLifetime: ${e.message}")
            false
        }
    }

    fun triggerActionCancelIapByProduct(context: Context, productId: String): Boolean {
        return try {
            if (isContentProviderAvailable(context)) {
                val uri = "content://${context.packageName}.hdteam.iap.provider".toUri()
                // The provider reads the product identifier from the extras under the "product_id"
                // key.
                val extras = Bundle().apply {
                    putString("product_id", productId)
                }

                val result =
                    context.contentResolver.call(
                        uri, /* 1. Bắt buộc */
                        METHOD_TRIGGER_CANCEL_IAP_LIFETIME_BY_ID,    /* 2. Tên method */
                        null,    /* 3. Tên phụ (tùy chọn) */
                        extras   /* 4. Bundle chứa dữ liệu */
                    )
                result?.getBoolean("success") ?: false
            } else {
                DebugLogger.logError(
                    "ModuleDataReader",
                    "triggerActionCancelIapByProduct: not found iap module"
                )
                false
            }
        } catch (e: Exception) {
            DebugLogger.logError("ModuleDataReader", "triggerActionCancelIapByProduct thất bại: ${e.message}")
            false
        }
    }


    /**
     * Only the method name differs from triggerActionCancelIAPLifetime; the result comes only from
     * the provider's "success" flag.
     */
    fun triggerActionGetAllInfoIAP(context: Context): Boolean {
        return try {
            if (isContentProviderAvailable(context)) {
                val uri: Uri = "content://${context.packageName}.hdteam.iap.provider".toUri()
                val result = context.contentResolver.call(uri, METHOD_TRIGGER_GET_ALL_INFO, null, null)
                result?.getBoolean("success") ?: false
            } else{
                DebugLogger.logError(
                    "ModuleDataReader",
                    "triggerActionGetAllInfoIAP: not found iap module"
                )
                false
            }
        }catch (e: Exception){
            DebugLogger.logError("ModuleDataReader", "triggerActionGetAllInfoIAP: ${e.message}")
            false
        }
    }

    fun triggerActionReFetchAllData(context: Context): Boolean {
        return try {
            if (isContentProviderAvailable(context)) {
                val uri: Uri = "content://${context.packageName}.hdteam.iap.provider".toUri()
                val result = context.contentResolver.call(uri, METHOD_TRIGGER_RE_FETCH_ALl_DATA_INFO, null, null)
                result?.getBoolean("success") ?: false
            } else{
                DebugLogger.logError(
                    "ModuleDataReader",
                    "triggerActionGetAllInfoIAP: not found iap module"
                )
                false
            }
        }catch (e: Exception){
            DebugLogger.logError("ModuleDataReader", "triggerActionGetAllInfoIAP: ${e.message}")
            false
        }
    }
}
