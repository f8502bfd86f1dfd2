/*
 * Holds process-wide state: a Location fixed at Mecca's coordinates and built once, and the last
 * location kept both as a plain field and as LiveData. Writing one of those two does not update
 * the other.
 */
package com.demo.base

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.demo.model.LocationData

/**
 * Mecca's position and the device's last location, shared by the qibla screens.
 */
object Constant {
    val MECCA_LOACTION = Location("mecca").apply {
        latitude = 21.422487
        longitude = 39.826206
    }

    /** Last location data, null until the first fix; localDataObserver announces each one. */
    var localData: LocationData? = null
    val localDataObserver = MutableLiveData<LocationData>()
}
