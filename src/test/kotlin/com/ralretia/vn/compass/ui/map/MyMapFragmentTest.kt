/*
 * Opens the map screen with a fixed GPS fix and walks all of its controls in one test: the
 * my-location layer, the formatted position, the map type sheet, the location info button and the
 * back button. The GoogleMap instance is caught through the screen's own SupportMapFragment, so
 * the test can read the type the sheet sets on it.
 */
package com.ralretia.vn.compass.ui.map

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.Screen
import com.ralretia.vn.compass.utils.location.LocationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.mapsheet.MapTypeSheet

@RunWith(RobolectricTestRunner::class)
class MyMapFragmentTest {

    /** My-location layer and the position's text, the type sheet sets the map type and checks it until closed, location info, back. */
    @Test
    fun showsThePositionSetsTheTypeAndNavigates() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Drops the cached location client so it is rebuilt against this test's Application.
        LocationUtils::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(LocationUtils, null)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.03; longitude = 105.85 })

        val screen = Screen(R.id.myMapFragment)
        val fragment = screen.fragment<MyMapFragment>()
        lateinit var map: GoogleMap
        (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // Lets the map-ready callback run; reading map before it would throw, since the lateinit
        // would still be unset.
        screen.idle()
        assertTrue(map.isMyLocationEnabled)
        // whole degrees, then the rest in minutes
        assertEquals("Latitude: 21°1.8'", fragment.getBinding().textViewLat.text.toString())
        // 0.85 × 60 = 51.0, so the minutes keep one decimal even when it is zero; the latitude
        // above is 0.03 × 60 = 1.8.
        assertEquals("Longitude: 105°51.0'", fragment.getBinding().textViewLong.text.toString())

        screen.tap(fragment.getBinding().imageViewMapStyle)
        // The sheet is a child fragment found by its tag; its binding shows the check mark on the
        // current type only, which is default when it opens.
        val sheet = (fragment.childFragmentManager.findFragmentByTag("MapTypeSheet") as MapTypeSheet).getBinding()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(sheet.checkDefault.visibility, sheet.checkSatellite.visibility))
        screen.tap(sheet.btnSatellite)
        // 2 is GoogleMap.MAP_TYPE_SATELLITE, so the button changed the live map and not only the
        // sheet's marks.
        assertEquals(2, map.mapType)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(sheet.checkDefault.visibility, sheet.checkSatellite.visibility))
        screen.tap(sheet.btnClose)
        // Close removes the sheet fragment, so the tag lookup finds nothing.
        assertNull(fragment.childFragmentManager.findFragmentByTag("MapTypeSheet"))

        screen.tap(fragment.getBinding().btnLocation)
        assertEquals(R.id.locationInfoFragment, screen.nav.currentDestination?.id)
        // Returns from location info without its back button; the binding is then fetched anew,
        // because the earlier one belongs to the view from before navigating away.
        screen.nav.popBackStack()
        screen.idle()
        screen.tap(screen.fragment<MyMapFragment>().getBinding().imageViewBack)
        // Only leaving the map screen is checked, not which destination comes up.
        assertNotEquals(R.id.myMapFragment, screen.nav.currentDestination?.id)
    }
}
