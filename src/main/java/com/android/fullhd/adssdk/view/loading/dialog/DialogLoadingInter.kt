/*
 * Presents a non-cancelable, full-width loading dialog whose spinner starts on creation. It
 * dismisses itself on the lifecycle's ON_DESTROY, or once a requested minimum time since show()
 * has passed. getNewInstance ties it to the activity from AdsSDK.lastAppCompatActivity().
 * timeStartShow, reset on each show(), is the state that dismiss(delayMs) reads. The optional
 * configurator picks the theme and is handed the inflated view after creation and after each show.
 */
package com.android.fullhd.adssdk.view.loading.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ext.lastAppCompatActivity
import app.ext.runDelayed
import app.ext.startSpinning
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import kotlin.math.min

class DialogLoadingInter(
    val ctx: Context,
    val mLifecycle: Lifecycle?,
    val resLayout: Int,
    private val configurator: DialogLoadingConfigurator?
) :
    Dialog(ctx, configurator?.themeId ?: DialogLoadingConfigurator.defaultThemeId) {
    /**
     * Set again in show(); if dismiss(delayMs) runs before show, the wait counts from
     * construction.
     */
    private var timeStartShow = System.currentTimeMillis()
    private var view: View? = null

    companion object {
        fun getNewInstance(
            lifecycle: Lifecycle?,
            resLayout: Int,
            configurator: DialogLoadingConfigurator?
        ): DialogLoadingInter? {
            val act = AdsSDK.lastAppCompatActivity()
            if (act != null) {
                // A null result means no activity is available to host the dialog.
                return DialogLoadingInter(act, lifecycle, resLayout, configurator)
            }
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.view = LayoutInflater.from(ctx).inflate(resLayout, null)
        setContentView(view!!)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        autoDismiss()
        onViewReady()
        configurator?.onCreate(view, this)
    }

    override fun show() {
        super.show()
        timeStartShow = System.currentTimeMillis()
        val width =
            (getWidthPercent() * Resources.getSystem().displayMetrics.widthPixels).toInt()
        // Height matches the parent; the transparent background leaves only the layout's own
        // drawing visible.
        window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        configurator?.onShow(view, this)
    }

    private fun getWidthPercent(): Float = 1f

    private fun onViewReady() {
        findViewById<ImageView>(R.id.ivLoading)?.let {
            it.startSpinning()
        }
    }

    fun dismiss(delayMs: Long) {
        // Keep the dialog visible for at least delayMs since it was shown
        runDelayed((delayMs - min(
                delayMs, System.currentTimeMillis() - timeStartShow
            )).coerceAtLeast(0)
        ) {
            // Skips dismissing a dialog that was already closed during the wait.
            if (isShowing) {
                dismiss()
            }
        }
    }

    private fun autoDismiss() {
        mLifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mLifecycle.removeObserver(this)
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        })
    }
}
