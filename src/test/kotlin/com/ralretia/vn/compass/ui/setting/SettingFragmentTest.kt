/*
 * Opens the settings screen with a stored French language, location service off and a fixed GPS
 * fix, then works its rows in turn. It checks the language name and the magnetic and location
 * switches with what they save. It then checks the privacy link, the tutorial dialog and the
 * language row's navigation. MMKV is initialized and the stored values written before the screen
 * opens, because the screen reads them as it builds.
 */
package com.ralretia.vn.compass.ui.setting

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.GeomagneticField
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.core.AppPreferences
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.Screen
import com.ralretia.vn.compass.ui.choose_language.ChooseLanguageFragmentArgs
import com.ralretia.vn.compass.utils.location.LocationUtils
import com.ralretia.vn.data.models.LanguageEntity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    /** The chosen language's name, the two switches saved (location with the declination of a given fix), privacy link, the tutorial closed by its OK, language row. */
    @Test
    fun showsTheLanguageSavesTheSwitchesAndOpensLinks() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        // The entity's name is "x", yet the row must show the French string, so the row's text
        // comes from the stored entity's other fields, not from its name.
        MMKV.defaultMMKV().encode("LANGUAGE_KEY", LanguageEntity(R.drawable.flag_france, "x", "fr"))
        // Starts off, so the single click on its switch below turns it on.
        AppPreferences.setLocationServiceEnabled(false)
        LocationUtils::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(LocationUtils, null)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35 })

        val screen = Screen(R.id.settingFragment)
        val binding = screen.fragment<SettingFragment>().getBinding()
        assertEquals(app.getString(R.string.french), binding.itemSecond.textViewContent.text.toString())

        // One tap on the third row's switch leaves the magnetic setting off.
        screen.tap(binding.itemThird.switchEnd)
        assertFalse(AppPreferences.isMagneticEnabled())
        // The screen hides the location row (onResume), so no finger reaches its switch: its listener is called
        binding.itemSixth.switchEnd.performClick()
        // Lets the location request started by the switch deliver the fix.
        screen.idle()
        assertTrue(AppPreferences.isLocationServiceEnabled())
        // The fix carries no altitude, so the expected declination uses 0 m.
        assertEquals(GeomagneticField(48.85f, 2.35f, 0f, System.currentTimeMillis()).declination, AppPreferences.getMagneticDeclination(), 0.01f)

        screen.tap(binding.itemFourth.root)
        // nextStartedActivity takes the intent off the queue, so each started activity is read
        // only once.
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://policy.example/privacy-policy", browser.dataString)

        screen.tap(binding.itemFifth.root)
        // The tutorial is a dialog, taken as the latest one shown.
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        // the view that the tip's binding holds as its OK
        screen.tap(tip.findViewById<View>(R.id.text_view_title)!!)
        assertFalse(tip.isShowing)

        // The language screen must be told that it was opened from settings.
        screen.tap(binding.itemSecond.root)
        assertEquals(R.id.chooseLanguageFragment, screen.nav.currentDestination?.id)
        assertTrue(ChooseLanguageFragmentArgs.fromBundle(screen.nav.currentBackStackEntry!!.arguments!!).isFromSetting)
    }
}
