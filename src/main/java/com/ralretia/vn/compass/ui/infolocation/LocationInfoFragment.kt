/*
 * Shows the device's address, coordinates and altitude, and copies them to the clipboard. If
 * location permission is already granted, setup starts the permission request at once. Otherwise
 * it first shows a dialog whose OK starts the request. A granted request leads to fetchLocation,
 * which fills the views and stores the magnetic declination. A refusal reuses one Dialog to point
 * the user to app settings. A failed location request opens the system location settings.
 */
package com.ralretia.vn.compass.ui.infolocation

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ralretia.vn.compass.R
import app.core.AppPreferences
import com.ralretia.vn.compass.utils.ads.showNativeAd
import com.ralretia.vn.compass.utils.extension.openAppSettings
import com.ralretia.vn.compass.utils.extension.requestLocationPermission
import com.ralretia.vn.compass.utils.extension.setDebouncedClickListener
import com.ralretia.vn.compass.utils.extension.showLocationPermissionDialog
import com.ralretia.vn.compass.utils.location.LocationUtils
import app.binding.LayoutLocationBinding
import location.BaseLocationFragment
import app.location.LocationInfoHost
import magnetic.WorldMagneticModel as MagneticDeclination
import java.io.IOException

class LocationInfoFragment :
    BaseLocationFragment<LayoutLocationBinding, LocationInfoHost>(){
    private val binding get() = getBinding()
    /**
     * The dialog is created on first access and reused by every prompt. It stays null if the
     * fragment has no context at that moment.
     */
    private val locationDialog: Dialog? by lazy { context?.let { Dialog(it) } }
    private fun checkLocationPermission() {
        try {
            requestLocationPermission(
                onSuccess = { fetchLocation() },
                onFailure = {
                    locationDialog?.dismiss()
                    locationDialog?.let {
                        // The same instance is dismissed first, then shown again with an OK that
                        // opens app settings.
                        it.showLocationPermissionDialog(onOk = { openAppSettings() })
                    }
                }
            )
        } catch (e: Exception) {}
    }

    private fun fetchLocation() {
        // Coordinates and altitude are written straight into the views, while the address arrives
        // through its own callback, which is posted to the UI thread. A detached fragment skips
        // both. On failure the user is sent to the system location settings.
        LocationUtils.requestLocation(
            requireContext().applicationContext,
            useLocationManager = false,
            onSuccess = { location ->
                val context = context ?: return@requestLocation
                LocationUtils.fetchLocationName(
                    context, location.latitude, location.longitude,
                    locationName = { fullAddress ->
                        activity?.runOnUiThread { binding.textViewAddress.text = fullAddress }
                    }
                )
                try {
                    val (formattedLat, formattedLong) = LocationUtils.formatCoordinates(context, location.longitude, location.latitude)
                    binding.textViewLat.text = formattedLat
                    binding.textViewLong.text = formattedLong
                    binding.textViewAlt.text = LocationUtils.formatDistance(location.altitude)
                    // The world magnetic model gives the declination for this latitude, longitude
                    // and altitude, and the result is saved through AppPreferences.
                    val declination = MagneticDeclination.getDeclination(location.latitude, location.longitude, location.altitude)
                    AppPreferences.setMagneticDeclination(declination)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            },
            onFailure = { openLocationSettings() }
        )
    }

    private fun openLocationSettings() {
        try {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {}
    }

    private fun setupClickListeners() {
        binding.imageViewBack.setDebouncedClickListener { getNavigator().popBackStack()  }
        binding.textViewButton.setDebouncedClickListener {
            // Permission is checked again at click time. Without it, the dialog's OK restarts the
            // request flow instead of copying.
            if (LocationUtils.hasLocationPermission(requireContext())) {
                val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                // The text is built from what the views currently show: an address line followed
                // by Lat:, Long: and Alt: lines. It therefore copies whatever is displayed, even
                // before a fix arrives.
                val content = "${binding.textViewAddress.text}\nLat: ${binding.textViewLat.text}\nLong: ${binding.textViewLong.text}\nAlt: ${binding.textViewAlt.text}"
                clipboard?.setPrimaryClip(ClipData.newPlainText("", content))
                Toast.makeText(requireContext(), getString(R.string.copy_successful), Toast.LENGTH_SHORT).show()
            } else {
                locationDialog?.let {
                    it.showLocationPermissionDialog(onOk = { checkLocationPermission() })
                }
            }
        }
    }

    // ------------------- LIFECYCLE -------------------
    override fun getNavigator() = LocationInfoHost(this)
    override fun getLayoutId(): Int = R.layout.fragment_location_info
    override fun initData() {
        showNativeAd("ADMOB_Native_Location_Info",binding.layoutAds, R.layout.native_ads_layout_edit_medium)
        setupClickListeners()
    }

    override fun setupListeners() {
        Glide.with(this).load(R.drawable.img_bg_location_info).into(binding.ivLocation)

        // When permission is already granted, the request flow runs immediately, and its success
        // calls fetchLocation.
        if (LocationUtils.hasLocationPermission(requireContext())) {
            checkLocationPermission()
        } else {
            locationDialog?.let {
                it.showLocationPermissionDialog(onOk = { checkLocationPermission() })
            }
        }
    }
    override fun getScreenName(): String = "open_screen_6"
}
