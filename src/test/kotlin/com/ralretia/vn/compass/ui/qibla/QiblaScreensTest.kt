/*
 * Drives the qibla screens with the navigation and tapping helpers inherited from ScreensTest,
 * reading each visible screen through its binding. Where distance or prayer times matter, the
 * place is stored first with UiUtils.updateLocationData. One test follows the finder and its style
 * flow, one the finder's side screens and back buttons, and one the flashlight's blinking torch.
 */
package com.ralretia.vn.compass.ui.qibla

import android.content.Context
import android.hardware.camera2.CameraManager
import android.location.Location
import android.os.Looper
import app.ui.util.UiUtils
import com.demo.places.buildLocationData
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.databinding.FragmentChooseThemeQiblaBinding
import com.ralretia.vn.compass.databinding.FragmentCongratulationsSetQiblaCompassBinding
import com.ralretia.vn.compass.databinding.FragmentFlashQiblaCompassBinding
import com.ralretia.vn.compass.databinding.FragmentHomeNewBinding
import com.ralretia.vn.compass.databinding.FragmentPreviewThemeCompassQiblaBinding
import com.ralretia.vn.compass.databinding.FragmentQiblaFinderBinding
import com.ralretia.vn.compass.ui.home_new_ui.ScreensTest
import com.ralretia.vn.compass.ui.infolocation.LocationInfoFragment
import com.ralretia.vn.compass.ui.map.MyMapFragment
import com.ralretia.vn.compass.utils.MMKVKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QiblaScreensTest : ScreensTest() {

    /** From the hub: the qibla finder for the current place, then a qibla style picked, previewed and applied. */
    @Test
    fun qiblaFinderAndItsStyles() {
        // London, so the finder's distance below matches the 4794 km that QiblaMathTest expects.
        UiUtils.updateLocationData(Location("gps").apply { latitude = 51.5074; longitude = -0.1278 }.buildLocationData(app))
        open(R.id.homeNewFragment)
        touch(row(binding<FragmentHomeNewBinding>().epoxyHome, "Qibla compass"))
        assertEquals(R.id.quiblaFinderFragment, nav.currentDestination?.id)
        // One decimal of kilometres, computed from the stored place.
        assertEquals("Distance to Mecca: 4794.8 km", binding<FragmentQiblaFinderBinding>().tvDistance.text.toString())
        // the next prayer of this place and day, and its countdown
        assertTrue(binding<FragmentQiblaFinderBinding>().tvArs.text.matches(Regex("(Fajr|Dhuhr|AsrShafi|Maghrib|Isha) \\d\\d:\\d\\d")))
        // Only the prefix is checked, since the countdown depends on the clock.
        assertTrue(binding<FragmentQiblaFinderBinding>().tvTimeLeft.text.startsWith("Starts in"))

        touch(binding<FragmentQiblaFinderBinding>().imageViewChangeCompass)
        assertEquals(R.id.chooseThemeQiblaFragment, nav.currentDestination?.id)
        // Picking Style 3 opens its preview; applying it stores id 3, which is read back through
        // MMKVKey below.
        touch(row(binding<FragmentChooseThemeQiblaBinding>().epoxyTheme, "Style 3"))
        assertEquals(R.id.previewThemeCompassQiblaFragment, nav.currentDestination?.id)
        touch(binding<FragmentPreviewThemeCompassQiblaBinding>().layoutApply)
        assertEquals(R.id.congratulationsSetQiblaCompassFragment, nav.currentDestination?.id)
        assertEquals(3, MMKVKey.getThemeQiblaSelect(app)?.id)
        // Choosing another style from the congratulations screen returns to the chooser, not to
        // the preview.
        touch(binding<FragmentCongratulationsSetQiblaCompassBinding>().layoutChangeOther)
        assertEquals(R.id.chooseThemeQiblaFragment, nav.currentDestination?.id)
    }

    /** The finder's map and location info open, each comes back to it by its back button; the finder's back returns to the hub. */
    @Test
    fun qiblaFinderOpensTheMapAndTheLocationInfoAndGoesBackToTheHub() {
        // The hub is opened first so the finder sits on top of it and its back button has the hub
        // to return to.
        open(R.id.homeNewFragment)
        open(R.id.quiblaFinderFragment)
        touch(binding<FragmentQiblaFinderBinding>().imageViewMap)
        assertEquals(R.id.myMapFragment, nav.currentDestination?.id)
        // Each side screen's back must land on the finder again, because the next touch goes
        // through the finder's binding.
        touch((screen() as MyMapFragment).getBinding().imageViewBack)
        touch(binding<FragmentQiblaFinderBinding>().imageViewLocation)
        assertEquals(R.id.locationInfoFragment, nav.currentDestination?.id)
        touch((screen() as LocationInfoFragment).getBinding().imageViewBack)
        // the place row answers a tap and stays
        touch(binding<FragmentQiblaFinderBinding>().btnLocation)
        assertEquals(R.id.quiblaFinderFragment, nav.currentDestination?.id)

        touch(binding<FragmentQiblaFinderBinding>().btnBack)
        assertEquals(R.id.homeNewFragment, nav.currentDestination?.id)
    }

    /** From the qibla finder, the flashlight: a blink mode switches the camera torch on and off. */
    @Test
    fun qiblaFlashlightBlinksTheTorch() {
        val camera = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Registers camera "0" so the flash screen finds a camera whose torch it can switch.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // Every media source gets a 500 ms length and no preparation delay, so any sound the
        // screen plays can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        UiUtils.updateLocationData(Location("gps").apply { latitude = 51.5074; longitude = -0.1278 }.buildLocationData(app))
        open(R.id.quiblaFinderFragment)
        touch(binding<FragmentQiblaFinderBinding>().btnFlash)
        assertEquals(R.id.flashQiblaCompassFragment, nav.currentDestination?.id)

        // The first row of the flash mode list is taken as a blinking mode.
        touch(rows(binding<FragmentFlashQiblaCompassBinding>().epoxyFlashMode).first())
        val seen = mutableSetOf<Boolean>()
        // Samples the torch 60 times over 1.5 s of both looper time and wall-clock time, so work
        // timed on either clock can run; runCatching drops samples whose torch state can't be
        // read.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); Thread.sleep(25); runCatching { seen += shadowOf(camera).getTorchMode("0") } }
        // Both states must appear among the samples, so the torch was on at one moment and off at
        // another.
        assertEquals(setOf(true, false), seen)
    }
}
