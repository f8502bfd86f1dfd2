/*
 * Provides a bottom sheet base that inflates the data-binding layout named by the subclass in
 * getLayoutId, applies one dialog style and makes the sheet container transparent once the dialog
 * shows. Subclasses may read binding only after onCreateView has assigned it. They can use
 * handleArguments to act on the argument bundle.
 */
package com.ralretia.vn.compass.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralretia.vn.compass.R

abstract class BaseBottomSheet<V : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Reassigned on every view creation; because it is lateinit, reading it before onCreateView
     * throws.
     */
    lateinit var binding: V
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run here, before onCreateDialog builds the dialog that uses this style.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clear the default sheet background so the layout's own shape shows through
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    /**
     * Calls the block only when arguments were set; with no bundle nothing runs.
     */
    fun handleArguments(hasArgs: (bundle: Bundle) -> Unit) {
        arguments?.let {
            hasArgs.invoke(it)
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

}
