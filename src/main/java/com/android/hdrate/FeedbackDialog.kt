/*
 * Builds the feedback dialog each time show is called. It inflates one row per entry in options
 * and tracks the chosen row in a local index shared by the row click listeners and the submit
 * handler. Close only dismisses the dialog; submit dismisses it, then calls onSubmit.
 */
package com.android.hdrate

import android.app.Activity
import android.app.Dialog
import androidx.lifecycle.Lifecycle
import com.android.hdrate.databinding.DialogHdFeedbackCommonBinding
import com.android.hdrate.databinding.ItemHdFeedBackCommonBinding

/**
 * The feedback form: one of the listed reasons can be checked, and a free text written; submit
 * closes the dialog and hands onSubmit the checked reason's index (-1 for none), its text and the
 * free text. The dialog closes with the lifecycle it is given.
 */
object FeedbackDialog {
    /**
     * The position in this array is the index that onSubmit receives.
     */
    private val options = intArrayOf(
        R.string.hd_feedback_not_accurate, R.string.hd_feedback_too_many_ads,
        R.string.hd_feedback_hard_to_use, R.string.hd_feedback_missing_features
    )

    fun show(activity: Activity, lifecycle: Lifecycle, onSubmit: (Int, String, String) -> Unit): Dialog {
        val binding = DialogHdFeedbackCommonBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        // Stays -1 until a row is tapped; the click listeners and submit share it.
        var selected = -1
        val items = options.map { text ->
            ItemHdFeedBackCommonBinding.inflate(activity.layoutInflater, binding.layoutContent, true).apply {
                tvFeedback.setText(text)
                ivChecked.setImageResource(R.drawable.ic_radio_circle_off)
            }
        }
        items.forEachIndexed { index, item ->
            item.root.setOnClickListener {
                selected = index
                // Repaints every row, so exactly one radio is on after any tap.
                items.forEachIndexed { i, it ->
                    it.ivChecked.setImageResource(if (i == index) R.drawable.ic_radio_circle_on else R.drawable.ic_radio_circle_off)
                }
            }
        }
        binding.ivCloseTop.setOnClickListener { dialog.dismiss() }
        binding.tvSubmit.setOnClickListener {
            // Dismisses first, so onSubmit runs after the dialog has closed.
            dialog.dismiss()
            // With no row chosen, the reason text is empty and the index is -1.
            val text = if (selected >= 0) activity.getString(options[selected]) else ""
            onSubmit(selected, text, binding.editTextFB.text.toString())
        }
        dismissWith(dialog, lifecycle)
        // Shown only after all listeners are in place; the same dialog is returned, so the caller
        // can dismiss it.
        dialog.show()
        return dialog
    }
}
