/*
 * Gets the device location through LocationManager, preferring the network provider and falling
 * back to GPS. A request registers this object for updates with that provider and returns its last
 * known fix, both through the given callback and as a return value. Later fixes go only to the
 * constructor's locationCallback. The init block already makes one request, so updates start as
 * soon as the object is built.
 */
package location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

class LocationHelper(
    private val context: Context,
    private val locationCallback: (Location?) -> Unit
) : LocationListener {

    /**
     * Resolved on first use, which is the request made from init.
     */
    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Holds the latest fix. In the GPS path, a non-null value is returned again without
     * registering for GPS updates.
     */
    private var lastLocation: Location? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    init {
        // The no-op callback means this call only registers for updates and fills lastLocation.
        requestLocation { _ -> }
    }




    private fun requestGpsLocation(block: (Location?) -> Unit) {
        if(isGpsEnabled()){
            // In the fallback from requestLocation, the network path has just set lastLocation to
            // null, so this branch registers with GPS.
            if(lastLocation == null){
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES, this)
                // May be null when GPS has no fix yet, and then the callback receives null.
                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (lastLocation != null) {
                    block(lastLocation)
                    latitude = lastLocation!!.latitude
                    longitude = lastLocation!!.longitude
                }else{
                    block(null)
                }
            }else{
                block(lastLocation)
            }
        }else{
            block(null)
        }
    }

    /**
     * The callback only runs when the network provider is enabled. requestLocation checks that
     * before calling.
     */
    private fun requestNetworkLocation(block: (Location?) -> Unit) {
        if (isNetworkEnabled()) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES, this)
            // Overwrites any earlier fix, even with null.
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (lastLocation != null) {
                block(lastLocation)
                latitude = lastLocation!!.latitude
                longitude = lastLocation!!.longitude
            }else{
                block(null)
            }
        }
    }

    private fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun isNetworkEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }



    fun locate(block: (Location?) -> Unit) {
        requestLocation(block)
    }
    /**
     * The callbacks run synchronously, so the callback has already been given the same fix that is
     * returned, unless an exception is thrown.
     */
    fun requestLocation(block: (Location?) -> Unit): Location? {
        try {
            if(isNetworkEnabled()){
                // If the network has no last fix, both providers end up registered for updates.
                requestNetworkLocation { location ->
                    // Fall back to GPS when the network provider has no fix
                    if(location == null){
                        requestGpsLocation { bl ->
                            block(bl)
                        }
                    }else{
                        block(location)
                    }
                }
            }else if(isGpsEnabled()){
                requestGpsLocation { location ->
                    block(location)
                }
            }else{
                block(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return lastLocation
    }

    /**
     * Continuing fixes go to the constructor's callback, not to the one passed to locate.
     */
    override fun onLocationChanged(location: Location) {
        locationCallback(location)
        "onLocationChanged: $location"
    }

    override fun onProviderDisabled(provider: String) {
        "onProviderDisabled: $provider"
    }

    override fun onProviderEnabled(provider: String) {
        "onProviderEnabled: $provider"
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        "onStatusChanged: $provider - $status - $extras"
    }

    companion object {
        /**
         * 1000 * 60 * 1 = 60000 ms, so updates come at most once a minute and after at least 10
         * meters of movement.
         */
        private const val MIN_TIME_BW_UPDATES: Long = 1000 * 60 * 1
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Float = 10f
    }
}
