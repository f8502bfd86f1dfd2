/*
 * Checks that MMKVKey and other preference helpers share their stored values: the declination, the
 * compass theme, the qibla theme, and the onboarding ads flag written through AdRemoteConfig and
 * read through InterUtils.
 */
package com.ralretia.vn.compass.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.AppPreferences
import com.ralretia.vn.compass.utils.ads.AdRemoteConfig
import com.ralretia.vn.compass.utils.ads.InterUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MMKVKeyTest {
    /**
     * Each test gets its own Application, so MMKV is set up again before each one.
     */
    @Before
    fun initStore() = MMKV.initialize(ApplicationProvider.getApplicationContext())

    /** Declination and the compass theme written under one name are read under the other. */
    @Test
    fun valuesKeptUnderTwoNamesAreOneStore() {
        MMKVKey.setMagneticDeli(-4.5f)
        // Exact equality holds, because the float is read back unchanged.
        assertEquals(-4.5f, AppPreferences.getMagneticDeclination())

        assertFalse(MMKVKey.isShowedThemeFragment())
        MMKVKey.saveIdThemeCompass(3)
        // Saving a compass theme also marks the theme screen as shown.
        assertTrue(MMKVKey.isShowedThemeFragment())
        assertEquals(3, AppPreferences.getSelectedTheme(ApplicationProvider.getApplicationContext())?.id)
    }

    /** The qibla theme is unset until one is saved, then found by its id. */
    @Test
    fun qiblaThemeFollowsTheSavedId() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Before anything is saved, the result is null rather than a default theme.
        assertNull(MMKVKey.getThemeQiblaSelect(context))
        MMKVKey.saveIdTheme(4)
        assertEquals(4, MMKVKey.getThemeQiblaSelect(context)?.id)
    }

    /** The onboarding ads flag that the language screen reads is the one the application writes. */
    @Test
    fun onboardingAdsFlagIsTheOneTheApplicationWrites() {
        AdRemoteConfig.setAdsEnabled(false)
        assertFalse(InterUtils.isEnabledOnboard())
        // Switched both ways, so the result follows the flag rather than a fixed default.
        AdRemoteConfig.setAdsEnabled(true)
        assertTrue(InterUtils.isEnabledOnboard())
    }
}
