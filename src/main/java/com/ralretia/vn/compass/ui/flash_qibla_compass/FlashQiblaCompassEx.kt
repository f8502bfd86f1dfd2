/*
 * Extension functions on FlashQiblaCompassFragment that wire back navigation and button handlers,
 * turn location updates into a Qibla bearing for the compass drawer, and store the magnetic
 * declination for the current position. The fragment's observersData calls initLocation and
 * initOnClick, and passes each value from its location observer to onUpdateLocationData.
 * initLocation writes the declination to MMKVKey.magneticDeli, which the fragment copies into a
 * field when it is constructed.
 */
package com.ralretia.vn.compass.ui.flash_qibla_compass

import android.content.Intent
import android.provider.Settings
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.demo.model.LocationData
import com.demo.prayertime.PrayerTimeSDK
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.qibla.QiblaMath
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.extension.setPreventDoubleClickScaleView
import com.ralretia.vn.compass.utils.location.LocationUtils
import magnetic.WorldMagneticModel as CompassHelper
import java.io.IOException

fun FlashQiblaCompassFragment.initOnClick() {
    val binding = binding

    // The system back press and btnBack both pop to homeNewFragment without removing it, so either
    // way out lands on the same screen; the callback is bound to viewLifecycleOwner and goes away
    // with the view.
    activity?.onBackPressedDispatcher?.addCallback(
        viewLifecycleOwner // LifecycleOwner
    ) {
        findNavController().popBackStack(R.id.homeNewFragment, false)
    }

    binding.btnBack.setPreventDoubleClickScaleView {
        findNavController().popBackStack(R.id.homeNewFragment, false)
    }


    binding.btnFlash.setPreventDoubleClickScaleView {
    }

    PrayerTimeSDK.nextPrayerTimes.observe(viewLifecycleOwner) { next ->
    }
    PrayerTimeSDK.diffTimeToNextPrayer.observe(viewLifecycleOwner) {
    }

}


fun FlashQiblaCompassFragment.onUpdateLocationData(location: LocationData?) {
    if (location != null) {
        location.apply {
            val calculateQibla = QiblaMath.calculateQibla(latitude, longitude)
            // A negative bearing is shifted by 360 so the drawer gets a positive angle, e.g. -45
            // becomes 315 while 120 stays 120.
            binding.compassDrawer.setQiblaValue((if (calculateQibla < 0) 360 + calculateQibla else calculateQibla).toFloat())
        }
    }
}


fun FlashQiblaCompassFragment.initLocation() {
    // Nothing happens without location permission; with it, the first lambda handles the location
    // and the trailing one opens the system location settings, ignoring any failure to launch
    // them.
    if (LocationUtils.checkHasPermissionLocation(requireContext())) {
        //Get location
        LocationUtils.getLastLocation(requireContext().applicationContext, false, { location ->
            try {
                val latitude = location.latitude
                val longitude = location.longitude
                val latitude1 = Math.round(latitude * 1000) / 1000.toLong() % 1
                val longitude1 = Math.round(longitude * 1000) / 1000.toLong() % 1
                // Magnetic declination at the current position


                val magneticDeclination = CompassHelper.calculateMagneticDeclination(location.latitude,
                    location.longitude, location.altitude)
                // Persisted through MMKVKey so later reads, such as the fragment's
                // mmagneticDeclination, can use it.
                MMKVKey.magneticDeli = magneticDeclination.toFloat()

            } catch (e: IOException) {
                e.printStackTrace()
            }

        }) {
            try {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } catch (ex: Exception) {

            }
        }
    }
}
