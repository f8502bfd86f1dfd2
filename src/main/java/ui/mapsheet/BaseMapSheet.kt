/*
 * Provides a base bottom sheet fragment that inflates a data-binding layout chosen by the
 * subclass. It styles the sheet with DialogStyle and clears the sheet background once the dialog
 * is shown. Subclasses supply getLayoutId and reach their views through getBinding.
 */
package ui.mapsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseMapSheet<V : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView, so calling getBinding earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: V

    fun getBinding() = binding

    abstract fun getLayoutId(): Int

    fun readArguments(hasArgs: (Bundle) -> Unit) {
        arguments?.let(hasArgs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ralretia.vn.compass.R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet view is looked up here, in the show listener, so the lookup runs
        // after the dialog is shown.
        dialog.setOnShowListener { di ->
            setTransparentBackground(dialog, di)
        }
        return dialog
    }

    private fun setTransparentBackground(dialog: Dialog, di: DialogInterface) {
        dialog.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }
}
