/*
 * Shows a full-screen, black-backed dialog holding a native ad. The dialog closes on the close
 * button, on ad load failure or on a third back press, and every dismissal runs onClick.
 */
package com.ralretia.vn.compass.utils.ads

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.android.fullhd.adssdk.admob.inter_ad.AdmobInter
import com.android.fullhd.adssdk.admob.native_ad.AdmobNative
import com.ralretia.vn.common.utils.setPreventDoubleClick
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseDialogFull
import com.ralretia.vn.compass.databinding.DialogInterFullBinding

class DialogInterFull(
    private val ctx: Context,
    val lifecycle: Lifecycle?,
    val onClick: () -> Unit
) : BaseDialogFull<DialogInterFullBinding>(ctx, inflate = DialogInterFullBinding::inflate) {
    var timeClickBackground = 0
    override fun onViewReady() {

        setCancelable(true)
        showNativeNewSDK(
            "ADMOB_Native_Full",
            binding.adContainer,
            R.layout.layout_ads_native_inter_full,
            true,
            onAdClick = {
                delayHandler((AdmobInter.timeBetween - 6000).coerceAtLeast(6000)) {
                    AdmobNative.load("ADMOB_Native_Full", true)
                }
            },
            onLoadAdFail = {
                runCatching {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        )


        binding.ivClose.setPreventDoubleClick {
            if(isShowing){
                dismiss()
            }

        }

        setOnDismissListener {
            onClick.invoke()
        }


    }

    override fun onBackPressed() {

       // The counter is never reset, so only the third back press on this instance reaches super.
       timeClickBackground++
        if(timeClickBackground>2) super.onBackPressed()
    }

    override fun show() {
        super.show()
        // Applied after super.show so that the shown window fills the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.black)
    }
}
