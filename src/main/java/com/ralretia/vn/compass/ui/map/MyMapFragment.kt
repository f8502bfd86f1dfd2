/*
 * Shows a Google map centred on the device location, with its coordinates in degrees and decimal
 * minutes. setupListeners loads an ad and asks the child SupportMapFragment for the map.
 * onMapReady then stores the map, sets its controls and starts the permission flow:
 * checkLocationPermission, then requestLocationSetup, then configureMap on success or
 * onLocationDenied on failure. configureMap requests a location, and its callback moves the camera
 * and fills the latitude and longitude texts. Click listeners set in initData open the map-type
 * sheet, navigate to location info or pop the back stack.
 */
package com.ralretia.vn.compass.ui.map

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import ui.mapsheet.BaseMapSheet
import ui.mapsheet.MapTypeSheet
import views.setOnClickWithDebounce
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.ads.showNativeCollapsibleNewSDK
import com.ralretia.vn.compass.utils.extension.animateCameraTo
import com.ralretia.vn.compass.utils.extension.openAppSettings
import com.ralretia.vn.compass.utils.extension.requestLocationPermission
import com.ralretia.vn.compass.utils.extension.setDebouncedClickListener
import com.ralretia.vn.compass.utils.extension.showLocationPermissionDialog
import com.ralretia.vn.compass.utils.location.LocationUtils
import app.binding.LayoutMapBinding

class MyMapFragment : MyMapFragmentHiltBase<LayoutMapBinding, MapNavigator>(), OnMapReadyCallback {
    private val binding get() = getBinding()

    /**
     * Null until onMapReady runs, so every use goes through a safe call and an early click leaves
     * the map untouched.
     */
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private val viewModel: MyMapViewModel by viewModels()
    private val navigator: MapNavigator = MapNavigator(this)
    override fun getNavigator() = navigator
    override fun getScreenName(): String = "open_screen_7"

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_map
    }

    override fun initData() {

        setupClickListeners()
    }

    fun setupClickListeners(): Unit = with(binding) {
        imageViewMapStyle.setDebouncedClickListener {
            // The sheet receives the current map type under "map_type", or MAP_TYPE_NORMAL while
            // the map is not ready.
            val sheet = showBottomSheet(MapTypeSheet::class.java, bundleOf(
                "map_type" to (googleMap?.mapType ?: GoogleMap.MAP_TYPE_NORMAL)
            )) as MapTypeSheet
            sheet.setOnTypeSelectedListener { type ->
                googleMap?.mapType = type
            }
        }
        btnLocation.setOnClickWithDebounce {
            navigator.shouldHandleBackPress()
        }

        imageViewBack.setDebouncedClickListener {
            navigator.popBackStack()
        }

    }

    /**
     * Built on first access, and only if the fragment has a context then; the same Dialog serves
     * both permission prompts.
     */
    private val locationDialog: Dialog? by lazy {
        context?.let { Dialog(it) }
    }

    fun showBottomSheet(clazz: Class<*>, args: Bundle): BaseMapSheet<*> {
        // clazz needs a no-argument constructor and must be a BaseMapSheet subclass, or the cast
        // throws; its simple name becomes the fragment tag.
        val sheet = (clazz.newInstance() as BaseMapSheet<*>).apply { arguments = args }
        sheet.show(childFragmentManager, clazz.simpleName)
        return sheet
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.apply {
            uiSettings.apply {
                isCompassEnabled = true
                isMyLocationButtonEnabled = false
                isAllGesturesEnabled = true
                isZoomControlsEnabled = false
                isIndoorLevelPickerEnabled = true
                isMapToolbarEnabled = true
            }
        }

        // Check and request location permission
        checkLocationPermission()
    }

    /**
     * With permission already held the dialog is skipped; otherwise its OK button leads into the
     * same setup path.
     */
    private fun checkLocationPermission() {
        val context = requireContext()
        if (LocationUtils.hasLocationPermission(context)) {
            requestLocationSetup()
        } else {
            locationDialog?.showLocationPermissionDialog(
                onOk = { requestLocationSetup() }
            )
        }
    }

    private fun requestLocationSetup() {
        try {
            requestLocationPermission(
                onSuccess = { configureMap() },
                onFailure = ::onLocationDenied
            )
        } catch (e: Exception) {
        }
    }

    private fun configureMap() {
        googleMap?.isBuildingsEnabled = true
        binding.layoutContent.visibility = View.VISIBLE
        // isMyLocationEnabled needs granted location permission, so it is set only after this
        // recheck.
        if (LocationUtils.hasLocationPermission(requireContext())) {
            googleMap?.isMyLocationEnabled = true
        }
        googleMap?.isIndoorEnabled = true
        googleMap?.isTrafficEnabled = true

        val context = requireContext().applicationContext
        // The application context is passed, and the second callback opens the system location
        // settings.
        LocationUtils.requestLocation(context, onSuccess = { location ->
            updateLocationText(location)
        }) {
            openLocationSettings()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateLocationText(location: Location) {
        googleMap?.animateCameraTo(location.latitude, location.longitude, 18f)
        val currentLat = location.latitude
        val currentLong = location.longitude

        // toInt truncates toward zero, so the degrees keep the sign and the minutes come from the
        // absolute fractional part.
        val latDegrees = currentLat.toInt()
        val longDegrees = currentLong.toInt()


        // Minutes are rounded to three decimals: a latitude of -12.3456 gives -12 degrees and
        // 0.3456 × 60 = 20.736, shown as -12°20.736'.
        val latMinutes = Math.round(Math.abs(currentLat - latDegrees) * 60 * 1000) / 1000.0
        val longMinutes = Math.round(Math.abs(currentLong - longDegrees) * 60 * 1000) / 1000.0

        binding.textViewLat.text =
            "${getString(R.string.latitude)}: $latDegrees°$latMinutes\'"
        binding.textViewLong.text =
            "${getString(R.string.longtitude)}: $longDegrees°$longMinutes\'"

    }

    private fun openLocationSettings() {
        try {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {
        }
    }

    /**
     * Dismisses any prompt still showing, then reuses the same dialog to point to the app settings
     * screen.
     */
    private fun onLocationDenied() {
        locationDialog?.dismiss()
        locationDialog?.showLocationPermissionDialog(
            onOk = { openAppSettings() }
        )
    }

    /**
     * The map lookup happens here, so onMapReady and the whole location flow can start only after
     * this method runs.
     */
    override fun setupListeners() {
        showNativeCollapsibleNewSDK("ADMOB_NativeCollapsible_Home", binding.containerAds)
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        this.mapFragment = mapFragment
        mapFragment?.getMapAsync(this)
    }

}
