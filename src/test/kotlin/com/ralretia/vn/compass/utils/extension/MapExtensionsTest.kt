/*
 * Tests the GoogleMap extensions on a real SupportMapFragment: animateCameraTo with and without a
 * zoom, and a default marker that can move the camera to itself. readyMap shows the fragment in an
 * activity and waits for the map before handing it to each test.
 */
package com.ralretia.vn.compass.utils.extension

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapExtensionsTest {

    private fun readyMap(): GoogleMap {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SupportMapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        // Runs the ready callback; without it map stays null and the !! below throws.
        shadowOf(Looper.getMainLooper()).idle()
        return map!!
    }

    @Test
    fun cameraFollowsLocationAndKeepsZoomWhenNoneGiven() {
        val map = readyMap()
        var finished = 0
        map.animateCameraTo(21.03, 105.85, 18f) { finished++ }
        // 200 ms of looper time lets the animation end and its callback run before the next one
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // No zoom is given here, so the 18 set by the first call must stay.
        map.animateCameraTo(10.0, 20.0) { finished++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(10.0, map.cameraPosition.target.latitude, 0.0)
        assertEquals(20.0, map.cameraPosition.target.longitude, 0.0)
        assertEquals(18f, map.cameraPosition.zoom)
        // Both completion callbacks ran, one per animation.
        assertEquals(2, finished)
    }

    @Test
    fun defaultMarkerCanJumpCameraToIt() {
        val map = readyMap()
        val marker = map.createMakerDefault(1.5, 2.5, isMoveThisLocation = true)
        assertEquals(1.5, marker!!.position.latitude, 0.0)
        // The camera is read without idling, so the jump happens at once rather than animated, at
        // zoom 16.
        assertEquals(2.5, map.cameraPosition.target.longitude, 0.0)
        assertEquals(16f, map.cameraPosition.zoom)
    }
}
