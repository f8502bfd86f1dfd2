/*
 * Adds extension functions to the Qibla theme preview fragment. initOnClick wires back handling,
 * the apply button and the prayer-time observers, and fills in the stored location and distance
 * text. onUpdateLocationData turns a location into a Qibla bearing for compassDrawer. initLocation
 * stores the magnetic declination of the last known location, and its second callback opens the
 * location settings.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla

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
import com.ralretia.vn.compass.ui.qibla.QiblaMath
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.extension.setPreventDoubleClickScaleView
import com.ralretia.vn.compass.utils.location.LocationUtils
import magnetic.WorldMagneticModel as CompassHelper
import com.ralretia.vn.compass.utils.view.setPreventDoubleClick
import java.io.IOException
import kotlin.math.roundToLong

fun PreviewThemeCompassQiblaFragment.initOnClick() = binding.run {
    // The callback is tied to viewLifecycleOwner and enabled from the start. System back and
    // btnBack both pop to homeNewFragment and keep it on the stack, because inclusive is false.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        findNavController().popBackStack(R.id.homeNewFragment, false)
    }

    btnBack.setPreventDoubleClickScaleView { findNavController().popBackStack(R.id.homeNewFragment, false) }
    btnLocation.setPreventDoubleClickScaleView {
    }
    btnFlash.setPreventDoubleClickScaleView {
    }

    binding.layoutApply.setPreventDoubleClick {
        // The Qibla theme id is saved to MMKV before navigating to the success screen.
        MMKVKey.saveIdThemeQibla(navArgs.modelCompass.id)
        getNavigation().navToSuccess(navArgs.modelCompass)
    }


    PrayerTimeSDK.nextPrayerTimes.observe(viewLifecycleOwner) {
        // Shows both values of the pair, separated by a space.
        binding.tvArs.text = "${it.first} ${it.second}"

    }
    PrayerTimeSDK.diffTimeToNextPrayer.observe(viewLifecycleOwner) {
        binding.tvTimeLeft.text = it
    }
    // The text is empty when there is no stored location data or address.
    binding.tvCurrentLocation.setText(
        Constant.localData?.address?.getAddressLine(0)?.getAreaFromAddress() ?: ""
    )
    // A missing distance counts as 0f before it goes through MetersToKm and is formatted into
    // distance_from_mecca.
    binding.tvDistance.setText(
        String.format(
            resources.getString(R.string.distance_from_mecca),
            (Constant.localData?.distance ?: 0f).MetersToKm()
        )
    )
}

fun PreviewThemeCompassQiblaFragment.onUpdateLocationData(locationData: LocationData?) {

    // A null location leaves the compass unchanged.
    locationData?.let {
        val longitude = locationData.longitude
        val latitude = locationData.latitude


        var value = QiblaMath.calculateQibla(latitude, longitude)
        // A negative bearing is moved into the positive range, so -45 becomes 315.
        if (value < 0) value += 360
        binding.compassDrawer.setQiblaValue(value.toFloat())

    }

}

fun PreviewThemeCompassQiblaFragment.initLocation() {
    // Without location permission, nothing is fetched and no settings screen opens.
    if (LocationUtils.checkHasPermissionLocation(requireContext())) {
        LocationUtils.getLastLocation(requireContext().applicationContext, false, {
            try {
                val latitude = it.latitude
                val longitude = it.longitude
                val roundedLatitude = (latitude * 1000).roundToLong() / 1000 % 1
                val roundedLongitude = (longitude * 1000).roundToLong() / 1000 % 1

                // The declination uses latitude, longitude and altitude. Only an IOException is
                // caught and printed.
                val magnetic = CompassHelper.calculateMagneticDeclination(it.latitude, it.longitude, it.altitude)
                MMKVKey.setMagneticDeli(magnetic)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }, {
            try {
                // Any failure to start the settings activity is ignored.
                val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(i)
            } catch (ex: Exception) {
                // Ignore
            }
        })


    }

}
