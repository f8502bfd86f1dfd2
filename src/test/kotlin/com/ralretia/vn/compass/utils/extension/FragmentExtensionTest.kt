/*
 * Checks that isGrantLocation counts location as granted only when both fine and coarse
 * permissions are held.
 */
package com.ralretia.vn.compass.utils.extension

import android.Manifest
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentExtensionTest {

    @Test
    fun locationCountsAsGrantedOnlyWithBothPermissions() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // Added without a container and committed at once, so the fragment is attached and has a
        // context before the check.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertFalse(fragment.isGrantLocation())
        // Grants add up: coarse is still held from above, so both are now granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(fragment.isGrantLocation())
    }
}
