/*
 * Works like BaseDialog, but uses the light no-title theme, exposes binding only to subclasses,
 * and lets the window height wrap its content. onCreate inflates the layout, blocks cancelling,
 * ties dismissal to the optional lifecycle and calls onViewReady. show() then sets the width from
 * getWidthPercent.
 */
package com.ralretia.vn.compass.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.util.getScreenWidth

abstract class BaseDialogFull<VBinding : ViewDataBinding>(
    context: Context,
    val mLifecycle: Lifecycle?,
    val bindingInflater: (LayoutInflater) -> VBinding
) : Dialog(context, android.R.style.Theme_Light_NoTitleBar) {

    private var _binding: VBinding? = null

    protected val binding: VBinding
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
        // The default factor of 1 gives the full screen width, so 1080 px stays 1080 px.
        val width = (getScreenWidth().times(getWidthPercent())).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Dismisses the dialog when the observed lifecycle is destroyed.
     */
    private fun autoDismiss() {
        mLifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // No ?. is needed because mLifecycle is a val that was non-null when the
                    // observer was added; removing it first stops further callbacks.
                    mLifecycle.removeObserver(this)
                    if (isShowing)
                        dismiss()
                }
            }
        })
    }

    abstract fun onViewReady()

    /**
     * This only forwards to Dialog, so a listener set here behaves as it does in the base class.
     */
    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(listener)
    }

    open fun getWidthPercent(): Float {
        return 1f
    }
}
