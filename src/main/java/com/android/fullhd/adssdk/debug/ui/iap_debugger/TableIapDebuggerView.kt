/*
 * Shows an in-app purchase debug screen. While the view is attached to a window, it collects
 * key-value maps from ModuleDataReader on an IO coroutine. Each map is turned into a flat list of
 * header, value and button entries, which is submitted to the RecyclerView adapter on the main
 * thread. provideListAllInfo parses the product JSON, updates the reset and status views, and adds
 * config rows followed by the blocks built by provideAllProductInApp and provideAllProductSubs.
 * The collector starts in onAttachedToWindow and is cancelled in onDetachedFromWindow, so each
 * attach starts a new one.
 */
package com.android.fullhd.adssdk.debug.ui.iap_debugger

import app.ext.lastNonAdActivity
import app.ext.openActivity
import app.ext.openPlayStore
import app.ext.openSubscriptionsForSku
import app.ext.showToast
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.android.fullhd.adssdk.AdsSDK
import app.ext.setDebouncedClickListener
import com.android.fullhd.adssdk.debug.data.ModuleDataReader
import com.android.fullhd.adssdk.debug.model.InfoDebugApp
import com.android.fullhd.adssdk.debug.model.TypeInfoDebug
import com.android.fullhd.adssdk.debug.model.iap_normal.IapModelDebug
import debug.ui.IapDebugViewBinding
import com.android.fullhd.adssdk.utils.AdConfigParser
import com.android.fullhd.adssdk.utils.DebugLogger
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hosts the inflated debug layout; the host supplies the back action through setOnClick.
 */
@SuppressLint("SetTextI18n")
class TableIapDebuggerView(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {

    /**
     * Run by the ivBack click; it does nothing until setOnClick replaces it.
     */
    private var mOnClickBack: () -> Unit = {}

    /**
     * Holds the collector launched on attach, so that detaching can cancel it.
     */
    private var jobCollectData: Job? = null
    /**
     * Latest map received from the IAP module, written by the IO collector before the rows are
     * rebuilt; it starts empty.
     */
    internal var mapCurrentData: MutableStateFlow<Map<String, String>> =
        MutableStateFlow<Map<String, String>>(mutableMapOf())

    /**
     * Built lazily when init first reads it. The first callback toasts the row's messageError when
     * it is non-empty. The second asks ModuleDataReader to cancel the product by id. The third
     * opens the subscription page for the id. Both of the last two use the last non-ad activity if
     * there is one, otherwise the application context.
     */
    internal val listAdapterIapDebugApp: ListAdapterIapDebug by lazy {
        ListAdapterIapDebug(context, {
            val messageError = it.messageError
            if (!messageError.isNullOrEmpty()) {
                context.showToast(messageError)
            }
        }, { productId ->
            ModuleDataReader.triggerActionCancelIapByProduct(
                AdsSDK.instance.lastNonAdActivity() ?: AdsSDK.instance.application,
                productId
            )
        }, { productId ->
            (AdsSDK.instance.lastNonAdActivity() ?: AdsSDK.instance.application).openSubscriptionsForSku(
                productId
            )

        })
    }

    /**
     * Inflated with attachToParent true, so reading it the first time in init also adds the layout
     * to this view.
     */
    internal val binding: IapDebugViewBinding by lazy {
        IapDebugViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Any throwable while wiring views is logged instead of escaping the constructor, which can
     * leave later listeners unset.
     */
    init {
        try {
            binding.recyclerViewAd.adapter = listAdapterIapDebugApp
            // Turns off item animations, so each list submitted per emission appears without
            // change animations.
            binding.recyclerViewAd.itemAnimator = null
            binding.ivBack.setDebouncedClickListener {
                mOnClickBack.invoke()
            }
            binding.ivReload.setDebouncedClickListener {
                // The Boolean result of the refetch call decides which of the two toasts is shown.
                val result = ModuleDataReader.triggerActionReFetchAllData(context)
                if (result) {
                    context.showToast("Query lại các gói IAP thành công")
                } else {
                    context.showToast("Query lại các gói IAP thất bại !")
                }
            }
            binding.ivIapLab.setDebouncedClickListener {
                // Both the package name and the activity class name are decoded from Base64 when
                // the button is clicked.
                val targetPackage =
                    String(Base64.decode("Y29tLmdvb2dsZS5hbmRyb2lkLmFwcHMucGxheS5iaWxsaW5ndGVzdGNvbXBhbmlvbg==", Base64.DEFAULT))
                val targetActivity =
                    String(Base64.decode("Y29tLmdvb2dsZS5hbmRyb2lkLmFwcHMucGxheS5iaWxsaW5ndGVzdGNvbXBhbmlvbi50aWt0b2submF2aWdhdGlvbi5OYXZpZ2F0aW9uUm9vdEFjdGl2aXR5", Base64.DEFAULT))
                // Falls back to the store page when the activity cannot be opened
                context.openActivity(targetPackage, targetActivity) {
                    context.openPlayStore(targetPackage)
                }
            }
        } catch (e: Throwable) {
            // Only the throwable's string form is logged; the stack trace is not kept.
            DebugLogger.logError("TableIapDebuggerView", e.toString())
        }
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Creates a new scope on every attach, with an IO dispatcher and a handler that logs
        // failures; only the returned job is kept.
        jobCollectData = CoroutineScope(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                DebugLogger.logError("TableIapDebuggerView", throwable.toString())
            }).launch {
            // Runs until cancelled. Each emission is stored, converted to rows off the main
            // thread, and then submitted.
            ModuleDataReader.observeKeyValueFromIAPModule(AdsSDK.instance.application)
                .collect { data ->
                    DebugLogger.logInfo("TableIapDebuggerView", "IAP DB: ${data.toString()}")
                    mapCurrentData.value = data
                    val dataResult = provideListAllInfo(data)
                    // The adapter is updated only on Main, while parsing stays on IO.
                    withContext(Dispatchers.Main) {
                        listAdapterIapDebugApp.submitList(dataResult)
                    }
                }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The job is null only if the view was never attached; cancelling it ends the collect
        // loop.
        jobCollectData?.cancel()
    }

    /**
     * For each product with isInApp, adds a "productId/type" header and five value rows. A cancel
     * button whose value is the productId is added only when the product is purchased. An
     * unpurchased product gives 6 entries and a purchased one gives 7. Price uses toString, so
     * missing inAppDetails shows "null", while the other rows pass null.
     */
    fun provideAllProductInApp(listIap: List<IapModelDebug>): List<InfoDebugApp> {
        val listResult = mutableListOf<InfoDebugApp>()
        val dataInApp = listIap.filter {
            it.isInApp
        }

        dataInApp.forEach {
            listResult.add(InfoDebugApp("${it.productId}/${it.type}", type = TypeInfoDebug.HEADER))
            listResult.add(InfoDebugApp("Name", it.inAppDetails?.name))
            listResult.add(InfoDebugApp("Title", it.inAppDetails?.title))
            listResult.add(InfoDebugApp("isPurchased", it.isPurchase.toString()))
            listResult.add(
                InfoDebugApp(
                    "Price",
                    it.inAppDetails?.formattedPrice.toString()
                )
            )
            listResult.add(
                InfoDebugApp(
                    "PriceCurrencyCode",
                    it.inAppDetails?.priceCurrencyCode
                )
            )
            // The button stores the product's type in its messageError field.
            if (it.isPurchase) {
                listResult.add(
                    InfoDebugApp(
                        "Huỷ gói này",
                        it.productId,
                        TypeInfoDebug.BUTTON,
                        messageError = it.type
                    )
                )
            }

        }

        return listResult
    }

    /**
     * Adds one header per product with isSub, then six rows for each entry of subscriptionDetails,
     * plus a button when the parent is purchased. A null subscriptionDetails yields the header
     * alone. A purchased product with two details yields 1 + 2×7 = 15 entries.
     */
    fun provideAllProductSubs(listIap: List<IapModelDebug>): List<InfoDebugApp> {
        val listResult = mutableListOf<InfoDebugApp>()
        val dataSubs = listIap.filter {
            it.isSub
        }

        dataSubs.forEach {
            listResult.add(InfoDebugApp("${it.productId}/${it.type}", type = TypeInfoDebug.HEADER))
            it.subscriptionDetails?.forEach { sub ->
                listResult.add(InfoDebugApp("Name", sub.name))
                listResult.add(InfoDebugApp("Title", sub.title))
                listResult.add(InfoDebugApp("ProductId", sub.productId.toString()))
                // Purchase state comes from the parent product and is repeated in every detail
                // block.
                listResult.add(InfoDebugApp("isPurchased", it.isPurchase.toString()))
                listResult.add(InfoDebugApp("Price", sub.formattedPrice))
                listResult.add(InfoDebugApp("PriceCurrencyCode", sub.priceCurrencyCode))
                if (it.isPurchase) {
                    listResult.add(
                        InfoDebugApp(
                            "Huỷ qua CH play",
                            sub.productId,
                            TypeInfoDebug.BUTTON,
                            messageError = it.type
                        )
                    )
                }
            }

        }

        return listResult
    }

    fun provideListAllInfo(mapData: Map<String, String>): List<InfoDebugApp> {
        val allProductJson = mapData["all_product"]
        // A missing key gives an empty list, and so does malformed JSON, because the catch turns
        // the exception into an empty list. The !! makes a null parse result throw, so that case
        // also ends up empty.
        val listAll: List<IapModelDebug> = try {
            if (allProductJson == null) {
                emptyList()
            } else {
                AdConfigParser.getGson().fromJson<List<IapModelDebug>>(
                    allProductJson,
                    object : TypeToken<List<IapModelDebug>>() {}.type
                )!!
            }
        } catch (e: Exception) {
            emptyList<IapModelDebug>()
        }

        val listPurchasedJson = mapData["list_purchased"]
        val listKeyPurchase: List<IapModelDebug> = try {
            if (listPurchasedJson == null) {
                emptyList()
            } else {
                AdConfigParser.getGson().fromJson<List<IapModelDebug>>(
                    listPurchasedJson,
                    object : TypeToken<List<IapModelDebug>>() {}.type
                )!!
            }
        } catch (e: Exception) {
            emptyList<IapModelDebug>()
        }

        // Missing string keys are shown as empty text instead of null.
        val timeOutIap = mapData["timeout"] ?: ""

        val pathIdConfig = mapData["path_id_config"] ?: ""

        val timeUpdate = mapData["time_update"]

        val isDebug = mapData["is_debug"] ?: ""

        val version = mapData["version"] ?: ""

        // The user counts as premium whenever list_purchased parses to at least one entry.
        val isIAPPremium = listKeyPurchase.isNotEmpty()

        // Launched separately on Main because this method is called from the IO collector. It is
        // not awaited, so the rows may be returned before these views change.
        CoroutineScope(Dispatchers.Main).launch {
            if (isIAPPremium) {
                // Only the first purchased entry drives the reset control; for productId "pro" of
                // type "subs" the label reads "Reset IAP (pro/subs)".
                val scr = listKeyPurchase.firstOrNull()
                binding.tvResetIAP.text =
                    "Reset IAP (${scr?.productId}/${scr?.type})"
                binding.tvResetIAP.setDebouncedClickListener {
                    // Type "subs" opens the subscription page and "inapp" asks for cancellation;
                    // any other type makes the click do nothing.
                    if (scr?.type == "subs") {
                        (AdsSDK.instance.lastNonAdActivity() ?: AdsSDK.instance.application).openSubscriptionsForSku(
                            scr.productId
                        )
                    }

                    if (scr?.type == "inapp") {
                        ModuleDataReader.triggerActionCancelIapByProduct(
                            AdsSDK.instance.lastNonAdActivity()
                                ?: AdsSDK.instance.application,
                            scr.productId,
                        )
                    }
                }

            }
            // Exactly one of the two views is visible, depending on the premium state.
            binding.tvNotIap.isVisible = isIAPPremium.not()
            binding.tvResetIAP.isVisible = isIAPPremium
            // An empty map means nothing came from the module, so the connection-failure text
            // replaces the not-purchased text. The text is set even while the view is hidden.
            if (mapData.isEmpty()) {
                binding.tvNotIap.text = "Kết nối với debug IAP thất bại. Kiểm tra phiên bản IAP lại"
            } else {
                binding.tvNotIap.text = "Chưa mua gói IAP nào !"
            }
        }

        // The resulting order is the Info header with five config rows, the LifeTime header with
        // in-app blocks, then the Subscription header with subscription blocks. An empty map gives
        // 8 entries.
        val listShowInfoConfig = mutableListOf<InfoDebugApp>()
        listShowInfoConfig.add(InfoDebugApp("Info Iap", type = TypeInfoDebug.HEADER))
        listShowInfoConfig.add(InfoDebugApp("Json Config ", pathIdConfig))
        listShowInfoConfig.add(InfoDebugApp("Is Premium ", isIAPPremium.toString()))
        listShowInfoConfig.add(InfoDebugApp("Is Debug ", isDebug))
        listShowInfoConfig.add(InfoDebugApp("Version ", version))
        listShowInfoConfig.add(InfoDebugApp("Timeout ", timeOutIap))


        listShowInfoConfig.add(InfoDebugApp("LifeTime Package", type = TypeInfoDebug.HEADER))
        listShowInfoConfig.addAll(provideAllProductInApp(listAll))

        listShowInfoConfig.add(InfoDebugApp("Subscription Package", type = TypeInfoDebug.HEADER))
        listShowInfoConfig.addAll(provideAllProductSubs(listAll))

        return listShowInfoConfig
    }


    /**
     * Replaces the back action; the last call wins.
     */
    fun setOnClick(mOnClickBack: () -> Unit) {
        this.mOnClickBack = mOnClickBack
    }
}
