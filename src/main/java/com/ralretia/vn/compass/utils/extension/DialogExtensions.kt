/*
 * Extension functions that put an inflated layout into a Dialog, stretch it to full width and
 * centre it on a transparent background, make it non-cancelable and show it. The location dialog
 * builds two texts with a bold, coloured middle phrase and passes the OK and cancel taps on to the
 * caller. Both dialogs clear MainActivity's can-show-dialog flag while visible and set it back on
 * dismiss.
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
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.DialogOpenSettingLocationBinding
import app.binding.DialogTipBinding
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.MainActivity

fun Dialog.showLocationPermissionDialog(onOk: () -> Unit, onCancel: (() -> Unit)? = null) {
    setOnShowListener { MainActivity.setCanShowDialog(false) }
    setOnDismissListener { MainActivity.setCanShowDialog(true) }

    val binding = DialogOpenSettingLocationBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.textViewTitle.text = buildLocationPermissionText()
    binding.textViewContent2.text = buildBackgroundPermissionText()

    window?.apply {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        attributes.gravity = Gravity.CENTER
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // OK dismisses before it runs onOk, while cancel runs the optional onCancel before it
        // dismisses.
        binding.textViewOk.setDebouncedClickListener {
            this@showLocationPermissionDialog.dismiss()
            onOk()
        }
        binding.imageCancel.setDebouncedClickListener {
            onCancel?.invoke()
            dismiss()
        }
        // Everything from setLayout to show() sits inside window?.apply, so a null window means
        // the dialog is never shown.
        show()
    }
}

/**
 * Joins prefix and highlight with a space and adds a trailing space, then styles the joining space
 * and the highlight in bold with the R.color.height colour, leaving the size unchanged at 1x.
 */
private fun Dialog.buildBackgroundPermissionText(): SpannableString {
    val prefix = context.getString(R.string.go_to_permissions_location_select)
    val highlight = context.getString(R.string.allow_only_while_using_the_app)
    return SpannableString("$prefix $highlight ").apply {
        val start = prefix.length
        // The +1 takes in the space before highlight. With prefix "ab" and highlight "cd" the text
        // is "ab cd ", start is 2 and end is 5, so " cd" is styled.
        val end = start + highlight.length + 1
        setSpan(RelativeSizeSpan(1f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.height)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Same styling as buildBackgroundPermissionText, applied to the highlight between prefix and
 * suffix.
 */
private fun Dialog.buildLocationPermissionText(): SpannableString {
    val prefix = context.getString(R.string.phone_location_needs_your)
    val suffix = context.getString(R.string.to_work_properly)
    val highlight = context.getString(R.string.highlight_location_permission)
    return SpannableString("$prefix $highlight $suffix").apply {
        val start = prefix.length
        val end = start + highlight.length + 1
        setSpan(RelativeSizeSpan(1f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.height)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}


/**
 * Tip dialog whose single OK button only dismisses it.
 */
fun Dialog.showInfoDialog() {
    val binding = DialogTipBinding.inflate(layoutInflater)
    setContentView(binding.root)

    window?.apply {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        attributes.gravity = Gravity.CENTER
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.textViewOk.setDebouncedClickListener {
            this@showInfoDialog.dismiss()
        }

        // Inside window?.apply these resolve to the Dialog's own listeners, and they are set
        // before show() so that this showing also switches the flag.
        setOnShowListener { MainActivity.setCanShowDialog(false) }
        setOnDismissListener { MainActivity.setCanShowDialog(true) }
        show()
    }
}
