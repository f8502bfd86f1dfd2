package com.ralretia.vn.compass.ui.qibla

import android.location.Location
import app.ui.util.UiUtils
import com.demo.places.buildLocationData
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.databinding.FragmentChooseThemeQiblaBinding
import com.ralretia.vn.compass.databinding.FragmentCongratulationsSetQiblaCompassBinding
import com.ralretia.vn.compass.databinding.FragmentHomeNewBinding
import com.ralretia.vn.compass.databinding.FragmentPreviewThemeCompassQiblaBinding
import com.ralretia.vn.compass.databinding.FragmentQiblaFinderBinding
import com.ralretia.vn.compass.ui.home_new_ui.ScreensTest
import com.ralretia.vn.compass.utils.MMKVKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QiblaScreensTest : ScreensTest() {

    /** From the hub: the qibla finder for the current place, then a qibla style picked, previewed and applied. */
    @Test
    fun qiblaFinderAndItsStyles() {
        UiUtils.updateLocationData(Location("gps").apply { latitude = 51.5074; longitude = -0.1278 }.buildLocationData(app))
        open(R.id.homeNewFragment)
        click(rows(binding<FragmentHomeNewBinding>().epoxyHome).first { "Qibla compass" in texts(it) })
        assertEquals(R.id.quiblaFinderFragment, nav.currentDestination?.id)
        assertEquals("Distance to Mecca: 4794.8 km", binding<FragmentQiblaFinderBinding>().tvDistance.text.toString())

        touch(binding<FragmentQiblaFinderBinding>().imageViewChangeCompass)
        assertEquals(R.id.chooseThemeQiblaFragment, nav.currentDestination?.id)
        click(rows(binding<FragmentChooseThemeQiblaBinding>().epoxyTheme)[2])
        assertEquals(R.id.previewThemeCompassQiblaFragment, nav.currentDestination?.id)
        click(binding<FragmentPreviewThemeCompassQiblaBinding>().layoutApply)
        assertEquals(R.id.congratulationsSetQiblaCompassFragment, nav.currentDestination?.id)
        assertEquals(3, MMKVKey.getThemeQiblaSelect(app)?.id)
        click(binding<FragmentCongratulationsSetQiblaCompassBinding>().layoutChangeOther)
        assertEquals(R.id.chooseThemeQiblaFragment, nav.currentDestination?.id)
    }
}
