/*
 * A debug content provider mirrors the in-app purchase connector's state into a shared concurrent
 * map. It serves that map as key/value rows from query. The map is refreshed whenever the
 * purchased list or the product-model state emits. call() runs named triggers: refetch everything,
 * consume all in-app purchases, consume one by product id, or rebuild the snapshot. Insert, update
 * and delete are no-ops, so the data can only be read.
 */
package com.example.iaplibrary.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.example.iaplibrary.IapConnectorV2
import com.example.iaplibrary.exception.LogUtils
import com.example.iaplibrary.exception.RecordIapException
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "ProviderBridgeDebug"

// Debug provider: exposes IAP state as key/value rows and accepts trigger methods through call()
class ProviderBridgeDebug : ContentProvider() {
    companion object {
        /**
         * Kept in the companion so every instance and caller share one map. A ConcurrentHashMap is
         * used because IO coroutines write it while query reads it on other threads.
         */
        val data = ConcurrentHashMap<String, String>()
        const val METHOD_TRIGGER_RE_FETCH_ALl_DATA_INFO = "METHOD_TRIGGER_RE_FETCH_ALl_DATA_INFO"
        const val METHOD_TRIGGER_CANCEL_IAP_LIFETIME = "METHOD_TRIGGER_CANCEL_IAP_LIFETIME"
        const val METHOD_TRIGGER_CANCEL_IAP_LIFETIME_BY_ID = "METHOD_TRIGGER_CANCEL_IAP_LIFETIME_BY_ID"
        const val METHOD_TRIGGER_GET_ALL_INFO = "METHOD_TRIGGER_GET_ALL_INFO"
    }

    /**
     * Built lazily because context is only available once the provider is attached. It is used
     * only as the target of change notifications.
     */
    private val uri: Uri by lazy {
        Uri.parse("content://${context?.packageName}.hdteam.iap.provider")
    }

    /**
     * Logs failures from backgroundScope coroutines so they do not propagate.
     */
    private val coroutineException = CoroutineExceptionHandler { _, throwable ->
        LogUtils.e(TAG,throwable.toString())
    }

    /**
     * The scope is never cancelled, so the collector started in onCreate runs for the life of the
     * process.
     */
    private val backgroundScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO+coroutineException)
    }

    /**
     * Registers both observers without a lifecycle owner. Any failure is recorded, but true is
     * still returned so the provider stays available.
     */
    override fun onCreate(): Boolean {
        runCatching {
            IapConnectorV2.listPurchased.observeForever {
                // Null emissions are ignored.
                it?.let {
                    getAllInfoIAP()
                }
            }
            backgroundScope.launch {
                IapConnectorV2.listAllProductModelState.collect {
                    getAllInfoIAP()
                }
            }
        }.exceptionOrNull()?.apply {
            RecordIapException.recordException(this)
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        // Every map entry becomes one row, in the map's iteration order. Projection, selection and
        // sortOrder are ignored, and an empty map yields an empty cursor.
        val cursor = MatrixCursor(arrayOf("key", "value"))
        data.forEach {
            cursor.addRow(arrayOf(it.key, it.value))
        }
        return cursor
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Writes are not supported: insert returns null, and update and delete report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    /**
     * Rebuilds each snapshot key and then notifies observers. Any exception is swallowed by
     * runCatching, and any keys already scheduled stay written.
     */
    fun getAllInfoIAP(){
        runCatching {
            // Only models whose isPurchase is true go into list_purchased.
            IapConnectorV2.listAllProductModelState.value.filter { it.isPurchase }.let {
                updateData("list_purchased",it.toJson())
            }
            updateData("all_product",IapConnectorV2.allProductModel.toJson())
            updateData("path_id_config",IapConnectorV2.assetConfig.toString())
            updateData("is_debug",IapConnectorV2.getIsDebug().toString())
            updateData("timeout",IapConnectorV2.timeout.toString())
            updateData("version","7.1.1")

            LogUtils.debug(TAG, "getAllInfoIAP: $data")
            notifyUpdate()
        }


    }

    private fun cancelAllIAPLifeTime(){
        // Both the success and failure callbacks refetch, so purchase state and the mirrored
        // snapshot refresh either way.
        IapConnectorV2.consumeAllPackageInApp({ list ->
            showToast("Huỷ các gói ${list.joinToString(",") { it.productId }} thành công !")
            IapConnectorV2.fetchPackageDetailAndPurchasePackageAsync()
        }, {mess,code ->
            showToast("Huỷ các gói IAP thất bại message = $mess code = ${IapConnectorV2.getErrorMessage(code)} !")
            IapConnectorV2.fetchPackageDetailAndPurchasePackageAsync()
        })
    }

    private fun cancelIAPLifeByID(productId: String) {
        IapConnectorV2.consumeInAppByProductIap(
            productId = productId,
            onOk = {
                showToast("Huỷ gói $productId thành công !")
                IapConnectorV2.fetchPackageDetailAndPurchasePackageAsync()
            }, onFailed = { message, code ->
            showToast("Huỷ gói $productId thất bại message = $message code = ${IapConnectorV2.getErrorMessage(code)} !")
            IapConnectorV2.fetchPackageDetailAndPurchasePackageAsync()
        })
    }

    /**
     * Only schedules the write on the IO scope. Every call also stamps time_update with the
     * current millis, so the key ends up holding the time of the latest write.
     */
    fun updateData(key: String, value: String) {
        backgroundScope.launch {
            data["time_update"] = System.currentTimeMillis().toString()
            data[key] = value
        }
    }

    /**
     * Observers registered on this provider's uri are told to requery. Nothing happens when there
     * is no context.
     */
    fun notifyUpdate() {
        context?.contentResolver?.notifyChange(uri, null)
    }

    /**
     * Creates a new Gson for each call. If serialization fails, it returns the exception message,
     * or an empty string, instead of throwing.
     */
    fun Any.toJson():String{
        return try {
            Gson().toJson(this)
        } catch (e: Exception) {
            e.message?:""
        }
    }

    fun showToast(message:String){
        // When there is no context, no toast is shown.
        context?.let {
            Toast.makeText(it,message,Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Each known trigger returns a Bundle whose "success" only means the call did not throw
     * synchronously. The async work it starts may still fail afterwards.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        return runCatching {
            when(method){

                METHOD_TRIGGER_RE_FETCH_ALl_DATA_INFO ->{
                   Bundle().apply {
                       putBoolean("success",runCatching {
                           IapConnectorV2.fetchPackageDetailAndPurchasePackageAsync()
                           true
                       }.getOrElse {
                           false
                       })
                   }
                }

                METHOD_TRIGGER_CANCEL_IAP_LIFETIME ->{
                    Bundle().apply {
                        putBoolean("success",runCatching {
                            cancelAllIAPLifeTime()
                            true
                        }.getOrElse {
                            false
                        })
                    }
                }

                METHOD_TRIGGER_GET_ALL_INFO -> {
                    Bundle().apply {
                        putBoolean("success",runCatching {
                            getAllInfoIAP()
                            true
                        }.getOrElse {
                            false
                        })
                    }
                }


                METHOD_TRIGGER_CANCEL_IAP_LIFETIME_BY_ID -> {
                    runCatching {
                        // A missing product_id is treated like an empty one. For example, extras
                        // without that key give success false plus a message, and nothing is
                        // consumed.
                        val productID = extras?.getString("product_id") ?: ""
                        if (productID.isNotEmpty()) {
                            cancelIAPLifeByID(productID)
                            Bundle().apply {
                                putBoolean("success", true)
                            }
                        } else {
                            Bundle().apply {
                                putBoolean("success", false)
                                putString("message", "Không tìm thấy productID = $productID")
                            }
                        }
                    }.getOrElse {
                        Bundle().apply {
                            putBoolean("success", false)
                        }
                    }
                }

                else -> {
                    // Unknown methods fall through to the base ContentProvider.call, which returns
                    // null.
                    super.call(method, arg, extras)
                }
            }
        }.getOrElse {
            // Any unexpected failure during dispatch is recorded and then handled like an unknown
            // method.
            RecordIapException.recordException(it)
            super.call(method, arg, extras)
        }



    }

}
