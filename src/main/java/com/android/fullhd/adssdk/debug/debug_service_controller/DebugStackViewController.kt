/*
 * Keeps the debug overlay's panels as an ordered stack that mirrors the windows added to the
 * WindowManager. Every add and remove goes through this class, so stack order and attached windows
 * stay in step. The last entry is the visible top panel.
 */
package com.android.fullhd.adssdk.debug.debug_service_controller

import android.view.View
import android.view.WindowManager

/**
 * The overlay's panels as a stack of windows: show puts a panel on top (moving it there if it is
 * already open), pop closes the top one, clear closes them all. rootView is the main panel.
 */
class DebugStackViewController(private val windowManager: WindowManager, val rootView: View) {
    private val stack = ArrayList<View>()

    fun show(view: View, params: WindowManager.LayoutParams) {
        // Showing the current top again does nothing, so no duplicate window is added.
        if (isViewOnTop(view)) return
        // A panel lower in the stack is taken off first; adding a view that is already attached
        // would make addView throw.
        remove(view)
        windowManager.addView(view, params)
        stack.add(view)
    }

    /** Closes the top panel; the one below it takes the same window size. */
    fun pop(params: WindowManager.LayoutParams) {
        stack.lastOrNull()?.let { remove(it) }
        // Once the top panel is removed, the new top is re-laid out with params.
        stack.lastOrNull()?.let { windowManager.updateViewLayout(it, params) }
    }

    fun clear() {
        // Iterates over a copy, because remove changes the stack.
        stack.toList().forEach { remove(it) }
    }

    fun isViewOnTop(view: View) = stack.lastOrNull() === view

    fun isEmpty() = stack.isEmpty()

    private fun remove(view: View) {
        // Removes the window only for a panel this stack holds and that is still attached, so a
        // second call does nothing.
        if (stack.remove(view) && view.isAttachedToWindow) windowManager.removeView(view)
    }
}
