/*
 * Holds location helpers in one singleton: permission checks, getting a location fix, reverse
 * geocoding to a "street, region" label, and formatting distances and coordinates. requestLocation
 * first asks the fused provider for a cached fix and otherwise waits for one GPS update through
 * LocationManager, reporting only through its callbacks. fetchLocationName uses the listener
 * Geocoder on API 33+ and otherwise runs getAddressText on a background coroutine; either way the
 * label reaches its callback on the Main dispatcher. The only shared state is the lazily created
 * fused client.
 */
package com.ralretia.vn.compass.utils.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.ralretia.vn.compass.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LocationUtils {

    /**
     * Set by the first getFusedLocationClient call and reused by every later one.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private var updateIntervalMs = 1000L
    private var minDistanceM = 1f
    private const val NOT_PERMISSION_ERROR = "ERR_NOT_PERMISSION"


    fun hasLocationPermission(context: Context): Boolean {
        val fineLocationGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseLocationGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Either grant is enough here, but requestLocation's GPS fallback also needs the fine
        // grant, so a coarse-only app can pass this check and still get onFailure.
        return fineLocationGranted || coarseLocationGranted
    }

    /**
     * Alias of hasLocationPermission with the same result.
     */
    fun checkHasPermissionLocation(context: Context) = hasLocationPermission(context)

    /** The qibla and hub screens' names for requestLocation and fetchLocationName. */
    fun getLastLocation(context: Context, isMock: Boolean, onSuccess: (Location) -> Unit, onError: () -> Unit) =
        requestLocation(context, onSuccess = onSuccess, onFailure = onError)

    fun getLocationName(context: Context, latitude: Double, longitude: Double, onResult: (String) -> Unit) =
        fetchLocationName(context, latitude, longitude, onResult)

    /**
     * Locking on the object stops two threads from each creating a client; the context from the
     * first call builds it, and contexts passed later are ignored.
     */
    fun getFusedLocationClient(context: Context): FusedLocationProviderClient {
        return synchronized(LocationUtils) {
            locationClient ?: LocationServices.getFusedLocationProviderClient(context).also {
                locationClient = it
            }
        }
    }

    fun formatDistance(distance: Double): String {
        // Both values are truncated toward zero to one decimal, not rounded: 12.37 gives 123.7,
        // then 123, then 12.3 m, and 12.37 * 3.2808 = 40.58 gives 40.5 ft, so the result is "12.3
        // m (40.5 ft)".
        val meters = (distance * 10).toInt() / 10F
        val feet = ((distance * 3.2808) * 10).toInt() / 10F
        return "$meters m ($feet ft)"
    }

    /**
     * Results come only through the callbacks. When a listener is registered,
     * requestLocationUpdates without a Looper argument delivers to the calling thread's Looper.
     */
    fun requestLocation(
        context: Context,
        useLocationManager: Boolean = false,
        onSuccess: (Location) -> Unit,
        onFailure: () -> Unit
    ) {
        // Any exception thrown while starting a request, such as a missing permission, becomes
        // onFailure at the bottom. Exceptions thrown later inside the async listeners are not
        // caught here.
        try {
            if (!useLocationManager) {
                // lastLocation can succeed with null when no fix is cached, which is why the null
                // branch falls back to live GPS.
                getFusedLocationClient(context).lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            onSuccess(location)
                        } else {
                            val locationManager =
                                context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                            if (locationManager != null && ContextCompat.checkSelfPermission(
                                    context, Manifest.permission.ACCESS_FINE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED) {
                                // No cached fix: wait for a single GPS update (GPS needs the fine grant;
                                // without it, failure is reported below)
                                locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    0, 0f,
                                    object : LocationListener {
                                        override fun onFlushComplete(requestCode: Int) {
                                        }

                                        // Only the first fix is delivered; removing the listener
                                        // afterwards stops further onSuccess calls.
                                        override fun onLocationChanged(location: Location) {
                                            onSuccess(location)
                                            locationManager.removeUpdates(this)
                                        }

                                        // GPS being switched off reports failure to the caller and
                                        // stops listening, so no later fix reaches onSuccess.
                                        override fun onProviderDisabled(provider: String) {
                                            locationManager.removeUpdates(this)
                                            onFailure()
                                        }

                                        override fun onProviderEnabled(provider: String) {
                                        }

                                        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                                        }
                                    })
                            } else {
                                // Reached when there is no LocationManager or the fine grant is
                                // missing.
                                onFailure()
                            }
                        }
                    }
                    .addOnFailureListener { exception ->
                        run { onFailure() }
                    }
            } else {
                // This branch checks no permission itself; without one, the lookup throws and the
                // outer catch reports failure.
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                // Only the GPS provider's cached fix is used; network fixes are not consulted.
                val location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location != null) {
                    onSuccess(location)
                } else if (locationManager != null) {
                    // No cached fix: wait for a single GPS update
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        0, 0f,
                        object : LocationListener {
                            override fun onFlushComplete(requestCode: Int) {
                            }

                            override fun onLocationChanged(location: Location) {
                                onSuccess(location)
                                locationManager.removeUpdates(this)
                            }

                            // As in the fused branch, disabling GPS stops listening and reports
                            // failure.
                            override fun onProviderDisabled(provider: String) {
                                locationManager.removeUpdates(this)
                                onFailure()
                            }

                            override fun onProviderEnabled(provider: String) {
                            }

                            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                            }
                        })
                } else {
                    onFailure()
                }
            }
        } catch (e: Exception) {
            onFailure()
        }
    }


    /**
     * Calls the blocking Geocoder overload, so it should run off the main thread, as
     * fetchLocationName does. If the address has lines but both thoroughfare and adminArea are
     * null, it returns an empty string rather than no_location.
     */
    fun getAddressText(context: Context, latitude: Double, longitude: Double): String {
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Asks for at most one result.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses.first()
                // Requires at least one address line. A null thoroughfare or adminArea is left out.
                if (address.maxAddressLineIndex >= 0) {
                    return listOfNotNull(address.thoroughfare, address.adminArea).joinToString(", ")
                }
            }
        } catch (e: Exception) {
            // The exception is dropped and control falls through to the no_location text.
            e.message
        }
        return context.getString(R.string.no_location)
    }


    fun fetchLocationName(
        context: Context,
        latitude: Double,
        longitude: Double,
        locationName: (String) -> Unit

    ) {
        // Read up front so every failure path below, including the catch, can reuse it.
        val messageLocationFailed = context.getString(R.string.no_location)
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // API 33+ uses the listener overload, which does not block; its callbacks are not
            // assumed to run on the main thread, so each result is posted to Main.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1,
                    object :
                        Geocoder.GeocodeListener {
                        // A geocoder error is shown as the no_location text.
                        override fun onError(errorMessage: String?) {
                            CoroutineScope(Dispatchers.Main).launch {
                                locationName(messageLocationFailed)
                            }
                        }

                        // Unlike getAddressText, there is no address-line check here; an address
                        // with both fields null yields an empty string.
                        override fun onGeocode(addresses: MutableList<Address>) {
                            if (addresses.isNotEmpty()) {
                                val address = addresses.first()
                                CoroutineScope(Dispatchers.Main).launch {
                                    locationName(listOfNotNull(address.thoroughfare, address.adminArea).joinToString(", "))
                                }
                            } else {
                                CoroutineScope(Dispatchers.Main).launch {
                                    locationName(messageLocationFailed)
                                }
                            }
                        }
                    }
                )
            } else {
                // Each call creates a new CoroutineScope that nothing cancels, so the callback can
                // still run after the caller is gone.
                CoroutineScope(Dispatchers.Default).launch {
                    val address = getAddressText(context, latitude, longitude)
                    withContext(Dispatchers.Main) {
                        locationName(address)
                    }
                }
            }

        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                locationName(messageLocationFailed)
            }
        }
    }

    /**
     * Parameters come longitude first, but the pair returns latitude first. Example: latitude
     * -33.8688 picks R.string.s, degrees abs(-33) = 33, minutes 0.8688 * 60 = 52.13 truncated to
     * 52, so formattedLat is that string plus " 33°52'". Seconds are dropped, and zero counts as n
     * or e.
     */
    fun formatCoordinates(
        context: Context,
        longitude: Double,
        latitude: Double
    ): Pair<String, String> {
        val latDir =
            context.getString(if (latitude < 0) R.string.s else R.string.n)
        val lonDir =
            context.getString(if (longitude < 0) R.string.w else R.string.e)
        // toInt truncates toward zero, so abs gives whole degrees for either sign.
        val lonDeg = Math.abs(longitude.toInt())
        val latDeg = Math.abs(latitude.toInt())
        val latMin = ((Math.abs(latitude) - latDeg) * 60).toInt()
        val lonMin = ((Math.abs(longitude) - lonDeg) * 60).toInt()

        val formattedLat = "$latDir $latDeg°$latMin'"
        val formattedLon = "$lonDir $lonDeg°$lonMin'"

        return Pair(formattedLat, formattedLon)
    }
}
