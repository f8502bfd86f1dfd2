/*
 * Checks that WorldMagneticModel.calculateDeclination gives Seattle's coordinates a declination
 * within 0.7 degrees of 15, east counted positive, at a fixed UTC instant.
 */
package magnetic

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.GregorianCalendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorldMagneticModelTest {

    @Test
    fun declinationOfSeattle() {
        // Published charts put Seattle's declination at about 15° east in 2025
        val time = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply { clear(); set(2025, 0, 1) }.timeInMillis
        // clear() resets every calendar field before set(), so the instant is exactly midnight UTC
        // of the given day; the month argument counts from 0.
        assertEquals(15.0f, WorldMagneticModel.calculateDeclination(47.6062, -122.3321, 0.0, time), 0.7f)
    }
}
