/*
 * Turns a Location into LocationData: coordinates and altitude are copied, the address comes from
 * a blocking Geocoder lookup, and the distance comes from distanceToCurrent; toLocationData runs
 * this on Dispatchers.IO.
 */
package com.demo.places

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.demo.base.Constant
import com.demo.model.LocationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

fun distanceToCurrent(location: Location): Float {
    // distanceTo returns meters; the distance kept is the one to Mecca, which the qibla screens show.
    val distance = location.distanceTo(Constant.MECCA_LOACTION)
    distance.toString()
    return distance
}

@Suppress("DEPRECATION")
fun reverseGeocode(context: Context, latitude: Double, longitude: Double): Address? {
    return try {
        val geocoder = Geocoder(context)
        // This is a blocking lookup that asks for at most one result; an IOException, such as no
        // network, yields null, while other exceptions propagate.
        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
        if (addresses.isNullOrEmpty()) null else addresses[0]
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

suspend fun Location.toLocationData(context: Context): LocationData = withContext(Dispatchers.IO) {
    this@toLocationData.buildLocationData(context)
}

/**
 * Called directly, this blocks the calling thread on the geocoder; from a coroutine, use
 * toLocationData instead.
 */
fun Location.buildLocationData(context: Context): LocationData =
    LocationData().apply {
        // Float keeps about seven significant digits, so 21.4224779 is stored as roughly
        // 21.422478.
        latitude = this@buildLocationData.latitude.toFloat()
        longitude = this@buildLocationData.longitude.toFloat()
        address = reverseGeocode(context, this@buildLocationData.latitude, this@buildLocationData.longitude)
        altitude = this@buildLocationData.altitude
        this@buildLocationData.toString()
        distance = distanceToCurrent(this@buildLocationData)
    }
