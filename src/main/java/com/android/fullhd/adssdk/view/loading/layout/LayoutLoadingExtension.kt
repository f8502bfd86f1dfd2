/*
 * Empties this ViewGroup, then fills it with one loading view inflated from the given layout, or
 * from the SDK's default loading layout when the layout is null.
 */
package com.android.fullhd.adssdk.view.loading.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.android.fullhd.adssdk.R

private const val TAG = "LayoutLoadingExtension"

fun ViewGroup.addLoadingView(
    @LayoutRes layoutId: Int?
) {
    try {
        removeAllViews()

        val layoutIdCorrect = layoutId ?: R.layout.layout_loading_view_default_ads_sdk

        // The view is inflated without a parent, so it has no layout params; match-parent ones are
        // set before it is added.
        val view = LayoutInflater.from(context).inflate(layoutIdCorrect, null, false)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(view)
    } catch (e: Exception) {
        // Any failure is only printed, so the group may be left empty.
        e.printStackTrace()
    }
}
