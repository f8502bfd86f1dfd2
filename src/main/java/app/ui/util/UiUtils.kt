/*
 * Records that a location fix has arrived and publishes its data process-wide through Constant.
 */
package app.ui.util

import com.demo.base.Constant
import com.demo.model.LocationData

/**
 * Hands the device location on to the screens (through Constant).
 */
object UiUtils {
    /** True once a fix has arrived in this process; its data follows through updateLocationData. */
    var isLocationReceived = false
        private set

    fun onLocationReceived() {
        isLocationReceived = true
    }

    /** Callable from any thread. */
    fun updateLocationData(data: LocationData) {
        // localData changes at once, while postValue notifies observers later on the main thread,
        // so a direct reader can see the new data before observers do.
        Constant.localData = data
        Constant.localDataObserver.postValue(data)
    }
}
