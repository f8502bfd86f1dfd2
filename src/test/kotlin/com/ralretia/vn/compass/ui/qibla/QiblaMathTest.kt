/*
 * Checks the qibla bearing and the distance to Mecca computed by QiblaMath, and that no bearing is
 * given at Mecca itself or for a latitude past the pole.
 */
package com.ralretia.vn.compass.ui.qibla

import android.app.Application
import com.demo.base.Constant
import com.demo.model.LocationData
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QiblaMathTest {
    /**
     * Runs before and after each test, so a place stored in Constant.localData never leaks between
     * tests.
     */
    @Before
    @After
    fun clear() {
        Constant.localData = null
    }

    @Test
    fun bearingAndDistanceFromAPlace() {
        assertEquals(119.0, QiblaMath.calculateQibla(51.5074f, -0.1278f), 0.1)
        // Bearings west of north come out negative: -64.9 is 295.1 degrees clockwise.
        assertEquals(-64.9, QiblaMath.calculateQibla(-6.2088, 106.8456), 0.1)
        Constant.localData = null
        assertNull(QiblaMath.calculateDistanceToMecca())
        Constant.localData = LocationData(latitude = 51.5074f, longitude = -0.1278f)
        // The distance is in metres, so it is divided by 1000 to compare with about 4794 km from
        // London.
        assertEquals(4794f, QiblaMath.calculateDistanceToMecca()!! / 1000, 20f)
    }

    @Test
    fun noBearingInMeccaOrOffTheGlobe() {
        assertThrows(Exception::class.java) { QiblaMath.calculateQibla(Constant.MECCA_LOACTION.latitude, Constant.MECCA_LOACTION.longitude) }
        assertThrows(Exception::class.java) { QiblaMath.calculateQibla(91.0, 0.0) }
    }
}
