/*
 * Shows a full-width, non-cancelable loading dialog whose progress bar animates from 0 to 95 over
 * five seconds. It closes on the lifecycle's ON_DESTROY or after a minimum display time. onCreate
 * inflates the layout, hooks the lifecycle and starts the animation. show() sizes the window and
 * stamps timeStartShow for dismiss(delayMs). An optional configurator supplies the theme and
 * receives the view on create and on show.
 */
package com.android.fullhd.adssdk.view.loading.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ext.lastAppCompatActivity
import app.ext.runDelayed
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import kotlin.math.min

class DialogLoadingReward(
    val ctx: Context,
    val mLifecycle: Lifecycle?,
    val resLayout: Int,
    private val configurator: DialogLoadingConfigurator?
) :
    Dialog(ctx, configurator?.themeId ?: DialogLoadingConfigurator.defaultThemeId) {
    private var timeStartShow = System.currentTimeMillis()
    private var view: View? = null
    private var currentProgress = 0
    /**
     * Animation ceiling; the animation never carries the bar past 95.
     */
    private val maxProgress = 95

    companion object {
        fun getNewInstance(
            lifecycle: Lifecycle?,
            resLayout: Int,
            configurator: DialogLoadingConfigurator?
        ): DialogLoadingReward? {
            val act = AdsSDK.lastAppCompatActivity()
            if (act != null) {
                return DialogLoadingReward(act, lifecycle, resLayout, configurator)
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
        window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        configurator?.onShow(view, this)
    }

    private fun getWidthPercent(): Float = 1f

    private fun onViewReady() {
        val valueAnimator = ValueAnimator.ofInt(currentProgress, maxProgress)
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        // Over 5000 ms the accelerate-decelerate curve moves slowly at both ends, so the bar
        // creeps toward 95 rather than rising evenly.
        valueAnimator.duration = 5000
        valueAnimator.addUpdateListener { animation ->
            val progressNo = animation.animatedValue as Int
            // Looked up on every frame; if the layout has no progressBarLoading, the updates are
            // dropped.
            findViewById<ProgressBar?>(R.id.progressBarLoading)?.let {
                it.setProgress(progressNo)
            }
        }
        valueAnimator.start()
    }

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
                    // Self-removal keeps the observer from acting on later events; with a null
                    // mLifecycle no observer is registered.
                    mLifecycle.removeObserver(this)
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        })
    }
}
