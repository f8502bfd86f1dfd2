/*
 * Dialog that sells the lifetime in-app product. It registers a purchase callback with
 * IapConnectorV2, shows the product's price and wires the buy, cancel and terms buttons. A failed
 * purchase logs its reason. A successful one, for a user not yet premium, dismisses the dialog,
 * logs the product and relaunches the app.
 */
package com.ralretia.vn.compass.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.ralretia.vn.compass.databinding.LayoutDialogIapBinding
import base.BaseDialog
import com.android.fullhd.adssdk.AdsSDK
import com.example.iaplibrary.IapConnectorV2
import com.example.iaplibrary.SubscribeInterface
import com.example.iaplibrary.model.IapModel
import com.ralretia.vn.compass.ui.setting.openUrl
import views.setOnClickWithDebounce
import unnamed.EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogIap(
    private val activity: Activity,
    private val lifecycle: Lifecycle
) : BaseDialog<LayoutDialogIapBinding>(activity, lifecycle, LayoutDialogIapBinding::inflate) {

    /**
     * Kept in a field so the same instance can be removed and added again with IapConnectorV2.
     */
    private val ipaCallback = object : SubscribeInterface {
        override fun subscribeError(errorCode: Int, error: String) {
            // The message is built but not logged.
            "subscribeError: $error"
            // An empty error message is logged as "Service_Timeout".
            EventLogger.logEvent(
                "hit_buy_iap", bundleOf(
                    "package" to "id_lifetime",
                    "buy_status" to "fail",
                    "fail_reason" to error.ifEmpty { "Service_Timeout" }
                )
            )
        }

        override fun subscribeSuccess(productModel: IapModel) {

            // A success reported while AdsSDK already says premium does nothing, so the app is not
            // relaunched.
            if (!AdsSDK.isPremium) {

                AdsSDK.setGdprEnabled(true)

                // Dismissing the dialog and starting activities are done on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        if (isShowing) {
                            dismiss()
                        }

                        EventLogger.logEvent(
                            "hit_buy_iap", bundleOf(
                                "package" to productModel.productId.toString(),
                                "buy_status" to "success",
                                "fail_reason" to "null"
                            )
                        )

                        restartApp()

                    } catch (ex: Throwable) {
                        // If logging or the relaunch throws, the dialog is dismissed without
                        // checking isShowing.
                        dismiss()
                    }
                }

            }

        }
    }

    override fun initViews() {
        // Removing first keeps this callback registered once even if initViews runs again.
        IapConnectorV2.removeIAPListener(ipaCallback)
        IapConnectorV2.addIAPListener(ipaCallback)
        val subProductId = "id_lifetime"
        // The product is null until IapConnectorV2 has loaded it. In that case the price is not
        // set, and buyProduct does nothing on click.
        val subProduct = IapConnectorV2.allProductModel.firstOrNull { it.productId == subProductId }

        subProduct?.let { product ->
            val price = product.inAppDetails?.formattedPrice ?: ""
            binding.tvPrice.setText(price)
        }

        binding.tvBuy.setOnClickWithDebounce {
            buyProduct(subProduct)
        }

        binding.ivCancelIAp.setOnClickWithDebounce {
            dismissDialog()
        }

        binding.tvTermService.setOnClickWithDebounce {
            openTermsOfService()
        }
    }

    private fun buyProduct(subProduct: IapModel?) {
        subProduct?.let {
            IapConnectorV2.buyIap(activity, it.productId)
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun openTermsOfService() {
        openUrl(context, "https://publisher.example/terms-conditions")
    }

    private fun restartApp() {
        val packageManager = activity.baseContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
        // The flags clear the existing activities so the app restarts from its launch activity;
        // the current activity is then finished.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        activity.startActivity(intent!!)
        activity.finish()
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // The purchase callback is unregistered whenever a dismiss listener is assigned, before
        // the call is passed on.
        IapConnectorV2.removeIAPListener(ipaCallback)
        super.setOnDismissListener(listener)
    }

}
