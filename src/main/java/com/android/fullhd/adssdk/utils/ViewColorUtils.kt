/*
 * Sets a view's background from a colour string.
 */
package com.android.fullhd.adssdk.utils

import android.graphics.Color
import android.view.View

/** Paints a debug row's background with a colour written as "#RRGGBB"; null or unreadable leaves it as it is. */
object ViewColorUtils {
    fun applyColor(view: View, color: String?) {
        color ?: return
        // parseColor throws on text it cannot read; runCatching turns that into no change.
        runCatching { Color.parseColor(color) }.onSuccess { view.setBackgroundColor(it) }
    }
}

fun View.applyColor(color: String?) = ViewColorUtils.applyColor(this, color)

/**
 * Another name for applyColor, with the same behaviour.
 */
fun View.setColor(color: String?) = ViewColorUtils.applyColor(this, color)
