/*
 * Adds system bar insets to a view's padding. applySystemBarsPadding picks which sides grow.
 * setInsetsListener captures the padding once and hands it to every inset callback.
 * requestInsetsWhenAttached makes sure a dispatch happens even before the view is attached. On API
 * 30 and later, systemBars insets are used; below that, the deprecated systemWindowInsets are
 * used.
 */
package app.core

import android.os.Build
import android.view.View
import android.view.WindowInsets

/**
 * Each chosen side becomes the original padding plus that bar's inset. For example, top padding 8
 * with a 24-pixel status bar gives 32, and unchosen sides keep their original value.
 */
fun View.applySystemBarsPadding(
    start: Boolean = false,
    top: Boolean = false,
    end: Boolean = false,
    bottom: Boolean = false,
) {
    setInsetsListener { v, insets, padding ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bars = insets.getInsets(WindowInsets.Type.systemBars())
            v.setPadding(
                padding.start + if (start) bars.left else 0,
                padding.top + if (top) bars.top else 0,
                padding.end + if (end) bars.right else 0,
                padding.bottom + if (bottom) bars.bottom else 0,
            )
        } else {
            // Dưới API 30: dùng systemWindowInsets
            @Suppress("DEPRECATION")
            v.setPadding(
                padding.start + if (start) insets.systemWindowInsetLeft else 0,
                padding.top + if (top) insets.systemWindowInsetTop else 0,
                padding.end + if (end) insets.systemWindowInsetRight else 0,
                padding.bottom + if (bottom) insets.systemWindowInsetBottom else 0
            )
        }
    }
}

fun View.setInsetsListener(
    f: (view: View, insets: WindowInsets, originalPadding: PaddingValues) -> Unit,
) {
    // The padding is captured once at install time, so repeated inset dispatches start from it
    // rather than piling up.
    val originalPadding = paddingValues

    setOnApplyWindowInsetsListener { v, insets ->
        f(v, insets, originalPadding)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
    // Đảm bảo insets được áp dụng ngay cả khi view đã attached vào window.
    requestInsetsWhenAttached()
}

fun View.requestInsetsWhenAttached() {
    when {
        isAttachedToWindow -> requestApplyInsets()
        else -> addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }
            override fun onViewDetachedFromWindow(view: View) = Unit
        })
    }
}

/**
 * In these values, start and end hold left and right padding.
 */
data class PaddingValues(val start: Int, val top: Int, val end: Int, val bottom: Int)

private val View.paddingValues: PaddingValues
    get() = PaddingValues(
        start = paddingLeft,
        top = paddingTop,
        end = paddingRight,
        bottom = paddingBottom,
    )
