/*
 * Drives the qibla compass view from the device sensors and from shared location updates.
 * observersData applies the saved theme's compass image and creates a SensorListener only when
 * both an accelerometer and a magnetometer exist; otherwise it shows an error dialog. It also
 * observes Constant.localDataObserver and wires the click handlers. onStart and onStop then start
 * and stop that listener, and its rotation and magnetic callbacks push values into
 * compassDrawer.sensorValue.
 */
package com.ralretia.vn.compass.ui.qibla

import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.demo.base.Constant
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.databinding.FragmentQiblaFinderBinding
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.sensor.SensorView.SensorListener
import com.ralretia.vn.compass.utils.sensor.SensorView.SensorUtil
import dagger.hilt.android.AndroidEntryPoint

private const val TAG = "QuiblaFinderFragment"

@AndroidEntryPoint
class QuiblaFinderFragment :
    BaseFragment<FragmentQiblaFinderBinding, QiblaFinderNavigation>(),
    SensorListener.OnValueChangedListener {
    var MmagneticDeclination = MMKVKey.magneticDeli
    /**
     * by lazy caches the first result, so if context is null on first access the property stays
     * null for the fragment's lifetime.
     */
    val dialogRequestLocationPermissions: Dialog? by lazy { context?.let { Dialog(it) } }
    /**
     * Time in ms of the last accepted vibrate(); e.g. with 1000 stored, a call at 1250 leaves it
     * and a call at 1301 moves it to 1301.
     */
    var latVibrate: Long = 0L
    override fun getLayoutId(): Int {
        return R.layout.fragment_qibla_finder
    }

    override fun getNavigation(): QiblaFinderNavigation {
        return QiblaFinderNavigation(this)
    }

    /**
     * Stays null when either sensor is missing, so the safe calls in onStart and onStop then do
     * nothing.
     */
    private var sensorListener: SensorListener? = null

    override fun onStart() {
        sensorListener?.start()
        Log.e("QuiblaFinderFragment", "onStart: ")
        super.onStart()
    }
    override fun screenName(): String {
        return "open_screen_18"
    }
    override fun onStop() {
        sensorListener?.stop()
        Log.e("QuiblaFinderFragment", "onStop: ")
        super.onStop()
    }

    fun hasSensor(): Boolean {
        return SensorUtil.hasAccelerometer(requireContext()) &&
                SensorUtil.hasMagnetometer(requireContext())
    }

    private fun showDialogFail() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.error_an_error_occurred))
            .setMessage(getString(R.string.the_device_does_not_support_magnetic_field_sensor_for_compass_please_restart_your_device_and_try_again))
            .show()
    }

    override fun observersData() {
        val theme = MMKVKey.getThemeQiblaSelect(requireContext())
        if (theme != null) {
            binding.compassDrawer.setBitmapCompass(theme.imageCOmpass)
        }

        binding.compassDrawer.setBitmapQibla(R.drawable.img_qibla_1)
        binding.compassDrawer.setBitmapArrow(R.drawable.img_arrow_1)
        if (!hasSensor()) {
            showDialogFail()
        } else {
            sensorListener = SensorListener(requireContext())
            sensorListener!!.setOnValueChangedListener(this)
        }

        // Tied to viewLifecycleOwner, so location updates stop reaching onUpdateLocationData once
        // the view is destroyed.
        Constant.localDataObserver.observe(viewLifecycleOwner) {
            onUpdateLocationData(it)
        }

        initOnClick()
        loadBanner()
    }

    private fun loadBanner() {
    }

    override fun onResume() {
        super.onResume()
        val themeSeleted = MMKVKey.getThemeQiblaSelect(requireContext())
        if (themeSeleted != null) {
            // Only the compass3 theme forces compassDrawer to be visible; other themes leave its
            // visibility as it was.
            if (themeSeleted.imageCOmpass == R.drawable.compass3) {
                binding.compassDrawer.visibility = View.VISIBLE
                Log.e("ABC", "onResume: ")
            } else {
                Log.e("ABC", "onResume: $themeSeleted " )
            }
        }
    }

    override fun onRotationChanged(degree: Float, pitch: Float, oldDegree: Float) {
        binding.compassDrawer.apply {
            // toInt truncates toward zero, so 30.7 and -30.2 both trigger and 29.9 does not; the
            // 300 ms gate in vibrate() limits repeats while readings stay near a multiple of 30.
            if (degree.toInt() % 30 == 0) {
                vibrate()
            }
            invalidate()
            // sensorValue must already be set here; the !! throws otherwise, unlike the safe call
            // in onMagneticFieldChanged.
            this.sensorValue!!.setRotation(degree, pitch, oldDegree)
            imageRotate(-degree)
        }
    }

    private fun imageRotate(newDegree: Float) {
    }

    fun vibrate() {
        if (System.currentTimeMillis() > latVibrate + 300) {
            latVibrate = System.currentTimeMillis()
        }
    }

    override fun onMagneticFieldChanged(deltaStrength: Float) {
        binding.compassDrawer.sensorValue?.setMagneticField(deltaStrength)
    }
}
