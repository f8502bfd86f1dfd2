/*
 * Builds a Dialog around the inflated star layout and keeps the chosen rating in a local variable
 * that all the click listeners share. It then registers the dialog with the given lifecycle
 * through dismissWith before showing it.
 */
package com.android.hdrate

import android.app.Activity
import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.android.hdrate.databinding.DialogHdRateCommonBinding

/**
 * The five-star rate prompt: a tap on a star sets the rating (and lights the stars up to it), the
 * rate button closes the dialog and hands the rating to onExit, the close button only closes it.
 * The dialog closes with the lifecycle it is given.
 */
object RateDialog {
    fun show(activity: Activity, lifecycle: Lifecycle, onExit: (Int) -> Unit): Dialog {
        val binding = DialogHdRateCommonBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        val stars = listOf(
            binding.imageViewRateOneStart, binding.imageViewRateTwoStart, binding.imageViewRateThreeStart,
            binding.imageViewRateFourStart, binding.imageViewRateFiveStart
        )
        // Zero means no star has been tapped yet. While it stays zero the rate button does nothing
        // and onExit is never called.
        var rating = 0
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                // index is zero-based, so tapping the third star gives rating 3, and the loop
                // below lights stars 0 to 2 and turns 3 and 4 off.
                rating = index + 1
                stars.forEachIndexed { i, s ->
                    s.setImageResource(if (i < rating) R.drawable.hd_ic_star_on else R.drawable.hd_ic_star_off)
                }
            }
        }
        binding.ivCloseTop.setOnClickListener { dialog.dismiss() }
        binding.tvRate.setOnClickListener {
            if (rating > 0) {
                dialog.dismiss()
                onExit(rating)
            }
        }
        dismissWith(dialog, lifecycle)
        dialog.show()
        return dialog
    }
}

internal fun dismissWith(dialog: Dialog, lifecycle: Lifecycle) {
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The observer removes itself on the first ON_DESTROY, so the lifecycle keeps no
                // reference to the dialog afterwards. The isShowing check skips a dialog that has
                // already closed.
                lifecycle.removeObserver(this)
                if (dialog.isShowing) dialog.dismiss()
            }
        }
    })
}
