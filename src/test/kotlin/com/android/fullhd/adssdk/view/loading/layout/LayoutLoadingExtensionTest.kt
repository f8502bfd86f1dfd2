/*
 * Calls addLoadingView twice on an empty FrameLayout and expects a single child: a ViewGroup whose
 * first child is a ProgressBar. A repeated call must therefore add nothing.
 */
package com.android.fullhd.adssdk.view.loading.layout

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutLoadingExtensionTest {

    @Test
    fun inflatesTheSdksPinnedLoadingLayoutOnce() {
        val container = FrameLayout(ApplicationProvider.getApplicationContext())
        container.addLoadingView(null)
        // The second call, with the same null argument, must leave the child count at one.
        container.addLoadingView(null)

        assertEquals(1, container.childCount)
        val loading = container.getChildAt(0) as ViewGroup
        assertTrue(loading.getChildAt(0) is ProgressBar)
    }
}
