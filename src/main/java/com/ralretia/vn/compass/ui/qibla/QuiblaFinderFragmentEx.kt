/*
 * Qibla screen behaviour is attached to QuiblaFinderFragment through extension functions that
 * share its binding. initOnClick sets up back handling, navigation buttons, the prayer-time
 * LiveData observers and the location and distance labels from Constant.localData.
 * onUpdateLocationData turns each new position into a qibla bearing for the compass view.
 * initLocation reads the last known position once to store a magnetic declination, or opens the
 * system location settings when that read fails.
 */
package com.ralretia.vn.compass.ui.qibla

import android.content.Intent
import android.provider.Settings
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.demo.base.Constant
import com.demo.model.LocationData
import com.demo.places.MetersToKm
import com.demo.places.getAreaFromAddress
import com.demo.prayertime.PrayerTimeSDK
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.extension.setPreventDoubleClickScaleView
import com.ralretia.vn.compass.utils.location.LocationUtils
import magnetic.WorldMagneticModel as CompassHelper
import java.io.IOException

fun QuiblaFinderFragment.initOnClick() {
    with(binding) {

        // Back presses are handled while this view's lifecycle is active, so the callback goes
        // away with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            // With inclusive set to false, the back stack is popped down to homeNewFragment and
            // that home entry stays.
            findNavController().popBackStack(R.id.homeNewFragment, false)
        }

        btnBack.setPreventDoubleClickScaleView {
            findNavController().popBackStack(R.id.homeNewFragment, false)
        }
        btnLocation.setPreventDoubleClickScaleView {
        }
        btnFlash.setPreventDoubleClickScaleView {}
        imageViewMap.setPreventDoubleClickScaleView {
            getNavigation().gotoMapFragment()
        }
        imageViewChangeCompass.setPreventDoubleClickScaleView {
            getNavigation().gotoChooseThemeFragment()
        }
        imageViewLocation.setPreventDoubleClickScaleView {
            getNavigation().gotoInfoLocation()
        }
        btnFlash.setPreventDoubleClickScaleView {
            getNavigation().gotoFlashLight()
        }

        // Both observers use viewLifecycleOwner, so the labels update only while the view exists;
        // the next prayer's two parts are joined with a space.
        PrayerTimeSDK.getNextPrayerTimes().observe(viewLifecycleOwner) {
            tvArs.text = "${it.first} ${it.second}"
        }
        PrayerTimeSDK.getDiffTimeToNextPrayer().observe(viewLifecycleOwner) {
            tvTimeLeft.text = it
        }

        // Falls back to an empty label when no location data or address is available.
        tvCurrentLocation.text = Constant.localData?.address?.getAddressLine(0)?.let { getAreaFromAddress(it) } ?: ""
        // A missing distance is shown as 0 through the distance_from_mecca format string.
        tvDistance.text = String.format(resources.getString(R.string.distance_from_mecca), (Constant.localData?.distance ?: 0f).MetersToKm())
    }
}

// Event Update Location Data

fun QuiblaFinderFragment.onUpdateLocationData(location: LocationData?) {
    // A null location leaves the compass unchanged.
    location?.let {
        val lon = location.longitude
        val lat = location.latitude


        val qibla = QiblaMath.calculateQibla(lat,lon)


        // Negative bearings are shifted into the 0 to 360 range: -45 becomes 315, while 120 stays
        // 120.
        val value = if (qibla < 0) {
            qibla + 360
        } else {
            qibla
        }

        binding.compassDrawer.setQiblaValue(value.toFloat())
    }
}

fun QuiblaFinderFragment.initLocation() {
    // Nothing happens without location permission.
    if (LocationUtils.checkHasPermissionLocation(requireContext())) {
        LocationUtils.getLastLocation(
            requireContext().applicationContext, isMock = false, onSuccess = {
                try {
                    // Latitude
                    val lat = it.latitude
                    val lngFraction = Math.round(lat * 1000.0) / 1000 % 1
                    // Longitude
                    val lon = it.longitude
                    val latFraction = Math.round(lon * 1000.0) / 1000 % 1

                    // Magnetic declination correction
                    val declination = CompassHelper.calculateMagneticDeclination(it.latitude, it.longitude, it.altitude)
                    // The declination is persisted through MMKVKey rather than applied here.
                    MMKVKey.setMagneticDeli(declination)
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }, onError = {
                try {
                    // A failed location read sends the user to the system location settings.
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (exception: Exception) {
                }
            }
        )
    }
}
