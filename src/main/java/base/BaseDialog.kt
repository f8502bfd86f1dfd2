/*
 * Shows a layout, created by the given binding factory, in a dialog that cannot be cancelled and
 * that can be tied to a lifecycle. onCreate inflates and sets the content, turns off cancelling,
 * registers a lifecycle observer and then calls the subclass's initViews. show() then sizes the
 * window to a share of the screen width.
 */
package base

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

abstract class BaseDialog<VB : ViewDataBinding>(
    context: Context,
    private val lifecycle: Lifecycle?,
    private val bindingInflater: (LayoutInflater) -> VB
) : Dialog(context) {

    private var _binding: VB? = null
    /**
     * Only holds a value after onCreate has run, so subclasses should read it in initViews or
     * later.
     */
    protected val binding: VB get() = _binding as VB

    private fun registerLifecycleObserver() {
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself first, so the lifecycle stops holding a
                    // reference to this dialog.
                    this@BaseDialog.lifecycle?.removeObserver(this)
                    if (isShowing) dismiss()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Runs on each onCreate, so a dialog that is never shown never registers an observer.
        registerLifecycleObserver()
        initViews()
    }

    override fun show() {
        super.show()
        // With a screen width of 1080 and the default ratio, this gives 1080 * 0.9 = 972.
        val width = (getScreenWidth() * getWidthRatio()).toInt()
        // The window takes the ratio of the screen width with no background, so the layout root draws its own frame.
        window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    abstract fun initViews()
    
    /**
     * Subclasses override this to change the share of the screen width used in show().
     */
    open fun getWidthRatio(): Float = 0.9f
    
    fun getLifecycle() = lifecycle


}
