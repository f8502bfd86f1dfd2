/*
 * Robolectric tests of LocationUtils that grant permissions, simulate fixes and provider changes
 * on the shadow LocationManager, and idle the main looper so that callbacks land in found and
 * failures. Before each test, the cached location client is cleared and GPS is enabled. Together
 * the tests cover three request outcomes: an existing fix, waiting for a single update, and
 * failure. A shadowed Geocoder checks how fetchLocationName builds a name from a partial address.
 */
package com.ralretia.vn.compass.utils.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationUtilsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * These record what requestLocation reports, and the assertions read only these.
     */
    private val found = mutableListOf<Location>()
    private var failures = 0

    @Before
    fun freshClient() {
        // The fused client is cached for the process; each test has its own Application
        LocationUtils::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(LocationUtils, null)
        // GPS is re-enabled every time because one test switches it off.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Longitude stays the same in every fix, so the tests tell fixes apart by latitude alone.
     */
    private fun fix(lat: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 105.85 }

    private fun request() {
        LocationUtils.requestLocation(app, onSuccess = { found += it }, onFailure = { failures++ })
        // Results are delivered through the main looper, so idling it here lets any immediate
        // result arrive before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun hostFixReachesCaller() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A fix that the manager already holds before the request is expected to be passed to
        // onSuccess unchanged.
        shadowOf(manager).simulateLocation(fix(21.03))
        request()
        assertEquals(listOf(21.03), found.map { it.latitude })
    }

    @Test
    fun withoutFixWaitsForOneGpsUpdate() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With no fix at request time, nothing arrives until an update comes. Of the two later
        // updates only latitude 1.0 is delivered, so the request stops after one.
        request()
        assertTrue(found.isEmpty())
        for (lat in listOf(1.0, 2.0)) {
            shadowOf(manager).simulateLocation(fix(lat))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(1.0), found.map { it.latitude })
    }

    @Test
    fun withoutFixOrGpsReportsFailureOnce() {
        // Approximate location only: GPS may not be asked
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        request()
        // With coarse-only permission and no fix, the request must fail exactly once.
        assertEquals(1, failures)
        // GPS switched off while waiting: failure, and a fix after GPS comes back no longer reaches the caller
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        request()
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This fix comes after GPS is re-enabled and must not reach found, which shows the wait
        // ended with the failure.
        shadowOf(manager).simulateLocation(fix(1.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, failures)
        assertTrue(found.isEmpty())
    }

    /** A geocoder whose every lookup finds one address with a region and no street. */
    @Implements(Geocoder::class)
    class RegionOnlyGeocoder {
        /**
         * Shadows the listener form of getFromLocation and answers synchronously with one address
         * that has only adminArea set.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(mutableListOf(Address(Locale.US).apply { adminArea = "Hanoi" }))
    }

    @Test
    @Config(shadows = [RegionOnlyGeocoder::class])
    fun placeNameLeavesOutWhatTheAddressLacks() {
        val names = mutableListOf<String>()
        LocationUtils.fetchLocationName(app, 21.03, 105.85) { names += it }
        shadowOf(Looper.getMainLooper()).idle()
        // The name must be exactly the region, with nothing added for the missing street.
        assertEquals(listOf("Hanoi"), names)
    }
}
