/*
 * Drives CompassSensorManager and SensorView.SensorListener with one accelerometer event and one
 * magnetometer event from Robolectric shadow sensors, then checks what reaches a CompassView. The
 * manager's orientation and declination callbacks are copied into the dial's sensorValue, and the
 * second listener records each rotation as a pair of new azimuth and previous degree. Both are
 * started before any event is sent. The test then checks the heading, the pitch and the dial's
 * text values, and it fails if drawing the dial throws.
 */
package sensor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import com.ralretia.vn.compass.utils.sensor.SensorView
import com.ralretia.vn.compass.utils.view.CompassView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompassSensorManagerTest {

    @Test
    fun turnsTheDialWithTheSensorValues() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        sensors.addSensor(accelerometer)
        sensors.addSensor(magnetometer)
        // Kotlin's assert is checked only when the JVM runs with assertions enabled; here it
        // confirms that SensorSupport sees the two shadow sensors added just above.
        assert(SensorSupport.hasAccelerometer(context) && SensorSupport.hasMagneticSensor(context))

        // As HomeFragment joins them: the manager's events go into the dial's reading
        val dial = CompassView(context, null)
        CompassSensorManager(context).apply {
            registerListener(object : CompassSensorManager.SensorListener {
                override fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float) =
                    dial.sensorValue.setOrientation(azimuth, pitch, roll)

                override fun onDeclinationChanged(intensity: Float) {
                    dial.sensorValue.declination = intensity
                }
            })
            start()
        }
        val rotations = mutableListOf<Float>()
        SensorView.SensorListener(context).apply {
            setOnValueChangedListener(object : SensorView.SensorListener.OnValueChangedListener {
                override fun onRotationChanged(azimuth: Float, pitch: Float, oldDegree: Float) {
                    rotations += listOf(azimuth, oldDegree)
                }

                override fun onMagneticFieldChanged(value: Float) {}
            })
            start()
        }

        // Lying flat, the field's horizontal part along device (+x, +y): north lies 45° to the
        // right of the top, so the top points 315° (NW); strength sqrt(20² + 20² + 40²) ≈ 48.99
        sensors.sendSensorEventToListeners(event(accelerometer, 0f, 0f, 9.81f))
        sensors.sendSensorEventToListeners(event(magnetometer, 20f, 20f, -40f))

        assertEquals(315f, dial.sensorValue.azimuth, 0.01f)
        assertEquals(0f, dial.sensorValue.pitch, 0.01f)
        // The first string holds the degrees with a trailing space, and the second holds the
        // compass point; 315 lies in NW.
        assertArrayEquals(arrayOf("315° ", "NW"), dial.sW_Value)
        // The field strength is about 48.99, yet the expected text is 48, so the fraction is
        // dropped, not rounded, on its way into this text.
        assertEquals("48μT", dial.magneticValue)
        // Exactly one rotation callback is expected, with azimuth 315 and a previous degree of 0;
        // rounding to whole degrees absorbs float error.
        assertEquals(listOf(315f, 0f), rotations.map { Math.round(it).toFloat() })
        // No assertion follows: laying the dial out at 300×300 and drawing it into a bitmap makes
        // the test fail only if drawing with these values throws.
        dial.layout(0, 0, 300, 300)
        dial.draw(Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Builds one event for the given sensor, with values in that sensor's units (m/s² or μT) and
     * the timestamp fixed at 1 ns.
     */
    private fun event(sensor: Sensor, vararg values: Float) =
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1L).build()
}
