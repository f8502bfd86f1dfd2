/*
 * Previews a compass skin picked on an earlier screen and passed in through navigation arguments.
 * observersData loads the skin, qibla and arrow images into the compass drawer. It creates the
 * sensor listener only when both sensors exist, and otherwise shows an error dialog. The listener
 * runs between onStart and onStop, and each reading goes into the drawer's sensor value holder.
 * Location updates come from a shared observable tied to the view lifecycle.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla

import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import com.demo.base.Constant
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.databinding.FragmentPreviewThemeCompassQiblaBinding
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.sensor.SensorView.SensorListener
import com.ralretia.vn.compass.utils.sensor.SensorView.SensorUtil
import dagger.hilt.android.AndroidEntryPoint

private const val TAG = "PreviewThemeCompassQiblaFragment"

@AndroidEntryPoint
class PreviewThemeCompassQiblaFragment :
    Hilt_PreviewThemeCompassQiblaFragment<FragmentPreviewThemeCompassQiblaBinding, PreviewThemeCompassQiblaNavigation>(),
    SensorListener.OnValueChangedListener {
    override fun screenName(): String {
        return "open_screen_20"
    }

    /**
     * Stays null when the device lacks either sensor, so the safe calls in onStart and onStop then
     * do nothing.
     */
    private var sensorListener: SensorListener? = null
    val navArgs: PreviewThemeCompassQiblaFragmentArgs by navArgs()
    override fun getLayoutId(): Int {
        return R.layout.fragment_preview_theme_compass_qibla
    }

    /**
     * Created on first access, and null if the fragment has no context at that moment.
     */
    val dialogRequestLocationPermissions: Dialog? by lazy { context?.let { Dialog(it) } }
    var MmagneticDeclination: Float = MMKVKey.magneticDeli
    /**
     * Both sensors are required, and requireContext throws if the fragment is not attached.
     */
    fun hasSensor(): Boolean {
        return (SensorUtil.hasAccelerometer(requireContext()) && SensorUtil.hasMagnetometer(
            requireContext()
        ))
    }

    override fun onStart() {
        sensorListener?.start()
        Log.e(TAG, "onStart: ")
        super.onStart()
    }

    override fun onStop() {
        sensorListener?.stop()
        Log.e(TAG, "onStop: ")
        super.onStop()
    }

    private fun showDialogFail() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.error_an_error_occurred))
            .setMessage(
                getString(
                    R.string.the_device_does_not_support_magnetic_field_sensor_for_compass_please_restart_your_device_and_try_again,
                )
            )
            .show()
    }

    override fun observersData() {
        val model = navArgs.modelCompass
        binding.compassDrawer.setBitmapCompass(model.imageCOmpass)
        binding.compassDrawer.setBitmapQibla(R.drawable.img_qibla_1)
        binding.compassDrawer.setBitmapArrow(R.drawable.img_arrow_1)

        if (hasSensor()) {
            sensorListener = SensorListener(requireContext())
            sensorListener!!.setOnValueChangedListener(this)
        } else {
            showDialogFail()
        }
        Constant.localDataObserver.observe(viewLifecycleOwner) {
            onUpdateLocationData(it)
        }
        initOnClick()
        loadBanner()
    }

    var latVibrate: Long = 0
    /**
     * The azimuth is truncated before the remainder test, so 60.7 becomes 60 and passes, and 29.9
     * becomes 29 and fails. -30.4 becomes -30, whose remainder is zero, so it passes too.
     * invalidate only schedules a redraw, so the rotation set just after it is still used by that
     * draw.
     */
    override fun onRotationChanged(azimuth: Float, pitch: Float, oldDegree: Float) {
        val compassDrawer = binding.compassDrawer
        if (azimuth.toInt() % 30 == 0) {
            vibrate()
        }

        compassDrawer.invalidate()
        compassDrawer.sensorValue.setRotation(azimuth, pitch, oldDegree)
        imageRotate(-azimuth)
    }

    private fun imageRotate(azimuth: Float) {
    }

    /**
     * Only the compass3 skin forces the drawer visible, and other skins keep the visibility set by
     * the layout.
     */
    override fun onResume() {
        super.onResume()
        val model = navArgs.modelCompass
        if (model.imageCOmpass == R.drawable.compass3) {
            binding.compassDrawer.visibility = View.VISIBLE
            Log.e("ABC", "onResume: ")
        } else {
            Log.e("ABC", "onResume: $model ")
        }
    }

    override fun getNavigation(): PreviewThemeCompassQiblaNavigation {
        return PreviewThemeCompassQiblaNavigation(this)
    }

    /**
     * Moves the timestamp only when more than 300 ms have passed: with latVibrate at 1000, a call
     * at 1200 changes nothing and one at 1301 stores 1301.
     */
    fun vibrate() {
        if (System.currentTimeMillis() > latVibrate + 300) {
            latVibrate = System.currentTimeMillis()
        }
    }

    override fun onMagneticFieldChanged(value: Float) {
        binding.compassDrawer.sensorValue?.setMagneticField(value)
    }

    private fun loadBanner() {
    }
}
