/*
 * Exercises the flash compass screen with Robolectric's sensor, camera and media player shadows.
 * The sensors and camera "0" are registered before the screen opens, so the fragment finds them
 * when it starts. Sensor events then set the mini compass. Picking a mode is checked by stepping
 * the looper and the real clock while recording every torch state. SOS is checked through the
 * player captured by the create listener. The second test taps a mode and back with no idling in
 * between, then watches that the torch never turns on.
 */
package com.ralretia.vn.compass.ui.flash_compass

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.Screen
import com.ralretia.vn.compass.ui.fingerScrollToRow
import com.ralretia.vn.compass.ui.fingerTap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FlashCompassFragmentTest {

    /** The mini compass follows the sensors; a mode blinks the torch; SOS plays its looping sound; on/off turns the flash off. */
    @Test
    fun compassFromTheSensorsModesOnTheTorchAndSosSound() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // The sensors are added before the screen opens, so the fragment's listeners find them.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        val camera = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Without a registered camera "0" there is no torch for the screen to switch.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // Every media file reports 500 ms long and prepares with no delay, so the SOS sound can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        var player: MediaPlayer? = null
        // Keeps the player the screen creates, so its playing and looping state can be read later.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }

        val screen = Screen(R.id.flashCompassFragment)
        val binding = screen.fragment<FlashCompassFragment>().getBinding()
        // Flat, field along (+x, +y): the top points 315° (NW); the dial image turns the other way.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 9.81f)).setTimestamp(1L).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(floatArrayOf(20f, 20f, -40f)).setTimestamp(1L).build())
        assertEquals("315° NW", "${binding.textViewBigNumber.text}${binding.textViewBigSW.text}")
        // The dial image rotates by minus the heading: 315° gives -315.
        assertEquals(-315f, binding.imageCompassNew.rotation, 0.01f)

        screen.tap(fingerScrollToRow(binding.epoxyFlashMode) { binding.epoxyFlashMode.getChildAdapterPosition(it) == 0 })
        val seen = mutableSetOf<Boolean>()
        // Advances both the main looper and the real clock by 25 ms, 60 times (1.5 s in all), and
        // records each torch state. runCatching skips any reading that throws.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); Thread.sleep(25); runCatching { seen += shadowOf(camera).getTorchMode("0") } }
        // Seeing both states means the torch blinked.
        assertEquals(setOf(true, false), seen)

        screen.tap(binding.btnSOS)
        // The SOS sound plays in a loop.
        assertTrue(player!!.isPlaying && player!!.isLooping)
        assertTrue(binding.btnSOS.isActivated)

        // SOS turned the flash on; on/off turns it off, and looks it
        fun look() = (binding.ivOnOffFlash.drawable.current as GradientDrawable).color
        assertTrue(binding.ivOnOffFlash.isActivated)
        val on = look()
        screen.tap(binding.ivOnOffFlash)
        assertFalse(binding.ivOnOffFlash.isActivated)
        assertNotEquals(on, look())
    }

    /** A mode picked just before leaving the screen: the torch, turned off as the screen goes, stays off. */
    @Test
    fun leavingTheScreenRightAfterPickingAModeLeavesTheTorchOff() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val camera = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val screen = Screen(R.id.flashCompassFragment)
        val binding = screen.fragment<FlashCompassFragment>().getBinding()
        // fingerTap does not idle the looper, so back is tapped right after the mode, before its
        // blinking has run.
        fingerTap(fingerScrollToRow(binding.epoxyFlashMode) { binding.epoxyFlashMode.getChildAdapterPosition(it) == 0 })
        fingerTap(binding.ivBack)
        val seen = mutableSetOf<Boolean>()
        // Watches for one second (40 steps of 25 ms). The torch must never be seen on, even though
        // the mode was started just before leaving.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); Thread.sleep(25); runCatching { seen += shadowOf(camera).getTorchMode("0") } }
        assertNotEquals(R.id.flashCompassFragment, screen.nav.currentDestination?.id)
        assertFalse(true in seen)
    }
}
