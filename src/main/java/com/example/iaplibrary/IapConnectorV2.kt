/*
 * Manages one Google Play Billing connection for the whole process and turns product IDs from an
 * asset JSON config into observable product and purchase state. initIap stores the settings, hooks
 * the process lifecycle, builds the client and fills listID on a background coroutine. Each
 * foreground start runs prepareStartConnection, which connects, retries with backoff on failure,
 * and on success runs fetchAllData to fill the product-detail and purchase StateFlows. The init
 * block recombines those two flows into IapModel list and purchased-ID LiveData. Purchase results
 * come back through the client's listener, get acknowledged and are sent on Main to the registered
 * SubscribeInterface listeners; initIap must run before anything that needs application.
 */
package com.example.iaplibrary

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.example.iaplibrary.exception.LogUtils
import com.example.iaplibrary.exception.RecordIapException
import com.example.iaplibrary.model.IapIdModel
import com.example.iaplibrary.model.IapModel
import com.example.iaplibrary.model.InAppModel
import com.example.iaplibrary.model.SubModel
import com.example.iaplibrary.model.TypeSub
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.math.pow

/*
IapConnectorV2 – IAP (In-App Purchase)
This object acts as a manager to handle Android In-App Purchases using the Google Play Billing Library.

Usage:
Instead of creating a BillingClient directly in each Activity/Fragment, you call this object for a centralized and reusable IAP handling system.

 */
object IapConnectorV2 {
    /**
     * Equals the string value of BillingClient.ProductType.INAPP, so it can be compared directly
     * with ProductDetails.productType and the type of each config entry.
     */
    const val INAPP = "inapp"
    /**
     * Equals the string value of BillingClient.ProductType.SUBS; buyIap attaches an offer token
     * only when a product's type matches this.
     */
    const val SUBS = "subs"
    private const val TAG = "IapConnectorV2"
    /**
     * Merged product models that combineDataDetailAndPurchase rebuilds; empty until the first
     * product-detail query succeeds.
     */
    internal val _listAllProductModelState =
        MutableStateFlow(emptyList<IapModel>())
    internal val _listAllProductDetailsState =
        MutableStateFlow(emptyList<ProductDetails>())
    /**
     * Null means no successful purchase query yet, or the last one failed; an empty list means the
     * query succeeded and nothing is owned. checkIDPurchasedOnce relies on this difference.
     */
    internal val _listAllPurchasedState =
        MutableStateFlow<List<Purchase>?>(null)
    /**
     * Distinct IDs of products in the PURCHASED state, posted from background threads; null while
     * purchases are unknown.
     */
    val listPurchased =
        MutableLiveData<List<String>?>(null)
    /**
     * Product ID and type pairs read from the asset config; they are the only products ever
     * queried. A copy-on-write list lets IO coroutines iterate it while loadJsonConfig replaces
     * its contents.
     */
    internal val listID =
        CopyOnWriteArrayList<IapIdModel>()
    private lateinit var application: Application
    /**
     * Replaced with a fresh instance every time initBilling runs, which prepareStartConnection
     * does whenever the client is not connected or connecting.
     */
    internal var billingClient: com.android.billingclient.api.BillingClient? = null
    /**
     * Read only inside initIap, so changing it through setAutoRegisterLifecycleProcess matters
     * only for later initIap calls.
     */
    internal var isAutoRegisterLifecycleProcess = true
    private var pathJson: String? = null
    internal var isDebug = false
    /**
     * Default timeout for the purchase checks, exposed as timeout; initIap overwrites it.
     */
    private var timeDelay = 4000L
    /**
     * Timeout job of the latest checkIDPurchasedOnce call. Both that function and
     * combineDataDetailAndPurchase cancel it and set it to null once a non-null purchase list
     * arrives, so its empty-result callback runs only if no purchase answer comes in time.
     */
    internal var jobCountTimeConnectIap: kotlinx.coroutines.Job? = null
    /**
     * Parent job of scopeBackgroundIap; nothing shown cancels it, so the scope lives as long as
     * the process.
     */
    private val jobIap = kotlinx.coroutines.Job()

    // Utility scope for launching coroutines in the background for IAP operations
    internal val scopeBackgroundIap =
        (CoroutineScope(jobIap + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            run {
                // Any exception left uncaught in a coroutine launched in this scope is passed to
                // RecordIapException instead of reaching the default thread handler.
                RecordIapException.recordException(throwable)
            }
        }))
    /**
     * Listeners that get purchase results. The copy-on-write list lets the Main-thread broadcasts
     * iterate while other threads add or remove.
     */
    internal val subscribeInterface = CopyOnWriteArrayList<SubscribeInterface>()

    /**
     * Starts when the object is first touched, so the merge below runs even before initIap.
     */
    init {
        // Recombine product details and purchases whenever one of them changes
        scopeBackgroundIap.launch {
            // combine fires at once with the initial values (empty details, null purchases) and
            // again whenever either flow changes. StateFlow ignores a new value equal to the
            // current one, so an unchanged list causes no rebuild. The collect body is empty
            // because the work is the side effect inside combineDataDetailAndPurchase.
            combine(_listAllProductDetailsState, _listAllPurchasedState) { productDetails, purchases ->
                combineDataDetailAndPurchase(purchases, productDetails)
            }.collect { }
        }
    }

    /**
     * Upper bound, in milliseconds, for the retry delay computed in retryConnectWithBackoff.
     */
    private val maxRetryDelay = 32000L

    /**
     * Observer for the whole process, not for one activity: onStart fires when the app comes to
     * the foreground and onStop when it goes fully to the background.
     */
    private val applicationStateObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            LogUtils.e(
                TAG,
                "Application Start -> Auto start connection billing."
            )
            // Connects, or only refreshes data if the client is still connected.
            prepareStartConnection()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            LogUtils.e(
                TAG,
                "Application Stop -> Auto disconnect connection billing."
            )
            // After endConnection the client reports CLOSED. retryConnectWithBackoff acts only on
            // DISCONNECTED, so no reconnect loop runs in the background; the next onStart takes
            // the rebuild branch of prepareStartConnection.
            billingClient?.endConnection()
        }
    }

    /**
     * Null until initIap has stored the asset file name.
     */
    val assetConfig: String? get() = pathJson
    // Product details loaded from Google Play
    val listAllProductDetailsState:StateFlow<List<com.android.billingclient.api.ProductDetails>>
        get() =  _listAllProductDetailsState.asStateFlow()
    /**
     * Read-only view of the raw purchase list, null until a purchase query succeeds.
     */
    val listAllPurchasedState: StateFlow<List<Purchase>?>
        get() = _listAllPurchasedState.asStateFlow()
    /**
     * Read-only view that callers collect to watch the merged product models.
     */
    val listAllProductModelState: StateFlow<List<IapModel>>
        get() = _listAllProductModelState.asStateFlow()

    /**
     * Snapshot at the moment of reading; it does not update afterwards.
     */
    val allProductModel: List<IapModel> get() = listAllProductModelState.value

    fun getIsDebug(): Boolean {
        return isDebug
    }

    /**
     * Linear search of the last successful detail query; null before that query or when Play
     * returned nothing for this ID.
     */
    fun getProductDetailByProductId(productId: String): com.android.billingclient.api.ProductDetails? {
        return _listAllProductDetailsState.value.find { it.productId == productId }
    }

    /**
     * Default timeout for checkIDPurchasedOnce and checkPurchasedOnce.
     */
    val timeout: Long get() = timeDelay

    /**
     * Initializes the IAP (In-App Purchase) utility with the given configuration.
     *
     * @param application Application context used to initialize billing.
     * @param pathJson JSON config file name for product details,
     *                 Json must declare at assets -> input.json”).
     * @param timeDelay Optional delay time in milliseconds before fetch is ready,
     *                  also used for check timeout, default is 4000ms.
     * @param isDebug Flag to enable debug logging or testing mode.
     *
     * Note: Do not quickly repeatedly call this method inside Activity
     * onResume or onCreate to avoid spamming billing logic (log will be repeated many times).
     */

    fun initIap(
        application: Application,
        pathJson: String,
        timeDelay: Long = 4000L,
        isDebug: Boolean,
    ) {
        // Must be set before the coroutine below calls initBilling, which reads application.
        this.application = application
        this.timeDelay = timeDelay

        this.pathJson = pathJson
        this.isDebug = isDebug
        // ProcessLifecycleOwner's lifecycle accepts observers only on the main thread, so with
        // auto-registration on, initIap has to be called there.
        if (isAutoRegisterLifecycleProcess)
            registerLifecycleApplication()
        // Runs on IO: a new client is built first, then listID is refilled from the asset. A
        // connection that finishes before listID is filled finds it empty, and fetchAllData then
        // loads nothing until the next connect or refresh.
        scopeBackgroundIap.launch {
            initBilling()
            loadJsonConfig(
                context = application,
                assetFileName = pathJson,
            )
        }


    }
    /**
     * True once initIap has run at least once in this process.
     */
    fun checkInit():Boolean= ::application.isInitialized

    /**
     * Registers the observer of the application's lifecycle state.
     *
     * When the application comes to the foreground the billing connection is started,
     * when it goes to the background the billing connection is closed.
     */
    /*
    Purpose	Explanation
    ProcessLifecycleOwner	Listen to entire app → from App foreground to background
    ActivityLifecycleCallbacks	Listen individual activity
     */
    fun registerLifecycleApplication() {
        // Removing first keeps repeated calls from adding the observer twice. An observer added
        // while the process is already started gets onStart at once, so registering in the
        // foreground starts a connection immediately.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(applicationStateObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationStateObserver)
    }

    /**
     * The returned Job lets callers join the refresh. Details are replaced only when the query
     * returns a list, so old details survive a failure. Purchases are always overwritten and
     * become null when either purchase query fails.
     */
    fun fetchPackageDetailAndPurchasePackageAsync(): kotlinx.coroutines.Job {
        return scopeBackgroundIap.launch {
            // Fetches all package details (like price, title, etc.)
            fetchAllListProductDetail()?.let { _listAllProductDetailsState.value = it }

            // Checks which packages are purchased
            _listAllPurchasedState.value = fetchAllListPurchased()
        }
    }

    // Number of failed connection attempts, used for the retry backoff
    internal var retryCount: Int = 0

    /**
     * Function get billing connection ref.
     */
    fun getBilling() = billingClient


    /**
     * Function get current billing status connection.
     */
    fun getCurrentStateBilling(): String {
        // Maps the client's connection state to a label for logging and callers;
        // getCurrentStateBilling returns "BILLING IS NULL" before any client has been built.
        return when (billingClient?.connectionState) {
            BillingClient.ConnectionState.CONNECTED -> "CONNECTED"
            BillingClient.ConnectionState.DISCONNECTED -> "DISCONNECTED"
            BillingClient.ConnectionState.CONNECTING -> "CONNECTING"
            BillingClient.ConnectionState.CLOSED -> "CLOSED"
            null -> "BILLING IS NULL"
            else -> "UNKNOW"
        }
    }

    /**
     * Must be called before initIap to stop the automatic lifecycle hook.
     */
    fun setAutoRegisterLifecycleProcess(value: Boolean) {
        isAutoRegisterLifecycleProcess = value
    }

    /**
     * The listener gets every purchase-flow result started by launchBillingFlow;
     * enablePendingPurchases is required by the library before build.
     */
    private fun initBilling() {
        this.billingClient = BillingClient.newBuilder(application).setListener { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {

                // Acknowledging suspends, so the work moves onto the background scope instead of
                // blocking the listener's thread.
                scopeBackgroundIap.launch {
                    /*
                    We assume user only buy 1 package in A time
                     */
                    val purchase = list.firstOrNull()
                    // Only the first purchase in the update is handled. A pending or already
                    // acknowledged purchase produces no success or failure callback at all.
                    if (purchase != null &&
                        purchase.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED &&
                        !purchase.isAcknowledged
                    ) {
                        // Uses the current client field; a client that is not connected gets a
                        // synthetic result with code -1 from acknowledgePurchaseSuspend.
                        val acknowledgePurchase =
                            acknowledgePurchaseSuspend(billingClient, purchase.purchaseToken)

                        // Listeners are told first, then purchases and details are queried again
                        // so the models show the new ownership.
                        if (acknowledgePurchase?.responseCode == BillingClient.BillingResponseCode.OK) {
                            observerAllCallBackSuccess(
                                IapModel.fromPurchase(
                                    purchase,
                                )
                            )
                            fetchAllData()
                        } else {
                            // The -999 code and default message cover a null result.
                            observerAllCallBackFailed(
                                acknowledgePurchase?.responseCode ?: -999,
                                acknowledgePurchase?.debugMessage ?: "Payment failed. Please try again later"
                            )
                        }
                    }
                }
            } else {
                // Every non-OK result reaches listeners as a failure, including a user
                // cancellation (code 1); an OK result with a null list also ends up here.
                observerAllCallBackFailed(
                    billingResult.responseCode,
                    billingResult.debugMessage
                )
            }

        }.enablePendingPurchases().build()
    }


    // Starts the connection between your app and Google Play Billing so you can check products and the user’s purchases.
    @Synchronized
    internal fun prepareStartConnection() {
        // Synchronized on the object so that lifecycle starts and retry coroutines cannot build
        // and connect two clients at the same time.
        LogUtils.e(
            TAG,
            "Billing Service prepare connection with state =  ${getCurrentStateBilling()}"
        )
        // CONNECTED only refreshes data, CONNECTING waits for the pending setup callback, and
        // DISCONNECTED, CLOSED or no client at all leads to a new client and a new connection
        // attempt.
        when (billingClient?.connectionState) {
            BillingClient.ConnectionState.CONNECTED -> {
                scopeBackgroundIap.launch {
                    fetchAllData()
                }
            }

            BillingClient.ConnectionState.CONNECTING -> {
                LogUtils.e(
                    TAG,
                    "Billing Service already connecting, skip new startConnection ... wait"
                )
            }

            else -> {
                // A CLOSED client cannot reconnect, so a new instance is built before
                // startConnection.
                initBilling()
                billingClient?.startConnection(object : com.android.billingclient.api.BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.BillingResult) {
                        if (billingResult.responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                            if (isDebug) {
                                LogUtils.e(
                                    TAG,
                                    "Billing Service connected, start load data details iap app."
                                )
                            } else {
                                LogUtils.e(
                                    TAG,
                                    "Billing Service connected, start load data."
                                )
                            }

                            // Reset so that the next failure starts the backoff again at 1 second.
                            retryCount = 0
                            scopeBackgroundIap.launch {
                                fetchAllData()
                            }
                        } else {
                            if (isDebug) {
                                LogUtils.e(
                                    TAG,
                                    "Billing Service connected, But have an issue -> code = ${billingResult.responseCode} | error = ${
                                        getErrorMessage(billingResult.responseCode)
                                    } |"
                                )
                            } else {
                                LogUtils.e(
                                    TAG,
                                    "Billing Service error = {${billingResult.responseCode}} ${
                                        getErrorMessage(billingResult.responseCode)
                                    }"
                                )
                            }
                            // A failed setup goes into the backoff loop; retryConnectWithBackoff
                            // acts only if the client now reports DISCONNECTED.
                            retryConnectWithBackoff()
                        }

                    }

                    override fun onBillingServiceDisconnected() {
                        if (isDebug) {
                            LogUtils.e(
                                TAG,
                                "Billing Service disconnected, state = ${getCurrentStateBilling()}"
                            )
                        } else {
                            LogUtils.e(
                                TAG,
                                "Billing Service disconnected, State = [${
                                    getCurrentStateBilling()
                                }]"
                            )
                        }
                        // A dropped service connection goes into the same backoff loop.
                        retryConnectWithBackoff()
                    }
                })
            }
        }
    }


    /**
     * The DISCONNECTED check skips retries when the client is connected, connecting or CLOSED by
     * endConnection.
     */
    internal fun retryConnectWithBackoff() {
        if (billingClient?.connectionState == com.android.billingclient.api.BillingClient.ConnectionState.DISCONNECTED) {
            // Exponential backoff: 1s, 2s, 4s ... up to maxRetryDelay
            val delayTime = (1000L * 2.0.pow(retryCount)).toLong().coerceAtMost(maxRetryDelay)

            // Incremented before the delayed attempt, so each further failure doubles the wait
            // until the cap.
            retryCount++
            scopeBackgroundIap.launch {
                delay(delayTime)
                prepareStartConnection()
            }

        }
    }

    /**
     * Turns a billing response code into its constant name for logs and failure callbacks; any
     * other code produces the fallback text containing the number.
     */
    fun getErrorMessage(billingResponseCode: Int): String {
        return when (billingResponseCode) {

            -1 -> "SERVICE_DISCONNECTED"

            0 -> "OK"

            1 -> "USER_CANCELED"
            2 -> "SERVICE_UNAVAILABLE"
            3 -> "BILLING_UNAVAILABLE"
            4 -> "ITEM_UNAVAILABLE"
            5 -> "DEVELOPER_ERROR"
            6 -> "ERROR"
            7 -> "ITEM_ALREADY_OWNED"
            8 -> "ITEM_NOT_OWNED"
            12 -> "NETWORK_ERROR"
            -2 -> "FEATURE_NOT_SUPPORTED"
            -3 -> "SERVICE_TIMEOUT"
            else -> "Not value of code $billingResponseCode"
        }

    }


    // Purchases of both product types; null when either query gets no answer
    internal suspend fun fetchAllListPurchased() =
        fetchListPurchased(INAPP)?.let { inApp -> fetchListPurchased(SUBS)?.let { inApp + it } }

    /**
     * fetchAllListPurchased queries INAPP first and asks for SUBS only if that worked, so one
     * failure makes the combined result null.
     */
    private suspend fun fetchListPurchased(productType: String) =
        coroutineScope {
            // The coroutine suspends until the async query answers. The lambda given to resume
            // runs only if the coroutine was cancelled before the value was delivered.
            suspendCancellableCoroutine<List<Purchase>?> { continuation ->
                LogUtils.e(TAG, "=> [${Thread.currentThread()}]")
                // Check if billingClient is not null and is connected
                if (billingClient != null && billingClient?.connectionState == com.android.billingclient.api.BillingClient.ConnectionState.CONNECTED) {
                    // Create params to query purchased packages
                    val params = com.android.billingclient.api.QueryPurchasesParams.newBuilder()
                        .setProductType(productType)
                        .build()

                    // On OK the list from Play is passed on as is; any other code resumes with
                    // null.
                    billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
                        if (billingResult.responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                            LogUtils.e(TAG, "The query of list purchase SUBS successfully = $purchases")
                            // Résume la coroutine avec la liste des achats
                            // Résume la coroutine et gère l'annulation
                            continuation.resume(purchases, { cause, value, context ->
                                LogUtils.e(TAG, "The query of list purchase SUBS CANCEL")
                            })
                        } else {
                            LogUtils.e(
                                TAG,
                                "The query of list purchase SUBS have error =  responseCode = ${billingResult.responseCode} : ${getErrorMessage(billingResult.responseCode)}"
                            )
                            continuation.resume(
                                null, { cause, value, context ->
                                    LogUtils.e(
                                        TAG,
                                        "The query of list purchase SUBS CANCEL"
                                    )

                                })
                        }

                    }
                } else {
                    // Without a connected client the result is null; listeners get a -1 failure
                    // only in debug mode.
                    if (isDebug) {
                        observerAllCallBackFailed(-1, "Billing Client error")
                    }
                    continuation.resume(null, { cause, value, context ->

                        LogUtils.e(TAG, "The query of list purchase SUBS CANCEL")

                    })


                }

            }
        }

    /**
     * Returns product details for every configured ID, or null when there are no IDs, no connected
     * client, an error, an empty answer or a thrown exception. Callers keep the previous details
     * on null.
     */
    internal suspend fun fetchAllListProductDetail() =
        coroutineScope {
            // Refers to the live listID, not a copy; map iterates a snapshot of it.
            val listPackageIAPDefine = listID
            if (isDebug) {
                LogUtils.e(
                    TAG,
                    "Start load [get All List Subscriptions Details] with size = ${listPackageIAPDefine.size}, billing client = ${billingClient != null} , state check = ${
                        getCurrentStateBilling()
                    }"
                )
            } else {
                LogUtils.e(
                    TAG,
                    "Start load [get All List Subscriptions Details] with size = ${listPackageIAPDefine.size}"
                )
            }
            // Each branch below resumes the continuation exactly once, with the list or with null.
            suspendCancellableCoroutine<List<ProductDetails>?> { continuation ->
                if (listPackageIAPDefine.isNotEmpty()) {
                    if (billingClient != null) {
                        if (billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED) {
                            // All configured products go into one query, each with its own product
                            // type, so in-app products and subscriptions come back together.
                            val params =
                                com.android.billingclient.api.QueryProductDetailsParams.newBuilder()
                                    .setProductList(
                                        listPackageIAPDefine.map { package_ ->
                                            com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(package_.productId)
                                                .setProductType(package_.type)
                                                .build()
                                        }
                                    )
                                    .build()
                            // Catches exceptions thrown synchronously by queryProductDetailsAsync
                            // and resumes with null so the caller does not stay suspended.
                            try {
                                billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                                        productDetailsList.isNotEmpty()
                                    ) {
                                        if (isDebug) {
                                            LogUtils.e(
                                                TAG,
                                                "The list of get All List Products Details successfully size = ${productDetailsList.size}"
                                            )
                                        } else {
                                            LogUtils.e(
                                                TAG,
                                                "The list of get All List Products Details successfully"
                                            )
                                        }

                                        // Only a non-empty OK answer counts as success; an OK
                                        // answer with no products is handled like an error.
                                        continuation.resume(
                                            productDetailsList,
                                            { cause, value, context ->
                                                LogUtils.e(
                                                    TAG,
                                                    "The list of get All List Products Details CANCEL = $cause | $value | $context"
                                                )

                                            })
                                    } else {
                                        if (isDebug) {
                                            LogUtils.e(
                                                TAG,
                                                "The list of get All List Products Details have error =  responseCode = ${billingResult.responseCode} : ${
                                                    getErrorMessage(billingResult.responseCode)
                                                }"
                                            )
                                        } else {
                                            LogUtils.e(
                                                TAG,
                                                "The list of get All List Products Details have error"
                                            )
                                        }

                                        continuation.resume(
                                            null, { cause, value, context ->
                                                LogUtils.e(
                                                    TAG,
                                                    "The list of get All List Products Details CANCEL = $cause | $value | $context"
                                                )

                                            })
                                    }

                                }
                            } catch (
                                cause: Throwable,
                            ) {
                                if (isDebug) {
                                    LogUtils.e(
                                        TAG,
                                        "The list of get All List Products Details have exception with message = ${cause.message}"
                                    )
                                } else {
                                    LogUtils.e(
                                        TAG,
                                        "The list of get All List Products Details have exception"
                                    )
                                }
                                RecordIapException.recordException(cause)
                                continuation.resume(
                                    null, { cause, value, context ->
                                        LogUtils.e(
                                            TAG,
                                            "The list of get All List Products Details CANCEL = $cause | $value | $context"
                                        )

                                    })


                            }
                        } else {
                            // Both log lines are the same; the client exists but is not connected,
                            // so the result is null.
                            if (isDebug) {
                                LogUtils.e(
                                    TAG,
                                    "The list of get All List Products Details not ready to fetch data -> check again . CurrentState = ${
                                        getCurrentStateBilling()
                                    } | Size = ${_listAllProductDetailsState.value.size} | data temp check ${_listAllProductDetailsState.value}"
                                )
                            } else {
                                LogUtils.e(
                                    TAG,
                                    "The list of get All List Products Details not ready to fetch data -> check again . CurrentState = ${
                                        getCurrentStateBilling()
                                    } | Size = ${_listAllProductDetailsState.value.size} | data temp check ${_listAllProductDetailsState.value}"
                                )
                            }

                            continuation.resume(
                                null, { cause, value, context ->
                                    LogUtils.e(
                                        TAG,
                                        "The list of get All List Products Details CANCEL"
                                    )

                                })
                        }

                    }
                } else {
                    // With no configured IDs there is nothing to query; listeners get a -2 failure
                    // only in debug mode.
                    if (isDebug)
                        observerAllCallBackFailed(-2, "List was empty")
                    continuation.resume(
                        null, { cause, value, context ->
                            LogUtils.e(
                                TAG,
                                "The list of get All List Products Details CANCEL"
                            )

                        })

                }


            }

        }

    /**
     * Merges purchases into product models, publishes them and returns the purchased IDs with the
     * models; the collector in init ignores the return value.
     */
    internal fun combineDataDetailAndPurchase(
        purchaseList: List<com.android.billingclient.api.Purchase>?,
        productList: List<com.android.billingclient.api.ProductDetails>,
    ): Pair<List<String>?, List<IapModel>> {
        // Logging runs in its own coroutine so the merge below does not wait for it.
        scopeBackgroundIap.launch {
            purchaseList?.forEach { purchase ->
                LogUtils.e(
                    TAG,
                    "Purchase detail -> orderID: ${purchase.orderId} | products: ${purchase.products} | purchaseState: ${purchase.purchaseState}"
                )
            }
        }
        /*
        handle current state purchase when application launch.
         */


        val listID = purchaseList?.filter { purchase ->
            purchase.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
        }
            ?.flatMap { purchase ->
                purchase.products
            }?.distinct()
        // This local listID hides the object's config list. Only PURCHASED entries count, product
        // IDs are flattened and duplicates dropped: purchase A(products [p1], PURCHASED) and
        // purchase B([p1, p2], PENDING) give [p1]. Null purchases give null.
        listPurchased.postValue(listID)

        // A successful purchase query (non-null, even empty) ends the pending timeout of
        // checkIDPurchasedOnce so its empty fallback does not fire.
        if (listID != null && jobCountTimeConnectIap?.isActive == true) {
            LogUtils.e(
                TAG,
                "Check Purchase success = $listID -> Cancel job check timeout"
            )
            jobCountTimeConnectIap?.cancel()
            jobCountTimeConnectIap = null
        }

        // Each model gets the first purchase whose products contain its ID, in any purchase state,
        // or null when none does.
        val listAllProduct = IapModel.convertDataToProductPremium(
            productList
        ).map { iap ->
            val purchase = purchaseList?.firstOrNull { purchase ->
                purchase.products.contains(iap.productId)
            }
            iap.applyPurchase(purchase)
        }
        // Setting the StateFlow notifies collectors of listAllProductModelState.
        _listAllProductModelState.value = listAllProduct
        LogUtils.e(TAG, "List ID Product purchase = $listID")
        LogUtils.e(TAG, "List All Product = $listAllProduct")
        return Pair(
            listID,
            listAllProduct
        )
    }

    /**
     * Both branches resume with a non-null result: the library's answer, or a synthetic code -1
     * result with the message "BillingClient not connected" when the given client is null or not
     * connected.
     */
    suspend fun acknowledgePurchaseSuspend(
        billingClient: BillingClient?,
        purchaseToken: String
    ): com.android.billingclient.api.BillingResult? {
        return suspendCancellableCoroutine { continuation ->
            if (billingClient != null && billingClient.connectionState == com.android.billingclient.api.BillingClient.ConnectionState.CONNECTED) {
                val params = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()

                // The callback resumes the coroutine with the library's result, whatever its
                // response code.
                billingClient.acknowledgePurchase(params) { billingResult ->
                    continuation.resume(
                        billingResult,
                        { cause, value, context ->
                            LogUtils.e(
                                TAG,
                                "Acknowledge Purchase \nCANCEL = $cause | $value | $context"
                            )

                        })
                }
            } else {
                continuation.resume(
                    com.android.billingclient.api.BillingResult.newBuilder()
                        .setResponseCode(-1)
                        .setDebugMessage("BillingClient not connected")
                        .build(),
                    { cause, value, context ->
                        LogUtils.e(TAG, "Acknowledge Purchase \nCANCEL = $cause | $value | $context")

                    })


            }
        }

    }

    /*
    Note: Buy a product and subscription in Android IAP:
         Use both productId + offerIdToken:
              1. Product:
                    productId → ID of the item to purchase (e.g., "gold_pack").

                    offerIdToken → null (not required for one-time product).

              2. Subscription:
                    productId → subscription SKU (e.g., "monthly_pro"). or An ID refers to all base plans for the same subscription.
                    - Else the case 2 subscription share same id.
                    offerIdToken → Token of the specific offer (base plan or promotion), required.

              3. Tips:
                    Use BillingClient.queryProductDetailsAsync() to fetch available productId and offerIdToken.
     */

    fun buyIap(activity: Activity, productId: String, typeSub: TypeSub = TypeSub.Base) {
        // The base plan token is the fallback when the requested offer has no token
        val baseOfferIdToken = subBaseInformation(productId)?.offerIdToken ?: ""
        // Trail and Sale fall back to the base plan token when that offer does not exist; with no
        // base plan either, the token is an empty string.
        val offerIdToken = when (typeSub) {
            TypeSub.Trail -> subTrailInformation(productId)?.offerIdToken ?: baseOfferIdToken
            TypeSub.Sale -> subSaleInformation(productId)?.offerIdToken ?: baseOfferIdToken
            else -> baseOfferIdToken
        }
        // For in-app products the token is ignored by the overload below.
        buyIap(activity = activity, productId = productId, idToken = offerIdToken)
    }

    /**
     * Does nothing, with no callback, when the product's details have not been loaded yet.
     */
    fun buyIap(activity: Activity, productId: String, idToken: String) {
        val productDetails = getProductDetailByProductId(productId)
            if (productDetails != null) {
                run {
                val params = com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
                    .newBuilder().apply {
                        setProductDetails(productDetails)
                        // An offer token is set only for subscriptions; one-time products are
                        // bought without one.
                        if (productDetails.productType == SUBS) {
                            setOfferToken(idToken)
                        }
                    }

                val listProductDetailsParams = listOf(
                    params.build()
                )

                val billingFlowParams =
                    com.android.billingclient.api.BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listProductDetailsParams
                    ).build()

                // The result of launchBillingFlow is not read here; the outcome reaches the
                // listener set in initBilling.
                billingClient?.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    /**
     * Works only in debug mode; in release builds it does nothing.
     */
    fun resetIap(activity: Activity) {
        if (isDebug) {
            val listPackagePurchased =
                _listAllProductModelState.value.filter { it.isPurchase }
            // With no purchased models, for example before the first fetch, only a toast is shown.
            if (listPackagePurchased.isEmpty()) {
                Toast.makeText(
                    activity,
                    "Not find any package to reset IAP. Iap fetching..",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Each product is first removed from listPurchased, then in-app products are
                // consumed through consumeInAppByProductIap. Subscriptions cannot be consumed
                // here, so for them only a reconnect or refresh runs after 300 ms.
                scopeBackgroundIap.launch {
                    listPackagePurchased.forEach { model ->
                        listPurchased.postValue(listPurchased.value?.minus(model.productId))
                        if (model.type == INAPP) {
                            consumeInAppByProductIap(model.productId, {
                                if (isDebug)
                                    Toast.makeText(
                                        activity,
                                        "Reset product id ${model.productId} successfully! Iap fetching..",
                                        Toast.LENGTH_SHORT
                                    ).show()

                            }, { msg, _ ->
                                Toast.makeText(
                                    activity,
                                    "${msg}!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            })
                        } else {
                            delay(300)
                            prepareStartConnection()
                        }
                    }
                }


            }
        }
    }

    // Consumes every purchased in-app package so it can be bought again
    fun consumeAllPackageInApp(
        onOk: (List<IapModel>) -> Unit,
        onFailed: (String, Int) -> Unit,
    ) {
        // The connection check runs on IO; the failure callback for a missing connection is
        // switched to Main.
        scopeBackgroundIap.launch {
            val client = billingClient
            if (client == null || client.connectionState != BillingClient.ConnectionState.CONNECTED) {
                withContext(Dispatchers.Main) {
                    onFailed(
                        getErrorMessage(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED),
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                    )
                }
                return@launch
            }
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            // Only in-app purchases are queried, since consuming applies to one-time products.
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    onFailed(getErrorMessage(billingResult.responseCode), billingResult.responseCode)
                    return@queryPurchasesAsync
                }
                purchases.forEach { purchase ->
                    val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // Consume results are not waited for, so onOk and the refresh below run while
                    // the consumes may still be in progress.
                    client.consumeAsync(consumeParams) { _, _ -> }
                }
                // onOk gets the known models whose IDs appear in any queried purchase.
                onOk(_listAllProductModelState.value.filter { model ->
                    purchases.any { purchase -> purchase.products.contains(model.productId) }
                })
                // The refresh is launched in a new coroutine because the query callback cannot
                // suspend.
                scopeBackgroundIap.launch {
                    fetchAllData()
                }
            }
        }
    }

    // Consumes the purchased in-app package of the given product so it can be bought again
    fun consumeInAppByProductIap(
        productId: String,
        onOk: () -> Unit,
        onFailed: (String, Int) -> Unit,
    ) {
        // Same connection check as consumeAllPackageInApp, with the failure reported on Main.
        scopeBackgroundIap.launch {
            val client = billingClient
            if (client == null || client.connectionState != BillingClient.ConnectionState.CONNECTED) {
                withContext(Dispatchers.Main) {
                    onFailed(
                        getErrorMessage(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED),
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                    )
                }
                return@launch
            }
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    onFailed(getErrorMessage(billingResult.responseCode), billingResult.responseCode)
                    return@queryPurchasesAsync
                }
                // Takes the first in-app purchase whose products include the ID; none found
                // reports ITEM_NOT_OWNED (code 8).
                val purchase = purchases.firstOrNull { it.products.contains(productId) }
                if (purchase == null) {
                    onFailed(
                        getErrorMessage(BillingClient.BillingResponseCode.ITEM_NOT_OWNED),
                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED
                    )
                    return@queryPurchasesAsync
                }
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // onOk and the refresh run only after Play confirms the consume; any other code
                // goes to onFailed.
                client.consumeAsync(consumeParams) { consumeResult, _ ->
                    if (consumeResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        onOk()
                        scopeBackgroundIap.launch {
                            fetchAllData()
                        }
                    } else {
                        onFailed(getErrorMessage(consumeResult.responseCode), consumeResult.responseCode)
                    }
                }
            }
        }
    }

    // Function to check if the user purchased an item
    fun checkIDPurchasedOnce(
        timeoutMs: Long = timeout,
        onResult: (List<String>) -> Unit,
    ) {
        // Waits for a successful purchase query or for the timeout, whichever comes first, and
        // reports the purchased IDs or an empty list.
        scopeBackgroundIap.launch {
            LogUtils.e(TAG, "Check purchased Package IDs again")
            // Ends the previous call's timeout so that only the latest timeout job is stored in
            // jobCountTimeConnectIap.
            jobCountTimeConnectIap?.cancel()
            // The timeout is a child of this coroutine; after timeoutMs it reports an empty list
            // from the IO thread.
            jobCountTimeConnectIap = launch {
                delay(timeoutMs)
                onResult.invoke(emptyList())
            }
            // Counts emissions for the log line only.
            var indexFetch = 0

            // StateFlow gives its current value at once, so purchases fetched earlier produce a
            // result immediately. collect never returns, so this coroutine keeps running after the
            // result.
            _listAllPurchasedState.collect { purchases ->
                indexFetch++
                val listPId = purchases?.filter { purchase ->
                    purchase.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
                }?.flatMap { purchase ->
                    purchase.products
                }?.distinct()
                /*
                Note: only call the function when we check validate purchased package
                 at the first time.
                 */
                LogUtils.e(
                    TAG,
                    "checkIDPurchasedOnce(), indexFetch = $indexFetch , listPId = $listPId , jobCountTimeConnectIap?.isActive =${jobCountTimeConnectIap?.isActive}"
                )
                // Reports only while the timeout is still active, then clears it, so later
                // emissions and a late timeout are ignored. Null purchases (unknown) do not count
                // as a result.
                if (listPId != null && jobCountTimeConnectIap?.isActive == true) {
                    onResult.invoke(listPId)
                    jobCountTimeConnectIap?.cancel()
                    jobCountTimeConnectIap = null
                }

            }
        }
    }

    // Function to check if the user purchased a specific item, callback unit type to make easier check purchased.
    fun checkPurchasedOnce(timeoutMs: Long = timeout, onResult: (Boolean) -> Unit) {
        // true when at least one product is in the PURCHASED state; a timeout gives false.
        checkIDPurchasedOnce(timeoutMs) { listId ->
            onResult.invoke(listId.isNotEmpty())
        }
    }

    // Finds the in-app details of a product
    fun inAppInformation(productId: String): InAppModel? {
        // Only models of type INAPP match; a subscription with the same ID gives null.
        return _listAllProductModelState.value.find { it.productId == productId && it.type == INAPP }?.inAppDetails
    }

    /**
     * Order is trial, sale, then base plan; offers that do not exist are left out.
     */
    fun listSubInformation(productId: String): List<SubModel> {
        return mutableListOf<SubModel>().apply {
            subTrailInformation(productId)?.let { add(it) }
            subSaleInformation(productId)?.let { add(it) }
            subBaseInformation(productId)?.let { add(it) } // Add the last one
        }
    }

    fun subTrailInformation(productId: String): SubModel? {
        return subInformation(productId, TypeSub.Trail)
    }

    fun subSaleInformation(productId: String): SubModel? {
        return subInformation(productId, TypeSub.Sale)
    }

    fun subBaseInformation(productId: String): SubModel? {
        return subInformation(productId, typeSub = TypeSub.Base)
    }


    /**
     * First finds the subscription model with this ID, then the first offer of the requested
     * TypeSub; null if either is missing.
     */
    fun subInformation(productId: String, typeSub: TypeSub): SubModel? {
        return _listAllProductModelState.value.find { it.productId == productId && it.type == SUBS }?.subscriptionDetails?.find {
            it.typeSub == typeSub
        }
    }

    /**
     * Returns INAPP, SUBS or null for a product not loaded yet.
     */
    fun typeIap(productId: String): String? {
        return _listAllProductModelState.value.find { it.productId == productId }
            ?.type
    }

    internal fun observerAllCallBackSuccess(iapModel: IapModel) {
        // Listeners are called on Main so they can update UI directly.
        scopeBackgroundIap.launch(Dispatchers.Main) {
            LogUtils.e(TAG, "Purchase success: $iapModel \n => ${subscribeInterface.size}")

            subscribeInterface.forEach {
                it.subscribeSuccess(iapModel)
            }
        }
    }

    internal fun observerAllCallBackFailed(billingResultCode: Int, billingResultMess: String) {
        // Failures reach every listener on Main, in registration order.
        scopeBackgroundIap.launch(Dispatchers.Main) {
            LogUtils.e(TAG, "Purchase failed: $billingResultCode $billingResultMess.")

            subscribeInterface.forEach {
                it.subscribeError(billingResultCode, billingResultMess)
            }
        }
    }

    /**
     * Adding the same listener twice makes it receive each callback twice.
     */
    fun addIAPListener(listener: com.example.iaplibrary.SubscribeInterface) {
        subscribeInterface.add(listener)
    }

    /**
     * Removes one occurrence of the listener.
     */
    fun removeIAPListener(listener: com.example.iaplibrary.SubscribeInterface) {
        subscribeInterface.remove(listener)
    }

    fun clearAllIAPListener() {
        subscribeInterface.clear()
    }
    /**
     * Although marked suspend, it only launches a new coroutine and returns at once, so callers do
     * not wait for the data.
     */
    internal suspend fun fetchAllData() {
        scopeBackgroundIap.launch {
            LogUtils.e(
                TAG,
                "Start load [FetchAllData] -> size = ${listID.size}"
            )
            // Nothing is queried until loadJsonConfig has filled the config list.
            if (listID.isNotEmpty()) {
                // The combined product models are rebuilt by the flow started in init
                val purchased = fetchAllListPurchased()
                // Purchases are stored even when null, which marks them as unknown again.
                _listAllPurchasedState.value = purchased
                // Details are replaced only on success, so a failed query keeps the previous
                // details.
                fetchAllListProductDetail()?.let { _listAllProductDetailsState.value = it }
                // The same purchase list, possibly null, is passed on to acknowledgeOldPurchases.
                acknowledgeOldPurchases(purchased)
            }

        }
    }



    /**
     * Replaces the config list in place and returns the same shared instance, not a copy.
     */
    internal fun loadJsonConfig(context: Context, assetFileName: String): CopyOnWriteArrayList<IapIdModel> {
        listID.apply {
            // Between clear and addAll, other threads reading listID see it empty.
            clear()
            addAll(
                IapIdModel.getDataInput(
                    context,
                    assetFileName
                )
            )
        }
        LogUtils.e(TAG, "Read file json config iap = $listID")
        return listID

    }
}
