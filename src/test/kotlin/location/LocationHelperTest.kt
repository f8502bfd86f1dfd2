/*
 * Checks under Robolectric that a fix simulated on the shadow LocationManager after LocationHelper
 * is built reaches the callback given to its constructor. Permission and an enabled GPS provider
 * are set up first, and the main looper is drained before the coordinates are compared.
 */
package location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationHelperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Test
    fun laterFixesReachTheCallback() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val received = mutableListOf<Location?>()
        LocationHelper(context) { received += it }

        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.0285; longitude = 105.8542 }
        shadowOf(manager).simulateLocation(fix)
        // Runs everything queued on the main looper, so a fix handed on through it is in the list
        // before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // Only the newest entry is checked, so earlier calls to the callback don't change the
        // result; the !! fails the test if that entry is null.
        assertEquals(21.0285, received.last()!!.latitude, 1e-9)
        assertEquals(105.8542, received.last()!!.longitude, 1e-9)
    }
}
