/*
 * Waits for the activity's next ON_RESUME, then removes itself and calls showRateDialogIfEligible,
 * so each instance acts at most once.
 */
package com.ralretia.vn.compass.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.core.showRateDialogIfEligible

class RateDialogObserver(private val activity: MainActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Removed before the call so that later resumes don't offer the dialog again.
            activity.lifecycle.removeObserver(this)  // Remove the observer
            activity.showRateDialogIfEligible(activity.lifecycle)
        }
    }
}
