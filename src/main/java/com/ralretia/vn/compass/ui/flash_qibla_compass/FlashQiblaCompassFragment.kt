/*
 * Shows a Qibla compass with flashlight pattern modes and an SOS mode. SensorListener callbacks
 * drive compassDrawer's rotation and magnetic-field display, while observersData loads the theme
 * bitmaps, creates the listener when both sensors exist, and starts the location and click setup.
 * Picking a mode in the epoxy grid or pressing SOS sets checkMode and flashModeSelected, stops the
 * running pattern and schedules a restart 600 ms later on restartHandler; ivOnOffFlash starts or
 * stops the pattern directly. onPause cancels pending restarts and stops flash and sound, and
 * onDestroy releases the MediaPlayer.
 */
package com.ralretia.vn.compass.ui.flash_qibla_compass

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.demo.base.Constant
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.databinding.FragmentFlashQiblaCompassBinding
import com.ralretia.vn.compass.ItemEpoxyFlashModeQiblaBindingModel_
import com.ralretia.vn.compass.ui.flash_compass.FlashMode
import app.flash.FlashController
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.sensor.SensorView.SensorListener
import com.ralretia.vn.compass.utils.sensor.SensorView.SensorUtil
import com.ralretia.vn.compass.utils.view.setPreventDoubleClick
import dagger.hilt.android.AndroidEntryPoint

private const val TAG = "FlashQiblaCompassFragment"
@AndroidEntryPoint
class FlashQiblaCompassFragment :
    BaseFragment<FragmentFlashQiblaCompassBinding, FlashQiblaCompassNavigation>(),
    SensorListener.OnValueChangedListener {
    /**
     * Created in observersData only when both sensors exist; while null, the start and stop calls
     * in onStart and onStop do nothing.
     */
    private var sensorListener: SensorListener? = null
    val dialogRequestLocationPermissions by lazy { context?.let { Dialog(it) } }
    /**
     * Pattern code handed to FlashController; starts at 1 and is replaced by the chosen mode's
     * typeFlash.
     */
    var checkMode = 1
    /**
     * Flipped on each mode selection, but the delayed task in pauseAndPlay sets it to true before
     * playOrPause2 reads it.
     */
    var isFlashOn = false
    private var flashModeSelected: FlashMode = FlashMode.TypeSOS
    /**
     * Main-looper handler for the delayed restart; onPause clears it so no restart fires after the
     * screen is left.
     */
    private val restartHandler = Handler(Looper.getMainLooper())
    /**
     * Built on first use; the error listener logs the error code and returns false.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        val media =
            MediaPlayer.create(requireContext(), R.raw.sound_sos)
        media.setOnErrorListener { _, what, _ ->
            Log.e("FlashQiblaCompassFragment", "errr ${what}")
            false
        }
        return@lazy media
    }
    private val epoxyFlashMode: EpoxyController by lazy {
        object : EpoxyController() {
            override fun buildModels() {
                // SOS is left out because it has its own button; items are numbered by position
                // after filtering, so the first non-SOS mode shows "1".
                FlashMode.values().filter { it != FlashMode.TypeSOS }
                    .forEachIndexed { index, flashMode ->
                        add(ItemEpoxyFlashModeQiblaBindingModel_().apply {
                            id(index)
                            numberMode((index + 1).toString())
                            // FlashMode.values()[flashMode.ordinal] is flashMode itself, so an
                            // item is checked exactly when it is the selected mode.
                            isChecked(flashModeSelected == FlashMode.values()[flashMode.ordinal])
                            isFistItem(index == 0)
                            // Compared with the last of all FlashMode values, not the last of the
                            // filtered list.
                            isEndItem(flashMode == FlashMode.values().last())
                            // Choosing a grid mode restarts the flash in that mode, clears the SOS
                            // button state, pauses the SOS sound and rebuilds so the check mark
                            // moves.
                            onClickItem { _ ->
                                checkMode = flashMode.typeFlash
                                flashModeSelected = flashMode
                                isFlashOn = !isFlashOn
                                pauseAndPlay()
                                epoxyFlashMode.requestModelBuild()
                                binding.btnSOS.isActivated = false
                                mediaPlayer.pause()
                            }
                        })
                    }

            }


        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_flash_qibla_compass

    /**
     * Time in milliseconds of the last vibrate call that passed the 300 ms throttle.
     */
    var latVibrate = 0L
    /**
     * Read from MMKVKey once, when the fragment instance is created.
     */
    var mmagneticDeclination: Float = MMKVKey.magneticDeli

    fun hasSensor(): Boolean {
        return SensorUtil.hasAccelerometer(requireContext()) && SensorUtil.hasMagnetometer(
            requireContext()
        )
    }

    private fun playMedia() {
        try {
            mediaPlayer.start()
        } catch (e: Exception) {
            Log.e("FlashQiblaCompassFragment", "playMedia: ${e.message}")
        }

    }

    override fun onViewReady() {
        super.onViewReady()
        // Six columns with scrolling off in both directions, so all mode items lay out in place.
        binding.epoxyFlashMode.setControllerAndBuildModels(epoxyFlashMode)
        binding.epoxyFlashMode.layoutManager =
            object : GridLayoutManager(requireContext(), 6) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        // SOS is the default selection, so the SOS button starts active.
        if (flashModeSelected == FlashMode.TypeSOS) {
            binding.btnSOS.isActivated = true
        }

        binding.btnSOS.setPreventDoubleClick {
            checkMode = FlashMode.TypeSOS.typeFlash
            flashModeSelected = FlashMode.TypeSOS
            isFlashOn = !isFlashOn
            pauseAndPlay()
            binding.btnSOS.isActivated = true
            epoxyFlashMode.requestModelBuild()
        }

        // The button's own activated state is the on/off state; turning off also pauses the SOS
        // sound.
        binding.ivOnOffFlash.setPreventDoubleClick {
            val isOn = !binding.ivOnOffFlash.isActivated
            binding.ivOnOffFlash.isActivated = isOn
            if (isOn) {
                FlashController.create(requireContext(), checkMode) {}.startPattern()
            } else {
                mediaPlayer.pause()
                FlashController.create(requireContext(), checkMode) {}.stopPattern()
            }
        }
    }

    /**
     * Cancels any pending restart before stopping, otherwise the delayed task could restart the
     * flash after the pause.
     */
    override fun onPause() {
        super.onPause()
        restartHandler.removeCallbacksAndMessages(null)
        mediaPlayer.pause()
        FlashController.create(requireContext(), checkMode) {}.stopPattern()
        binding.ivOnOffFlash.isActivated = false
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * Stops the current pattern now and starts the selected one 600 ms later via playOrPause2.
     */
    private fun pauseAndPlay() {
        FlashController.create(requireContext(), checkMode) {}.stopPattern()
        // Restart the flash with the selected mode shortly after stopping the current one
        restartHandler.postDelayed({
            isFlashOn = true
            playOrPause2()
        }, 600)
    }

    private fun playOrPause2() {
        if (isFlashOn) {
            binding.ivOnOffFlash.isActivated = true
            FlashController.create(requireContext(), checkMode) {}.startPattern()
        } else {
            binding.ivOnOffFlash.isActivated = false
            FlashController.create(requireContext(), checkMode) {}.stopPattern()
        }
    }

    override fun onStart() {
        sensorListener?.start()
        super.onStart()
    }

    override fun onStop() {
        sensorListener?.stop()
        super.onStop()
    }

    private fun showDialogFail() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.error_an_error_occurred))
            .setMessage(getString(R.string.the_device_does_not_support_magnetic_field_sensor_for_compass_please_restart_your_device_and_try_again))
            .show()
    }

    /**
     * Vibrates when the whole-degree azimuth is a multiple of 30, e.g. 60.4 truncates to 60 and
     * matches, 59.9 gives 59 and does not; the image is rotated by the opposite angle.
     */
    override fun onRotationChanged(azimuth: Float, pitch: Float, oldDegree: Float) {
        binding.compassDrawer.apply {
            if (azimuth.toInt() % 30 == 0){
                vibrate()
            }
            invalidate()
            this.sensorValue.setRotation(azimuth, pitch, oldDegree)
        }
        imageRotate(-azimuth)
    }

    fun vibrate() {
        // Accepts a call only if more than 300 ms passed since the last accepted one.
        if (System.currentTimeMillis() > latVibrate + 300) {
            latVibrate = System.currentTimeMillis()
        }
    }
    override fun getNavigation() = FlashQiblaCompassNavigation(this)

    override fun onMagneticFieldChanged(value: Float) {
        binding.compassDrawer.sensorValue?.setMagneticField(value)
    }

    /**
     * Without both accelerometer and magnetometer no listener is made and an error dialog is shown
     * instead.
     */
    override fun observersData() {
        val data = MMKVKey.getThemeQiblaSelect(requireContext())
        if (data != null) {
            binding.compassDrawer.setBitmapCompass(data.imageCOmpass)
        }
        binding.compassDrawer.setBitmapQibla(R.drawable.img_qibla_1)
        binding.compassDrawer.setBitmapArrow(R.drawable.img_arrow_1)
        if (hasSensor()) {
            sensorListener = SensorListener(requireContext())
            sensorListener?.setOnValueChangedListener(this)
        } else {
            showDialogFail()
        }

        Constant.localDataObserver.observe(viewLifecycleOwner) {
            onUpdateLocationData(it)
        }
        initLocation()
        initOnClick()
        loadBanner()
    }


    override fun screenName(): String = "open_screen_15"


    private fun loadBanner() {
    }

    override fun onResume() {
        super.onResume()
       val data = MMKVKey.getThemeQiblaSelect(requireContext())
        data?.let {
            // compassDrawer is made visible only when the selected theme uses compass3.
            if (it.imageCOmpass == R.drawable.compass3){
                binding.compassDrawer.visibility = View.VISIBLE
                Log.e("ABC", "onResume: ", )
            } else {
                Log.e("ABC", "onResume: $it ", )
            }
        }
    }

    private fun imageRotate(rotate: Float) {
    }


}
