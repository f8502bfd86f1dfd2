/*
 * Turns a position and a time into magnetic declination through Android's GeomagneticField.
 */
package magnetic

import android.hardware.GeomagneticField

/**
 * Magnetic declination (degrees, east positive) from the World Magnetic Model that Android's
 * GeomagneticField holds: true heading = magnetic heading + declination. The screens call it
 * under four names (WorldMagneticModel, MagneticDeclination, CompassHelper; their imports point
 * here).
 */
object WorldMagneticModel {
    /**
     * Coordinates are narrowed to Float, altitude is in meters and time is milliseconds since the
     * epoch. With declination +15, a magnetic heading of 350 gives 365, which is 5 after wrapping
     * by 360.
     */
    fun calculateDeclination(
        latitude: Double, longitude: Double, altitude: Double, time: Long = System.currentTimeMillis()
    ): Float = GeomagneticField(latitude.toFloat(), longitude.toFloat(), altitude.toFloat(), time).declination

    fun getDeclination(latitude: Double, longitude: Double, altitude: Double) =
        calculateDeclination(latitude, longitude, altitude)

    fun declinationAt(latitude: Double, longitude: Double, altitude: Double) =
        calculateDeclination(latitude, longitude, altitude)

    fun calculateMagneticDeclination(latitude: Double, longitude: Double, altitude: Double) =
        calculateDeclination(latitude, longitude, altitude)
}
