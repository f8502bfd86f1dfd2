/*
 * Adapts CompassSensorManager's callbacks to the qibla screens' listener and passes the sensor
 * checks on to SensorSupport. Each rotation update hands on x as the azimuth, y as the pitch and
 * the x of the previous update, then remembers the new x; z is dropped.
 */
package com.ralretia.vn.compass.utils.sensor

import android.content.Context
import sensor.CompassSensorManager
import sensor.SensorSupport

/** The qibla screens' names for the compass sensor classes of package sensor. */
object SensorView {

    class SensorListener(context: Context) : CompassSensorManager(context) {
        interface OnValueChangedListener {
            fun onRotationChanged(azimuth: Float, pitch: Float, oldDegree: Float)
            fun onMagneticFieldChanged(value: Float)
        }

        /**
         * Starts at 0, so the first update reports an old degree of 0.
         */
        private var oldDegree = 0f

        fun setOnValueChangedListener(listener: OnValueChangedListener) {
            registerListener(object : CompassSensorManager.SensorListener {
                override fun onSensorChanged(x: Float, y: Float, z: Float) {
                    listener.onRotationChanged(x, y, oldDegree)
                    oldDegree = x
                }

                override fun onMagneticFieldChanged(value: Float) = listener.onMagneticFieldChanged(value)
            })
        }
    }

    object SensorUtil {
        fun hasAccelerometer(context: Context) = SensorSupport.hasAccelerometer(context)

        fun hasMagnetometer(context: Context) = SensorSupport.hasMagneticSensor(context)
    }
}
