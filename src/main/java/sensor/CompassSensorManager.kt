/*
 * Turns raw accelerometer and magnetometer events into compass readings for every registered
 * listener. start subscribes to whichever of the two sensors exist, and each event stores its
 * sensor's latest three values. Once both have arrived, the pair becomes a rotation matrix and
 * then azimuth, pitch and roll. Magnetometer events also report the field magnitude at once, even
 * before any orientation exists.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Reads the accelerometer and the magnetometer and hands each listener the orientation (azimuth
 * 0..360 clockwise from magnetic north, pitch and roll, in degrees) and the field strength in µT.
 */
open class CompassSensorManager(context: Context) : SensorEventListener {

    /**
     * Home listens under the names onOrientationChanged / onDeclinationChanged (the strength), the
     * flashlight screen under onSensorChanged / onMagneticFieldChanged: the same two events.
     */
    interface SensorListener {
        fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float) {}
        fun onDeclinationChanged(intensity: Float) {}
        fun onSensorChanged(x: Float, y: Float, z: Float) = onOrientationChanged(x, y, z)
        fun onMagneticFieldChanged(value: Float) = onDeclinationChanged(value)
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * A listener added twice is called twice per event; nothing removes listeners.
     */
    private val listeners = mutableListOf<SensorListener>()
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    fun registerListener(listener: SensorListener) {
        listeners += listener
    }

    fun addListener(listener: SensorListener) = registerListener(listener)

    fun start() {
        // A missing sensor is skipped, so without either one no orientation is ever sent.
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensorManager.getDefaultSensor(type)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }

    fun register() = start()

    fun stop() = sensorManager.unregisterListener(this)

    fun unregister() = stop()

    override fun onSensorChanged(event: SensorEvent) {
        val v = event.values
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // Keeping each sensor's last reading lets an event of one type be combined with
                // the latest of the other.
                v.copyInto(gravity, 0, 0, 3)
                hasGravity = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                v.copyInto(geomagnetic, 0, 0, 3)
                hasGeomagnetic = true
                // Magnitude of the field vector, e.g. (30, 40, 0) µT gives 50 µT.
                val strength = sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2])
                listeners.forEach { it.onMagneticFieldChanged(strength) }
            }
            else -> return
        }
        // Runs after every event of either sensor once both have reported, and is skipped when
        // getRotationMatrix returns false.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation)
            // getOrientation gives azimuth in -π..π radians; adding 360 and taking the remainder
            // maps -90 degrees to 270.
            val azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
            val pitch = Math.toDegrees(orientation[1].toDouble()).toFloat()
            val roll = Math.toDegrees(orientation[2].toDouble()).toFloat()
            listeners.forEach { it.onSensorChanged(azimuth, pitch, roll) }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
