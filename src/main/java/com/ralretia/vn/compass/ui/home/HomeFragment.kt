/*
 * Runs the home compass screen. It registers itself as a CompassSensorManager listener, and each
 * orientation callback updates the drawing views, the heading and direction text, and the rotated
 * compass image. Location goes from a permission request through LocationUtils into an address
 * label and a WorldMagneticModel declination. That declination is saved in AppPreferences and
 * added to every later azimuth. setupListeners wires ads, clicks, sensors, an initial location
 * fetch and a remote-config dialog; onStart/onStop start and stop the sensor manager, and onResume
 * refreshes visibility and the chosen theme.
 */
package com.ralretia.vn.compass.ui.home

import android.animation.Animator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.android.fullhd.adssdk.AdsSDK
import com.android.hdteam.backup_transfer.BackupTransferUtils
import com.android.hdteam.backup_transfer.callback.BackupTransferListener
import com.bumptech.glide.Glide
import com.example.iaplibrary.IapConnectorV2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.dialog.DialogIap
import com.ralretia.vn.compass.utils.ads.preloadInterstitial
import com.ralretia.vn.compass.utils.ads.showNativeAd
import com.ralretia.vn.compass.utils.ads.showNativeCollapsibleNewSDK
import com.ralretia.vn.compass.utils.extension.requestLocationPermission
import com.ralretia.vn.compass.utils.extension.openAppSettings
import com.ralretia.vn.compass.utils.extension.setDebouncedClickListener
import com.ralretia.vn.compass.utils.extension.showLocationPermissionDialog
import com.ralretia.vn.compass.utils.location.LocationUtils
import abtest.AbTestFlags
import app.core.AppPreferences
import app.core.showRateDialog
import com.ralretia.vn.compass.databinding.FragmentHomeModifyBinding
import views.setOnClickWithDebounce
import magnetic.WorldMagneticModel
import sensor.CompassSensorManager
import sensor.SensorSupport
import unnamed.EventLogger
import java.io.IOException

class HomeFragment : HomeFragmentHiltBase<FragmentHomeModifyBinding, HomeNavigator>(),
    CompassSensorManager.SensorListener {
    private val binding get() = getBinding()
    companion object {
        // These fields live in the companion object, so their values outlive any single fragment
        // instance; magneticText is overwritten on every orientation callback.
        private var magneticText = ""
        private var swValueText = ""
        private var trueHeadingText = ""
        private var numberText = ""
    }

    private val viewModel: HomeViewModel by viewModels()

    private var orientationListener: CompassSensorManager? = null
    /**
     * Wall-clock millis of the last vibration, read and written only by performHaptic to throttle
     * feedback.
     */
    private var lastHapticTime: Long = 0
    /**
     * True means the next back press is swallowed instead of exiting; shouldSkipBackPress flips it
     * and restores it after 2 seconds.
     */
    private var isFirstBackPress = true
    /**
     * Declination-adjusted heading truncated to Int but not wrapped into 0..360, so it can be
     * negative or above 360.
     */
    private var azimuth = 0
    /**
     * The wrapped heading shown in textViewNumber.
     */
    private var normalizedHeading: Int = 0
    /**
     * Lazy and evaluated once, so if the fragment is detached on first access the value stays null
     * and every later dialog call is skipped.
     */
    private val permissionDialog by lazy { context?.let { Dialog(it) } }
    private val navigator: HomeNavigator = HomeNavigator(this)
    override fun getNavigator() = navigator
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_modify
    }

    /**
     * Starts from the stored preference and is updated by onLocationReceived, but the heading math
     * in onOrientationChanged reads the preference directly rather than this field.
     */
    private var declination = AppPreferences.getMagneticDeclination()

    /**
     * Stores the value as the drawer's declination and colours tvUt by threshold: below 100 white,
     * 100 up to 200 yellow, 200 and above red; for example 150 gives yellow and 200 gives red.
     */
    override fun onDeclinationChanged(intensity: Float) {
        binding.compassDrawer.sensorValue?.declination = intensity
        if (intensity >= 100f && intensity < 200f) {
            binding.tvUt.setTextColor(Color.YELLOW)
        } else if (intensity >= 200f) {
            binding.tvUt.setTextColor(Color.RED)
        } else {
            binding.tvUt.setTextColor(Color.WHITE)
        }
    }

    fun setupClickListeners() {
        // Computed once when listeners are set up, so the crown icon shows only if the user is not
        // premium and the loaded product list already contains "id_lifetime" at that moment.
        binding.icKingIAP.visibility = if (!AdsSDK.isPremium && IapConnectorV2.allProductModel.any { it.productId == "id_lifetime" }) View.VISIBLE else View.GONE
        binding.icTym.visibility = if(!AppPreferences.shouldShowRateApp()) View.GONE else View.VISIBLE
        binding.icTym.setOnClickWithDebounce {
            activity?.showRateDialog(viewLifecycleOwner.lifecycle)
        }

        binding.icKingIAP.setOnClickWithDebounce {
            // The null check keeps requireActivity from throwing when the click arrives after
            // detachment.
            if (activity != null) {
                DialogIap(requireActivity(), lifecycle).show()
            }
        }

        binding.ivBack.setOnClickWithDebounce { navigator.openSettings() }
        binding.imageViewMap.setDebouncedClickListener {
            navigator.openMyMapWithAd()
        }

        binding.imageViewChangeCompass.setDebouncedClickListener {
            navigator.openChooseThemeWithAd()
        }

        binding.imageViewLocation.setDebouncedClickListener {
            navigator.openLocationInfoWithAd()
        }

        binding.ivFlash.setDebouncedClickListener {
            navigator.openFlashCompassWithAd()
        }

        // Only asks for permission when it is missing; with permission already granted this click
        // does nothing.
        binding.layoutTrueHeading.setOnClickWithDebounce {
            if (!LocationUtils.hasLocationPermission(requireContext())) {
                requestLocationPermission()
            }
        }
    }

    /**
     * Duration 0 makes the image jump to the target angle instead of animating, and the listener's
     * callbacks are all empty. Callers pass the negated raw sensor azimuth, so a heading of 90
     * turns the image to -90.
     */
    private fun rotateCompass(newHeading: Float) {
        binding.imageCompassNew.animate()?.rotation(newHeading)?.setDuration(0)
            ?.setInterpolator(LinearInterpolator())?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })?.start()
    }

    /**
     * Opened when the location fetch in requestLocation fails; any exception, such as no activity
     * handling the intent, is swallowed.
     */
    private fun openLocationSettings() {
        try {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {
            // Ignore when the settings screen cannot be opened
        }
    }

    private fun showLocationRationale() {
        // Dismissing first keeps a second rationale from stacking on one already showing; the
        // dialog's action leads to the app's settings page.
        permissionDialog?.dismiss()
        permissionDialog?.showLocationPermissionDialog({
            openPermissionSettings()
        })
    }

    private fun openPermissionSettings() {
        openAppSettings()
    }
    private fun requestLocation() {
        val context = requireContext().applicationContext
        // A successful fix goes to onLocationReceived, and a failure sends the user to the system
        // location settings.
        LocationUtils.requestLocation(
            context,
            useLocationManager = false,
            onSuccess = { location ->
                onLocationReceived(location)
            },
            onFailure = {
                openLocationSettings()
            }
        )
    }

    /**
     * Returns before computing declination if the fragment has no context. The address lookup
     * reports through its callback, while the declination is computed here and saved to both the
     * field and preferences. The location flag is then set and visibility refreshed; an
     * IOException skips all of that.
     */
    private fun onLocationReceived(location: Location) {
        LocationUtils.fetchLocationName(
            context ?: return,
            location.latitude,
            location.longitude
        ) { locationName ->
            showAddress(locationName)
        }

        try {
            val declination = WorldMagneticModel.calculateDeclination(
                location.latitude,
                location.longitude,
                location.altitude
            )

            this.declination = declination
            AppPreferences.setMagneticDeclination(declination)

            AppPreferences.setLocationServiceEnabled(true)
            updateSensorVisibility()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun showAddress(locationName: String) {
        binding.textViewGetLocation.text = locationName
    }

    /**
     * Inside this member, the call with named lambdas resolves to the extension
     * requestLocationPermission, because the member takes no parameters. A grant leads to
     * requestLocation, a refusal shows the rationale, and any thrown exception is dropped.
     */
    fun requestLocationPermission() {
        try {
            requestLocationPermission(
                onSuccess = {
                    requestLocation()
                },
                onFailure = {
                    showLocationRationale()
                }
            )
        } catch (_: Exception) {
        }
    }

    override fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float) {
        val compassDrawer = binding.compassDrawer
        // Truncation decides the trigger: 60.4 gives 60 and fires, 59.9 gives 59 and does not; -30
        // also fires since the remainder is 0. performHaptic then throttles repeats.
        if (azimuth.toInt()  % 30 == 0) {
            performHaptic()
        }


        compassDrawer.invalidate()
        compassDrawer.sensorValue.setOrientation(azimuth, pitch, roll)
        binding.accelerometerView.sensorValue?.setOrientation(azimuth, pitch, roll)

        // Adds the stored declination to the raw azimuth and truncates toward zero. With
        // declination -7.5 and azimuth 3.2 the sum -4.3 becomes -4 and wraps to 356; with 2 and
        // 359 it becomes 361 and wraps to 1; exactly 360 stays 360. The compass image is still
        // rotated by the unadjusted azimuth.
        var tempAzi =
            (AppPreferences.getMagneticDeclination() + azimuth).toInt()
        this.azimuth = tempAzi

        if (tempAzi < 0) {
            tempAzi += 360
        } else if (tempAzi > 360) {
            tempAzi -= 360
        }

        normalizedHeading = tempAzi
        binding.textViewNumber.text = "$normalizedHeading°"

        // getSW_Value is read three times: index 0 feeds the big number and index 1 both direction
        // labels.
        binding.textViewBigNumber.text = compassDrawer.getSW_Value()[0]
        binding.textViewSW.text = compassDrawer.getSW_Value()[1]
        binding.textViewBigSW.text = compassDrawer.getSW_Value()[1]

        // Update magnetic intensity
        binding.tvUt.text = compassDrawer.magneticValue
        magneticText = compassDrawer.magneticValue
        // Tilt labels come from the accelerometer view's angles, index 0 as X and index 1 as Y.
        binding.tvX.text = "X-${binding.accelerometerView.angles()[0]}°"
        binding.tvY.text = "Y-${binding.accelerometerView.angles()[1]}°"

        // Animate compass rotation to the new azimuth
        rotateCompass(-azimuth)
    }


    /**
     * Skips when detached. layoutTrueHeading follows the magnetic preference, and the title,
     * number and direction text follow location permission. textViewPermission is the inverse and
     * shows only when permission is missing.
     */
    private fun updateSensorVisibility() {
        if (activity == null) return
        val isCompassEnabled = AppPreferences.isMagneticEnabled()
        val isHaveUniId = LocationUtils.hasLocationPermission(requireContext())

        // Update UI based on sensor availability and preferences
        binding.layoutTrueHeading.visibility = if (isCompassEnabled) View.VISIBLE else View.GONE
        binding.tvTitleTrueHeading.visibility = if (isHaveUniId) View.VISIBLE else View.GONE
        binding.textViewPermission.visibility =
            if (!LocationUtils.hasLocationPermission(
                    requireContext()
                )
            ) View.VISIBLE else View.GONE
        binding.textViewNumber.visibility = if (isHaveUniId) View.VISIBLE else View.GONE
        binding.textViewSW.visibility = if (isHaveUniId) View.VISIBLE else View.GONE

    }


    override fun initData() {
        // Marks in preferences that the first open has completed.
        AppPreferences.setFirstOpenDone()
    }

    /**
     * With permission the request goes straight through and succeeds into requestLocation; without
     * it the rationale dialog is shown first and its action starts the request.
     */
    private fun checkLocationOrPrompt() {
        val hasPermission = LocationUtils.hasLocationPermission(requireContext())

        if (hasPermission) {
            requestLocationPermission()
        } else {
            permissionDialog?.showLocationPermissionDialog({
                requestLocationPermission()
            })
        }
    }

    override fun setupListeners() {
        // The tracking event is logged whenever the flag has any value, true or false; a null flag
        // logs nothing.
        if (AbTestFlags.abTestNativeAdFlag() != null) {
            Firebase.analytics.logEvent("valid_ab_tracking_collapsible_native", Bundle())
        }

        if (AbTestFlags.abTestNativeAdFlag() == true) {
            showNativeCollapsibleNewSDK(
                "ADMOB_NativeCollapsible_Home",
                binding.layoutAds
            )
        } else {
            // When the flag is false or null, the ad container is fixed at 100sdp before the
            // standard native ad loads into it.
            val params = binding.layoutAds.layoutParams as ViewGroup.LayoutParams
            params.height = requireContext().resources.getDimensionPixelSize(R.dimen._100sdp)
            binding.layoutAds.layoutParams = params
            showNativeAd(
                "ADMOD_Native_Home_New",
                binding.layoutAds,
                R.layout.layout_native_onboarding_100
            )
        }

        setupClickListeners()
        // The sensor manager is created only when both accelerometer and magnetic sensor exist.
        // Otherwise the error dialog shows and orientationListener stays null, so onStart and
        // onStop do nothing with it.
        if (hasSensors()) {
            orientationListener = CompassSensorManager(requireContext()).apply {
                registerListener(this@HomeFragment)
            }
        } else {
            showSensorErrorDialog()
        }

        // Fetches once at setup only if permission is already granted, without prompting; success
        // goes to onLocationUpdated.
        if (LocationUtils.hasLocationPermission(requireContext())) {
            val context = requireContext().applicationContext
            LocationUtils.requestLocation(
                context = context,
                useLocationManager = false,
                onSuccess = { location ->
                    onLocationUpdated(location)
                },
                onFailure = {
                    openLocationSettingsFallback()
                }
            )
        }

        binding.textViewGetLocation.setDebouncedClickListener {
            checkLocationOrPrompt()
        }

        onPostSetup()
        showBackupTransferDialog()
    }

    private fun onPostSetup() {

    }

    /**
     * The first press returns true so the caller skips it, and a main-looper post re-arms the flag
     * after 2000 ms. A second press within that window calls System.exit(0), which ends the
     * process, so the false return is not reached in practice.
     */
    override fun shouldSkipBackPress(): Boolean {
        return if (isFirstBackPress) {
            isFirstBackPress = false
            Handler(Looper.getMainLooper()).postDelayed({
                isFirstBackPress = true
            }, 2000L)
            true
        } else {
            System.exit(0)
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading the interstitial for this placement key when the fragment is created,
        // ahead of any later show.
        preloadInterstitial("Admob_OpenApp_AppResume")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, since permission or the magnetic preference may have changed
        // while the screen was away.
        updateSensorVisibility()

        AppPreferences.getSelectedTheme(requireContext())?.let { model ->
            // Update the UI based on the selected compass theme
            if (model.imageCOmpass == R.drawable.compass3) {
                binding.compassDrawer.visibility = View.VISIBLE
                binding.imageCompassNew.visibility = View.INVISIBLE
                binding.imageAzi.visibility = View.INVISIBLE
            } else {
                binding.compassDrawer.visibility = View.INVISIBLE
                Glide.with(this).load(model.imageCOmpass).into(binding.imageCompassNew)
                Glide.with(this).load(model.imageAzimuth).into(binding.imageAzi)
            }
        }
    }

    override fun onStart() {
        // The sensor manager runs only between onStart and onStop, so orientation callbacks stop
        // while the screen is not visible.
        orientationListener?.start()
        super.onStart()
    }

    override fun onStop() {
        orientationListener?.stop()
        super.onStop()
    }

    /**
     * Both the accelerometer and the magnetic sensor are required; either missing counts as
     * unsupported.
     */
    private fun hasSensors(): Boolean {
        return SensorSupport.hasAccelerometer(requireContext()) && SensorSupport.hasMagneticSensor(
            requireContext()
        )
    }

    /**
     * Unlike onLocationReceived, this saves the declination only to preferences. It leaves the
     * field, the location-service flag and sensor visibility unchanged, and posts the address
     * through runOnUiThread.
     */
    private fun onLocationUpdated(location: Location) {
        LocationUtils.fetchLocationName(
            context ?: return,
            location.latitude,
            location.longitude
        ) { locationName ->
            showAddressOnUi(locationName)
        }

        try {
            val declination = WorldMagneticModel.calculateDeclination(
                location.latitude,
                location.longitude,
                location.altitude
            )
            AppPreferences.setMagneticDeclination(declination)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun showAddressOnUi(locationName: String) {
        activity?.runOnUiThread {
            setAddressText(locationName)
        }
    }

    private fun setAddressText(locationName: String) {
        binding.textViewGetLocation.text = locationName
    }

    // Vibrates at most once every 300 ms
    fun performHaptic() {
        // With the last vibration at 1000 ms, a call at 1250 is skipped and one at 1301 vibrates.
        // FLAG_IGNORE_GLOBAL_SETTING asks for feedback even when system haptics are off.
        if (System.currentTimeMillis() > lastHapticTime + 300) {
            binding.accelerometerView.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            lastHapticTime = System.currentTimeMillis()
        }
    }

    /**
     * Failure path for the setup-time fetch; exceptions from starting the settings screen are
     * swallowed.
     */
    private fun openLocationSettingsFallback() {
        try {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {
            // Ignore when the settings screen cannot be opened
        }
    }

    private fun showSensorErrorDialog() {
        // The dialog has a title and message but no buttons.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.error_an_error_occurred))
            .setMessage(getString(R.string.the_device_does_not_support_magnetic_field_sensor_for_compass_please_restart_your_device_and_try_again))
            .show()
    }

    private fun showBackupTransferDialog() {
        // runCatching drops any exception thrown while reading remote config or building the call.
        // The listener logs show and click events and sends library errors to Crashlytics; the
        // nullable context is passed as is.
        runCatching {
            val backupTransferConfigData =
                Firebase.remoteConfig.getString("key_backup_transfer_config")

            val backupTransferMustOpenNow =
                Firebase.remoteConfig.getBoolean("key_backup_transfer_enable")
            val listener = object : BackupTransferListener {
                override fun onShowDialog(dialog: Dialog?, view: View?) {
                    EventLogger.instance.logEvent("backup_transfer_show")
                }

                override fun onClickActionButton(dialog: Dialog?, view: View?) {
                    EventLogger.instance.logEvent("backup_transfer_click")
                }

                override fun onDismissDialog(alertDialog: Dialog?, root: View?) {}

                override fun onError(e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)

                }

            }

            BackupTransferUtils.showDialogTransfer(
                context = context,
                isDirectShow = false,
                jsonData = backupTransferConfigData,
                mustOpenNow = backupTransferMustOpenNow,
                lifecycle = viewLifecycleOwner.lifecycle,
                listener = listener
            )
        }
    }
    /**
     * Returns the fixed name this screen reports to the base class.
     */
    override fun getScreenName(): String {
        return "open_screen_4"
    }
}
