/*
 * Opens the location info screen on Robolectric with a fixed GPS fix and checks four things: the
 * text it renders, the magnetic declination it stores, what its copy button puts on the clipboard,
 * and that its back button pops to the entry below. All location setup happens before the screen
 * opens, because the screen asks for a location as it starts.
 */
package com.ralretia.vn.compass.ui.infolocation

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.hardware.GeomagneticField
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.core.AppPreferences
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.Screen
import com.ralretia.vn.compass.utils.location.LocationUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LocationInfoFragmentTest {

    /** Address, coordinates, altitude in m and ft and the declination from a given fix; copy puts them on the clipboard; back returns to the screen before. */
    @Test
    fun showsAndCopiesTheGivenLocation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Clears the cached location client by reflection, so the next request builds one against
        // this test's Application instead of an earlier one.
        LocationUtils::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(LocationUtils, null)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is in place before the screen exists, so the screen's first request finds it.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.87; longitude = 151.21; altitude = 12.37 })

        val screen = Screen(R.id.locationInfoFragment)
        val binding = screen.fragment<LocationInfoFragment>().getBinding()
        // The machine's geocoder knows no address for it
        assertEquals(app.getString(R.string.no_location), binding.textViewAddress.text.toString())
        // Minutes are cut, not rounded: 0.87 × 60 = 52.2 gives 52', and 0.21 × 60 = 12.6 gives 12'
        // on the next line.
        assertEquals("S 33°52'", binding.textViewLat.text.toString())
        assertEquals("E 151°12'", binding.textViewLong.text.toString())
        // Both figures are also cut to one decimal: 12.37 m shows as 12.3, and 12.37 × 3.28084 ≈
        // 40.58 ft shows as 40.5.
        assertEquals("12.3 m (40.5 ft)", binding.textViewAlt.text.toString())
        // Built from the same fix at the current time; the 0.01 tolerance absorbs the short gap
        // between the screen's computation and this one.
        val declination = GeomagneticField(-33.87f, 151.21f, 12.37f, System.currentTimeMillis()).declination
        assertEquals(declination, AppPreferences.getMagneticDeclination(), 0.01f)

        screen.tap(binding.textViewButton)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        // The copied text is the address line, then one labelled line each for latitude, longitude
        // and altitude, in the same formats as on screen.
        assertEquals("${binding.textViewAddress.text}\nLat: S 33°52'\nLong: E 151°12'\nAlt: 12.3 m (40.5 ft)", clip.toString())
        assertEquals(app.getString(R.string.copy_successful), ShadowToast.getTextOfLatestToast())

        // Read before the tap, because going back changes the back stack.
        val before = screen.nav.previousBackStackEntry!!.destination.id
        screen.tap(binding.imageViewBack)
        assertEquals(before, screen.nav.currentDestination?.id)
    }
}
