/*
 * Base for data-bound dialogs: onCreate inflates the subclass binding, makes the dialog
 * non-cancelable, ties dismissal to an optional lifecycle, then calls onViewReady. After the
 * platform shows the dialog, show() sizes the window to a fraction of the screen width with a
 * transparent background.
 */
package com.ralretia.vn.compass.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.util.getScreenWidth

abstract class BaseDialog<VBinding : ViewDataBinding>(
    context: Context,
    val mLifecycle: Lifecycle?,
    val bindingInflater: (LayoutInflater) -> VBinding
) : Dialog(context) {

    private var _binding: VBinding? = null

    /**
     * _binding is set only in onCreate, so this is meant to be read from onViewReady onward.
     */
    val binding: VBinding
        get() = _binding as VBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        autoDismiss()
        onViewReady()
    }

    override fun show() {
        super.show()
        // Example: a 1080 px wide screen with the default 0.9 gives a 972 px window.
        val width = (getScreenWidth().times(getWidthPercent())).toInt()
        // Applied after super.show(), so onCreate has already run; the window takes that share of
        // the screen width.
        window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Dismisses the dialog when the observed lifecycle is destroyed.
     */
    private fun autoDismiss() {
        mLifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removing the observer first keeps the lifecycle from holding this dialog
                    // once the owner is gone.
                    mLifecycle?.removeObserver(this)
                    if (isShowing)
                        dismiss()
                }
            }
        })
    }

    abstract fun onViewReady()

    /**
     * Subclasses override this to change the share of screen width used by show(); 0.9 means 90
     * percent.
     */
    open fun getWidthPercent(): Float {
        return 0.9f
    }

}
