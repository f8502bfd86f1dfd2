/*
 * Builds and shows a full-width, non-cancelable loading dialog with a spinning image. It closes
 * when a given lifecycle is destroyed or after a minimum display time. onCreate inflates the
 * layout, hooks the lifecycle and starts the spinner. show() sizes the window and records when
 * display began, and dismiss(delayMs) uses that time to work out its wait. An optional
 * configurator supplies the theme and receives onCreate and onShow callbacks.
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

class DialogLoadingAppResume(
    val ctx: Context,
    val mLifecycle: Lifecycle?,
    val resLayout: Int,
    private val configurator: DialogLoadingConfigurator?
) :
    Dialog(ctx, configurator?.themeId ?: DialogLoadingConfigurator.defaultThemeId) {
    private var timeStartShow = System.currentTimeMillis()
    private var view: View? = null

    companion object {
        fun getNewInstance(
            lifecycle: Lifecycle?,
            resLayout: Int,
            configurator: DialogLoadingConfigurator?
        ): DialogLoadingAppResume? {
            // Returns null when no activity is available; otherwise the activity becomes the
            // dialog's context.
            val act = AdsSDK.lastAppCompatActivity()
            if (act != null) {
                return DialogLoadingAppResume(act, lifecycle, resLayout, configurator)
            }
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root's layout params are dropped; show() sets the window
        // size instead.
        this.view = LayoutInflater.from(ctx).inflate(resLayout, null)
        setContentView(view!!)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        autoDismiss()
        // Runs after setContentView, since findViewById only searches the dialog's content.
        onViewReady()
        configurator?.onCreate(view, this)
    }

    override fun show() {
        super.show()
        timeStartShow = System.currentTimeMillis()
        val width =
            (getWidthPercent() * Resources.getSystem().displayMetrics.widthPixels).toInt()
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

    /**
     * Example: with delayMs 1000, a dialog shown 300 ms ago waits 700 ms, and one shown 1500 ms
     * ago waits 0.
     */
    fun dismiss(delayMs: Long) {
        // Keep the dialog visible for at least delayMs since it was shown
        runDelayed((delayMs - min(
                delayMs, System.currentTimeMillis() - timeStartShow
            )).coerceAtLeast(0)
        ) {
            if (isShowing) {
                dismiss()
            }
        }
    }

    private fun autoDismiss() {
        mLifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removes itself so the dismiss runs at most once per registration.
                    mLifecycle.removeObserver(this)
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        })
    }
}
