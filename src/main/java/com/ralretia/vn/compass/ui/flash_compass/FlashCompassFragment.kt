/*
 * Drives a screen that combines a compass with a flashlight and an SOS sound. Sensor callbacks
 * from CompassSensorManager reach onSensorChanged, which updates the drawn compass, the
 * accelerometer view, the text readouts and a rotated compass image, using a declination stored in
 * AppPreferences. Flash state lives in two places: the flashOn, flashType and flashMode fields,
 * and the activated state of ivOnOffFlash. Mode taps and the SOS button go through
 * startSosSequence, which stops the pattern and restarts it 400 ms later on restartHandler. When
 * location is permitted, it is turned into a place name and a declination that later sensor
 * updates use.
 */
package com.ralretia.vn.compass.ui.flash_compass

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.Glide
import com.ralretia.vn.compass.ItemEpoxyFlashModeBindingModel_
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.ads.showNativeCollapsibleNewSDK
import com.ralretia.vn.compass.utils.extension.showLocationPermissionDialog
import com.ralretia.vn.compass.utils.extension.openAppSettings
import com.ralretia.vn.compass.utils.extension.requestLocationPermission
import com.ralretia.vn.compass.utils.extension.setDebouncedClickListener
import com.ralretia.vn.compass.utils.location.LocationUtils
import app.binding.ActivityCompassBaseBinding
import app.core.AppPreferences
import app.flash.FlashController
import sensor.CompassSensorManager
import magnetic.WorldMagneticModel as MagneticDeclination
import sensor.PermissionUtils
import views.setOnClickWithDebounce
import java.io.IOException

/**
 * Receives sensor events as its own CompassSensorManager listener, added in onViewReady when
 * sensor access is present.
 */
class FlashCompassFragment : FlashCompassHiltFragment<ActivityCompassBaseBinding, FlashCompassClickHandler>(),
    CompassSensorManager.SensorListener {
    private val binding get() = getBinding()
    /**
     * Desired flash state used by updateFlashState; it can differ from ivOnOffFlash.isActivated,
     * which the on/off button toggles directly and onPause clears without touching this field.
     */
    private var flashOn = false
    /**
     * Null when hasSensors returned false or before onViewReady runs; onStart and onStop then skip
     * register and unregister.
     */
    private var sensorController: CompassSensorManager? = null

    // Anti-spam
    private var lastHapticTime = 0L
    /**
     * Declination-corrected reading truncated to Int; heading is the same value wrapped back
     * toward the 0..360 range.
     */
    private var azimuth = 0
    private var heading = 0

    /**
     * Set on the first back press and cleared 2000 ms later; a second press inside that window
     * ends the process.
     */
    private var backPressed=false
    override fun getLayoutId(): Int = R.layout.fragment_flash_compass
    private val navigator: FlashCompassClickHandler = FlashCompassClickHandler(this)
    override fun getNavigator() = navigator

    override fun getScreenName(): String = "open_screen_14"
    private val viewModel: FlashCompassViewModel by viewModels()
    private var flashType = 3
    private var flashMode = FlashMode.Type1
    override fun initData() {

    }

    /**
     * Returns true on the first press so the back action is skipped, and schedules the flag reset
     * on the main looper; a second press within 2 s calls System.exit(0) before returning.
     */
    override fun shouldSkipBackPress(): Boolean {
        if (backPressed) {
            System.exit(0)   // exit app
            return false               // không chặn back
        } else {
            backPressed = true
            Handler(Looper.getMainLooper()).postDelayed({
                backPressed = false
            }, 2000)
            return true
        }
    }

    override fun onDestroy() {
        // Reading the lazy mediaPlayer here creates it if it was never used, then releases it.
        mediaPlayer.release()

        super.onDestroy()
    }

    /**
     * Null if the lazy is first read while the fragment has no context; callers use ?. so the
     * permission dialog is then not shown.
     */
    private val dialogLoading: Dialog? by lazy { context?.let { Dialog(it) } }

    private val epoxyFlashMode by lazy {
        object : EpoxyController() {
            override fun buildModels() {

                // SOS is left out of the grid and is chosen through btnSOS instead, so after SOS
                // is picked no grid item is checked. Labels are the 1-based position, e.g. the
                // first remaining mode shows "1".
                FlashMode.entries.filter { it != FlashMode.TypeSOS }
                    .forEachIndexed { index, e ->
                        val actualIndex = index + 1;
                        val isLastItem = e == FlashMode.entries.last()
                        ItemEpoxyFlashModeBindingModel_().id(index).numberMode("$actualIndex")
                            .isChecked(flashMode == e).isFistItem(index == 0)
                            .isEndItem(isLastItem).onClickItem { _ ->
                                setFlashType(e.typeFlash)
                                flashMode = e
                                // This flip of flashOn is replaced 400 ms later, because
                                // startSosSequence ends by setting flashOn to true and calling
                                // updateFlashState; if a restart is already pending, that call
                                // returns without scheduling another.
                                setFlashOn(!isFlashOn())
                                startSosSequence()
                                // Rebuilding the models moves the check mark to the tapped mode,
                                // and the SOS button is deactivated and its sound paused because a
                                // grid mode now replaces SOS.
                                requestModelBuild()
                                binding.btnSOS.isActivated = false
                                if (mediaPlayer.isPlaying) {
                                    mediaPlayer.pause()
                                }
                            }.addTo(this)
                    }
            }
        }
    }
    private var sosStarted = false
    private val restartHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private var magneticDeclination = AppPreferences.getMagneticDeclination()

    private fun startSosSequence() {
        // A call made while a restart is pending returns at once; onPause resets this flag when it
        // cancels the handler.
        if (sosStarted) return
        sosStarted = true
        // TẮT TOÀN BỘ FLASH
        FlashController.create(requireContext(), flashType) { }.stopPattern()
        // ĐỢI 400ms → BẬT LẠI FLASH
        restartHandler.postDelayed({
            // Runs on the main looper after 400 ms, turns the flash on with the current flashType
            // and clears the guard so the next sequence can start.
            setFlashOn(true)
            updateFlashState()
            sosStarted = false
        }, 400)
    }

    private fun playSound() {
        // Exceptions from start are caught so a failing start does not end the click handler.
        try {
            mediaPlayer.start()
        } catch (e: Exception) {
            "playMedia: ${e.message}"
        }
    }

    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer.create(
            requireContext(), R.raw.sound_sos
        ).apply {
            // Looping keeps the SOS sound playing until pause is called in onPause, on a grid mode
            // tap or when the flash button is turned off.
            isLooping = true
            setOnErrorListener { mp, what, extra ->
                "errr $what"
                // Returning false from the error listener makes MediaPlayer go on to call its
                // completion listener, as the Android API defines.
                false
            }
        }
    }

    /**
     * Mirrors flashOn into the button's activated state and starts or stops the pattern for the
     * current flashType through FlashController.create.
     */
    private fun updateFlashState() {
        if (flashOn) {
            binding.ivOnOffFlash.isActivated = true
            FlashController.create(requireContext(), flashType) { }.startPattern()
        } else {
            binding.ivOnOffFlash.isActivated = false
            FlashController.create(requireContext(), flashType) { }.stopPattern()
        }
    }

    fun setFlashType(type: Int) {
        flashType = type
    }

    private fun refreshLocation() {
        // Returns early while detached, since requireContext would throw.
        if (activity == null) {
            return
        }
        AppPreferences.isMagneticEnabled()
        LocationUtils.hasLocationPermission(requireContext())
    }

    fun setFlashOn(boolean: Boolean) {
        flashOn = boolean
    }

    fun isFlashOn(): Boolean {
        return flashOn
    }

    fun setupBackButton() {
        binding.ivBack.apply {
            setOnClickWithDebounce { navigator.popBackStack() }
        }
    }

    private fun showSensorError() {
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.error_an_error_occurred))
            .setMessage(getString(R.string.the_device_does_not_support_magnetic_field_sensor_for_compass_please_restart_your_device_and_try_again))
            .show()
    }

    override fun onPause() {
        super.onPause()
        // Cancels any pending 400 ms restart so the flash is not switched back on while paused,
        // and resets sosStarted so the next sequence is not blocked. flashOn itself keeps its
        // value.
        restartHandler.removeCallbacksAndMessages(null)
        sosStarted = false
        mediaPlayer.pause()
        FlashController.create(requireContext(), flashType) { }.stopPattern()
        binding.ivOnOffFlash.isActivated = false
    }

    override fun onResume() {
        super.onResume()
        refreshLocation()
        // The saved theme decides which compass is shown: compass3 uses the drawn compassDrawer
        // view, and any other theme loads its compass and azimuth images with Glide. With no saved
        // theme the method returns and the views keep their layout state.
        val item = AppPreferences.getSelectedTheme(requireContext())

        if (item == null) return

        if (item.imageCOmpass == R.drawable.compass3) {
            binding.compassDrawer.visibility = View.VISIBLE
            binding.imageCompassNew.visibility = View.INVISIBLE
            binding.imageAzi.visibility = View.INVISIBLE
        } else {
            binding.compassDrawer.visibility = View.INVISIBLE
            Glide.with(this).load(item.imageCOmpass).into(binding.imageCompassNew)
            Glide.with(this).load(item.imageAzimuth).into(binding.imageAzi)
            "onResume: $item "
        }
        binding.imageCompassNew.requestLayout()
    }

    // --------------------------------------------------------------------------------------------------------------------
    //                                                     Add sensor controller
    // --------------------------------------------------------------------------------------------------------------------

    override fun onStart() {
        // The ?. call skips registration when no controller was created.
        sensorController?.register()
        super.onStart()
    }

    override fun onStop() {
        sensorController?.unregister()
        super.onStop()
    }

    fun performHaptic() {
        val now = System.currentTimeMillis()
        // Fires at most once per 300 ms; FLAG_IGNORE_GLOBAL_SETTING asks the view to give feedback
        // even when the system touch-feedback setting is off.
        if (now > lastHapticTime + 300) {   // 300ms chống spam
            binding.accelerometerView.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            lastHapticTime = now
        }
    }

    private fun hasSensors(): Boolean = PermissionUtils.hasSensorAccess(requireContext()) && PermissionUtils.hasMagneticAccess(requireContext())

    override fun onMagneticFieldChanged(value: Float) {
        binding.compassDrawer.sensorValue?.setMagneticField(value)
    }

    // Khi sensor đổi giá trị → gọi hàm này
    override fun onSensorChanged(x: Float, y: Float, z: Float) {
        // This local binding shadows the fragment property and refers to compassDrawer;
        // this.binding is used below for the fragment's own views.
        val binding = binding.compassDrawer
        // Vibrates when the truncated x is a multiple of 30: 90.7 becomes 90 and triggers, while
        // 91.2 does not. performHaptic throttles the bursts that occur while x stays within that
        // degree.
        if (x.toInt() % 30 == 0) {
            performHaptic()
        }
        binding.sensorValue.update(x, y, z)
        this.binding.accelerometerView.sensorValue?.update(x, y, z)

// ===== TÍNH AZIMUTH =====
        val declination = AppPreferences.getMagneticDeclination()

        // Declination is read on every event, so a newly fetched value applies at once. Example:
        // 2.5 + 358.9 = 361.4, truncated to 361, wraps to heading 1; -3 + 1 gives -2 and heading
        // 358. Exactly 360 is kept.
        azimuth = (declination + x).toInt()
        heading = when {
            azimuth < 0 -> 360 + azimuth
            azimuth > 360 -> azimuth - 360
            else -> azimuth
        }
// ===== UPDATE UI =====

        this.binding.textViewBigNumber.text = binding.sW_Value[0]
        // The two big text fields take the first two entries of compassDrawer.sW_Value, and its
        // magneticValue is copied into the companion field.
        this.binding.textViewBigSW.text = binding.sW_Value[1]
        magneticValue = binding.magneticValue

        // Tilt labels read angles() from accelerometerView after it was updated above with the
        // same x, y and z.
        this.binding.tvX.text = "X-" + this.binding.accelerometerView.angles()[0] + "°"
        this.binding.tvY.text = "Y-" + this.binding.accelerometerView.angles()[1] + "°"
        // The image turns by the negative raw x, without declination, so it rotates opposite to
        // the reading.
        rotateCompass(-x)

        binding.invalidate()
    }

    private fun rotateCompass(angle: Float) {
        // A zero duration applies the rotation without visible animation; the listener callbacks
        // are empty.
        binding.imageCompassNew.animate()?.rotation(angle)?.setDuration(0)?.setInterpolator(LinearInterpolator())
            ?.setListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {

                }

                override fun onAnimationEnd(animator: android.animation.Animator) {

                }

                override fun onAnimationCancel(animator: android.animation.Animator) {
                }

                override fun onAnimationRepeat(animator: android.animation.Animator) {
                }

            })?.start()
    }

    @SuppressLint("MissingPermission")
    override fun onViewReady() {
        showNativeCollapsibleNewSDK("ADMOB_NativeCollapsible_Home", binding.layoutAds)
        binding.epoxyFlashMode.setControllerAndBuildModels(epoxyFlashMode)
        // Six columns with scrolling disabled in both directions, so the mode items stay fixed in
        // place.
        binding.epoxyFlashMode.layoutManager = object : GridLayoutManager(requireContext(), 6) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Restores the SOS button's activated look when the view is recreated with SOS still
        // selected.
        if (flashMode == FlashMode.TypeSOS) {
            binding.btnSOS.isActivated = true
        }
        binding.btnSOS.setOnClickWithDebounce {
            // Selects SOS and flips flashOn, though startSosSequence sets it to true again after
            // 400 ms. Rebuilding the grid clears its check marks, because SOS has no grid item.
            flashType = FlashMode.TypeSOS.typeFlash
            flashMode = FlashMode.TypeSOS
            flashOn = !flashOn
            startSosSequence()
            binding.btnSOS.isActivated = true
            epoxyFlashMode.requestModelBuild()
            playSound()
        }

        binding.ivOnOffFlash.setOnClickWithDebounce {
            // Toggles only the button's activated state and the pattern for the current flashType;
            // the flashOn field is not changed here. Sound plays only when SOS is the selected
            // mode.
            val isActive = !binding.ivOnOffFlash.isActivated
            binding.ivOnOffFlash.isActivated = isActive
            if (isActive) {
                if (flashMode == FlashMode.TypeSOS) {
                    playSound()
                }
                FlashController.create(requireContext(), flashType) { }.startPattern()
            } else {
                mediaPlayer.pause()
                FlashController.create(requireContext(), flashType) { }.stopPattern()
            }
        }
        setupBackButton()

        // Without sensor and magnetic access no controller is created, so no sensor events arrive
        // and an error dialog is shown instead.
        if (hasSensors()) {
            sensorController = CompassSensorManager(requireContext())
            sensorController?.addListener(this)
        } else {
            showSensorError()
        }
        // A location is fetched during view setup only if permission is already granted; otherwise
        // the user starts it by tapping textViewGetLocation.
        if (LocationUtils.hasLocationPermission(requireContext())) {
            LocationUtils.requestLocation(requireContext().applicationContext, false, { location ->
                val requireContext = context ?: return@requestLocation
                // The callback returns early if the fragment has lost its context, and the place
                // name is posted to the UI thread before it is shown.
                LocationUtils.fetchLocationName(requireContext, location.latitude, location.longitude) {
                    activity?.runOnUiThread {
                        binding.textViewGetLocation.text = it
                    }
                }

                try {
                    val decimalLat = Math.round(location.latitude * 1000) / 1000
                    val decimalLon = Math.round(location.longitude * 1000) / 1000

                    val declination =
                        MagneticDeclination.declinationAt(location.latitude, location.longitude, location.altitude)


                    // The world magnetic model gives the declination at the fix, which is saved to
                    // preferences for onSensorChanged to read on each event.
                    AppPreferences.setMagneticDeclination(declination)
                } catch (exception: IOException) {
                    exception.printStackTrace()

                }
            }) {
                // The trailing lambda opens the system location-source settings; a failure to
                // start that activity is ignored.
                try {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) {
                }

            }
        }

        // With permission the location is requested directly; without it a dialog is shown first,
        // and its callback runs checkLocationPermission.
        binding.textViewGetLocation.setDebouncedClickListener() {
            LocationUtils.hasLocationPermission(requireContext()).let {
                if (it) {
                    checkLocationPermission()
                } else {
                    dialogLoading?.let { dialog ->
                        dialog.showLocationPermissionDialog({
                            checkLocationPermission()
                        })
                    }
                }
            }
        }
        onReadyPlaceholder()
    }

    private fun onReadyPlaceholder() {
    }

    /**
     * Asks for location permission. On grant it fetches the location as onViewReady does, and also
     * keeps the declination in the field, marks location service as enabled and calls
     * refreshLocation. On denial it shows the permission dialog, whose action opens the app
     * settings.
     */
    fun checkLocationPermission() {
        try {
            requestLocationPermission({

                LocationUtils.requestLocation(requireContext().applicationContext, false, { location ->
                    val requireContext = context ?: return@requestLocation
                    LocationUtils.fetchLocationName(requireContext, location.latitude, location.longitude) {
                        binding.textViewGetLocation.text = it
                    }

                    try {
                        val decimalLat = Math.round(location.latitude * 1000) / 1000
                        val decimalLon = Math.round(location.longitude * 1000) / 1000

                        val declination =
                            MagneticDeclination.declinationAt(location.latitude, location.longitude, location.altitude)

                        magneticDeclination = declination
                        AppPreferences.setMagneticDeclination(declination)
                        AppPreferences.setLocationServiceEnabled(true)
                        refreshLocation()
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }) {
                    try {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (e: Exception) {
                    }

                }
            }, {
                dialogLoading?.dismiss()
                dialogLoading?.let { it.showLocationPermissionDialog({
                    openAppSettings()
                }) }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Companion fields live for the whole process and are shared by every instance of the
     * fragment; magneticValue holds the last value copied in onSensorChanged.
     */
    companion object {
        var textA = ""
        var textB = ""
        var textC = ""
        var magneticValue = ""
    }


}
