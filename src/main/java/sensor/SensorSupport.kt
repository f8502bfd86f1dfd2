/*
 * Answers by asking SensorManager for the default sensor of each type.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

/** Whether the device has the two sensors that the compass reads. */
object SensorSupport {
    fun hasAccelerometer(context: Context) = hasSensor(context, Sensor.TYPE_ACCELEROMETER)

    fun hasMagneticSensor(context: Context) = hasSensor(context, Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * The as? cast turns a missing sensor service into false instead of an exception.
     */
    private fun hasSensor(context: Context, type: Int) =
        (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.getDefaultSensor(type) != null
}
