/*
 * Dialog extensions that fill a dialog with a bound layout and show it centered at full width on a
 * transparent background, so only the layout's own shape is visible. Back-press and outside taps
 * cannot close either dialog, so only the layout's buttons do. While either dialog is on screen,
 * MainActivity.allowShowrate is false, and dismissing the dialog sets it back to true. The
 * location dialog builds styled title and content text with private helpers that bold and color
 * one segment of each string.
 */
package com.ralretia.vn.compass.utils.extension

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.binding.DialogOpenSettingLocationBinding
import app.binding.DialogTipBinding
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.MainActivity

/**
 * The listeners are set before show so that allowShowrate changes for this showing. OK dismisses
 * the dialog first and then runs onOk, while cancel runs onCancel first and then dismisses.
 */
fun Dialog.openDialogRequestPermissionLocationNormal(onOk: () -> Unit, onCancel: (() -> Unit)? = null) {
    setOnShowListener {
        MainActivity.allowShowrate = false
        Log.e("ABC", "setOnShowListener: ")
    }
    setOnDismissListener {
        MainActivity.allowShowrate = true
        Log.e("ABC", "setOnDismissListener: ")
    }
    val binding = DialogOpenSettingLocationBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    }
    binding.textViewTitle.text = setTextSpanTitle(this)
    binding.textViewContent2.text = setTextSpanContent1(this)
    // Click handlers and show() are inside window?.apply, so a dialog without a window is never
    // shown. setCancelable and setCanceledOnTouchOutside are Dialog methods reached through the
    // outer receiver.
    window?.apply {
        setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        attributes.gravity = Gravity.CENTER
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.textViewOk.setPreventDoubleClickScaleView {
            dismiss()
            onOk()
        }
        binding.imageCancel.setPreventDoubleClickScaleView {
            onCancel?.invoke()
            dismiss()
        }
        show()
    }
}

/**
 * Joins the three strings as "now grand need" and styles grand together with the space before it.
 * For example, now "ab" and grand "cd" give "ab cd ef", and the span 2..5 covers " cd".
 * RelativeSizeSpan(1f) leaves the text size unchanged.
 */
private fun setTextSpanTitle(dlg: Dialog): SpannableString {
    val now: String = dlg.context.resources.getString(R.string.phone_location_needs_your)
    val need: String = dlg.context.resources.getString(R.string.to_work_properly)
    val grand: String = dlg.context.resources.getString(R.string.highlight_location_permission)
    val spannableString = SpannableString("$now $grand $need")

    spannableString.setSpan(
        RelativeSizeSpan(1f),
        now.length,
        now.length + grand.length + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        now.length,
        now.length + grand.length + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                dlg.context,
                R.color.height
            )
        ), now.length,
        now.length + grand.length + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}

/**
 * Builds "now need " with a trailing space, and the span from now.length to
 * now.length+need.length+1 covers the space before need and need itself, but not the final space.
 */
private fun setTextSpanContent1(dlg: Dialog): SpannableString {
    val now: String = dlg.context.resources.getString(R.string.go_to_permissions_location_select)
    val need: String = dlg.context.resources.getString(R.string.allow_only_while_using_the_app)
    val spannableString =
        SpannableString("$now $need ")

    spannableString.setSpan(
        RelativeSizeSpan(1f),
        now.length,
        now.length + need.length + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        now.length,
        now.length + need.length + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                dlg.context,
                R.color.height
            )
        ), now.length,
        now.length + need.length + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * Shows a tip dialog that only its OK button can close. Unlike the location dialog, the show and
 * dismiss listeners are attached inside window?.apply just before show.
 */
fun Dialog.openDialogTip() {
    val binding = DialogTipBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    }
    window?.apply {
        setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        attributes.gravity = Gravity.CENTER
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.textViewOk.setPreventDoubleClickScaleView {
            dismiss()
        }
        setOnShowListener {
            MainActivity.allowShowrate = false
        }
        setOnDismissListener {
            MainActivity.allowShowrate = true
        }
        show()
    }
}
