/*
 * Holds the geometry for the qibla screens. calculateQibla turns a position into the initial
 * great-circle bearing toward Makkah, and calculateDistanceToMecca measures from the last stored
 * location. The bearing uses the rounded coordinates below, while the in-Mecca guard and the
 * distance use Constant.MECCA_LOACTION.
 */
package com.ralretia.vn.compass.ui.qibla

import android.location.Location
import com.demo.base.Constant
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

object QiblaMath {

    private const val MAKKAH_LAT = 21.4

    private const val MAKKAH_LNG = 39.8

    // Initial great-circle bearing from the given point toward Mecca, in degrees.
    @Throws(Exception::class)
    fun calculateQibla(lat: Double, lng: Double): Double {

        // Out-of-range input throws instead of returning, and so does a point within 0.0001° of
        // Mecca on both axes, so callers must catch Exception.
        if (lat > 90.0 || lat < -90.0) {
            throw Exception("Latitude must be between -90 and 90 degrees.")
        }
        if (lng > 180.0 || lng < -180.0) {
            throw Exception("Longitude must be between -180 and 180 degrees")
        }

        if (abs(lat - Constant.MECCA_LOACTION.latitude) < 0.0001 && abs(lng - Constant.MECCA_LOACTION.longitude) < 0.0001) {
            throw Exception("The current location is in Mecca.")
        }

        // atan2 gives a result in (-180°, 180°] clockwise from north, so westward bearings are
        // negative; e.g. lat 0, lng 0 gives atan2(sin 39.8°, tan 21.4°) = atan2(0.640, 0.392) ≈
        // 58.5°.
        val qibla = atan2(
            sin(deg2rad(MAKKAH_LNG) - deg2rad(lng)),
            cos(deg2rad(lat)) * tan(deg2rad(MAKKAH_LAT)) - sin(deg2rad(lat)) * cos(
                deg2rad(
                    MAKKAH_LNG
                ) - deg2rad(lng)
            )
        )
        return rad2deg(qibla)
    }

    // The screens pass LocationData's Float coordinates
    @Throws(Exception::class)
    fun calculateQibla(lat: Float, lng: Float): Double = calculateQibla(lat.toDouble(), lng.toDouble())

    fun calculateDistanceToMecca(): Float? {
        val cur = Constant.localData
        // Returns null while no location has been stored; otherwise distanceTo gives the distance
        // in metres.
        val locationCur = if (cur != null) {
            Location("start").apply {
                latitude = cur.latitude.toDouble()
                longitude = cur.longitude.toDouble()
            }
        } else {
            return null
        }
        val location = Constant.MECCA_LOACTION

        return locationCur.distanceTo(location)
    }


    @Suppress("NOTHING_TO_INLINE")
    private inline fun deg2rad(degree: Double): Double {
        return degree * PI / 180
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun rad2deg(rad: Double): Double {
        return rad * (180 / PI)
    }

}
