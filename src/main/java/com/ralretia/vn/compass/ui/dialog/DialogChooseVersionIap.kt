/*
 * Shows a purchase dialog that offers a free path or the "id_lifetime" in-app product. onViewReady
 * registers a purchase listener, fills the real price and a struck-through tripled price, and
 * wires the clicks. The free and premium layouts only flip binding.selectedFree, which starts
 * true; the buy button reads that flag when clicked. Premium starts the billing flow, while free
 * shows an interstitial and then dismisses. A successful purchase sets AdsSDK.isPremium, dismisses
 * the dialog and relaunches the app's launch activity in a cleared task.
 */
package com.ralretia.vn.compass.ui.dialog

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log

import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.Lifecycle

import com.android.fullhd.adssdk.AdsSDK
import com.example.iaplibrary.IapConnector
import com.example.iaplibrary.SubscribeInterface
import com.example.iaplibrary.model.IapModel
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseDialog
import com.ralretia.vn.compass.databinding.DialogChooseVersionIapBinding
import com.ralretia.vn.compass.ui.setting.openBrowser
import com.ralretia.vn.compass.utils.ads.InterUtils
import com.ralretia.vn.compass.utils.view.setPreventDoubleClick
import com.ralretia.vn.compass.utils.view.setPreventDoubleClickScaleView

import java.text.NumberFormat
import java.util.Currency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "DialogChooseVersionIap"

class DialogChooseVersionIap(
    private val activity: Activity,
    val lifecycle: Lifecycle
) : BaseDialog<DialogChooseVersionIapBinding>(
    activity,
    lifecycle,
    DialogChooseVersionIapBinding::inflate
) {
    /**
     * Acts only when the premium flag is still false, so repeated success callbacks do not restart
     * the app again. The UI work runs on Main, and if dismissing or restarting throws, onFailure
     * falls back to dismissing the dialog.
     */
    private val ipaCallback = object : SubscribeInterface {
        override fun subscribeSuccess(productModel: IapModel) {
            if (AdsSDK.isPremium == false) {
                AdsSDK.isPremium = true
                CoroutineScope(Dispatchers.Main).launch {
                    kotlin.runCatching {
                        if (isShowing) {
                            dismiss()
                        }
                        restart()
                    }.onFailure {
                        dismiss()
                    }
                }
            }
        }

        override fun subscribeError(error: String) {
            Log.e("XXX", "subscribeError: ${error}")
        }
    }

    override fun onViewReady() {
        // Removing before adding keeps this same listener object from piling up when onViewReady
        // runs again.
        IapConnector.removeIAPListener(ipaCallback)
        IapConnector.addIAPListener(ipaCallback)

        // If no product matches, productModel is null: the layout's price texts stay as they are
        // and the buy button does nothing.
        val productModel =
            IapConnector.allProductModel.find { it.productId == "id_lifetime" }

        productModel?.inAppDetails?.let {
            binding.tvPrice.text = it.formattedPrice
            // runCatching swallows failures such as an unknown currency code, leaving tvPriceFake
            // unchanged.
            runCatching {
                // Micros are millionths of the currency unit, and integer division drops the
                // fraction. For example, 4,990,000 micros gives 4, times 3 is 12, formatted in the
                // system locale with the product's currency and no decimals.
                val originalPrice = it.priceAmountMicros / 1000000
                val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                if (locale != null) {
                    originalPrice.times(3).run {
                        NumberFormat.getCurrencyInstance(locale).apply {
                            currency = Currency.getInstance(it.priceCurrencyCode)
                            maximumFractionDigits = 0
                        }.format(this)
                    }.let { itValue ->
                        binding.tvPriceFake.text = itValue
                        // Plain assignment replaces every other paint flag on this view with
                        // strike-through alone.
                        binding.tvPriceFake.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            }
        }

        binding.tvBuy.setPreventDoubleClickScaleView {
            productModel?.let {
                // Premium selected launches the purchase for this product id; free selected shows
                // the interstitial and dismisses in its completion callback.
                if (binding.selectedFree == false) {
                    IapConnector.buyIap(activity, it.productId)
                } else {
                    InterUtils.showInterGeneral(
                        "ADMOB_Inter_IDChung",
                        context,
                        lifecycle,
                        "open_screen_4",
                        "open_screen_4"
                    ) {
                        dismiss()
                    }
                }
            }
        }

        binding.btnClose.setPreventDoubleClick {
            dismiss()
        }
        binding.tvSkip.setPreventDoubleClick {
            dismiss()
        }

        binding.tvTermService.setPreventDoubleClick {
            context.openBrowser("https://app-vendor.example/terms-conditions")
        }

        binding.tvPolicy.setPreventDoubleClick {
            context.openBrowser("https://app-vendor.example/privacy-policy")
        }

        binding.tvContent.setPreventDoubleClick {
            binding.tvPolicy.performClick()
        }

        // Default selection is free, set before the toggle listeners exist.
        binding.selectedFree = true
        binding.layoutFree.setPreventDoubleClickScaleView {
            binding.selectedFree = true
        }

        binding.layoutPremium.setPreventDoubleClickScaleView {
            binding.selectedFree = false
        }

        // OR keeps the existing flags and adds the underline.
        binding.tvSkip.paintFlags = binding.tvSkip.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.tvContent.text = context.resources.getString(R.string.by_purchasing_you_agree_to_our_privacy_policy_according_to_google_play_policy_your_subscription_will_be_automatically_renewed_you_can_manage_or_cancel_your_subscription_within_24_hours_before_the_new_auto_purchase_in_google_play).setTextSize(
            listOf(context.resources.getString(R.string.privacy_policy)),
            Color.parseColor("#00C8FF")
        )
    }

    /**
     * Builds this package's launch intent with CLEAR_TOP and CLEAR_TASK, starts it and finishes
     * the host activity. If there is no launch intent, the !! throws; from ipaCallback that
     * reaches onFailure and only dismisses.
     */
    fun restart() {
        activity?.run {
            baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }.run {
                startActivity(this!!)
                finish()
            }
        }
    }

    /**
     * Colors the first occurrence of each listed substring, and items that are not found are
     * skipped. With a null receiver every index is -1, so no span is set. Example: in "see privacy
     * policy", "privacy policy" starts at 4 and ends at 18.
     */
    fun String?.setTextSize(
        arrayStringSpannable: List<String>,
        colorTextSpan: Int = Color.BLACK
    ): SpannableString {
        return SpannableString(this).apply {
            arrayStringSpannable.forEach { item ->
                val indexStart = this@setTextSize?.indexOf(item) ?: -1
                if (indexStart != -1) {
                    val indexEnd = indexStart + item.length
                    setSpan(
                        ForegroundColorSpan(colorTextSpan),
                        indexStart, indexEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * The body is empty, so calls have no effect.
     */
    fun format(currencyCode: String) {

    }
}
