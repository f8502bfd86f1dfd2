/*
 * Inflates the rate dialog, feedback dialog and feedback item bindings from a plain Application
 * context. The test passes when none of the three inflate calls throws.
 */
package com.android.hdrate.databinding

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateBindingsTest {

    /** Each bind throws when its layout lacks a view that the binding requires. */
    @Test
    fun rateAndFeedbackBindingsFindTheirViews() {
        // No activity is involved; the layouts are inflated with the application's context only.
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        DialogHdRateCommonBinding.inflate(inflater)
        DialogHdFeedbackCommonBinding.inflate(inflater)
        ItemHdFeedBackCommonBinding.inflate(inflater)
    }
}
