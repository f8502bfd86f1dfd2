/*
 * Keeps the app's stored choices in one place. Magnetic declination and the compass theme go
 * through AppPreferences, while the qibla theme id sits in the default MMKV store under
 * THEME_QIBLA. getThemeQiblaSelect turns that stored id back into a theme model by matching it
 * against the list ChooseThemeQiblaViewModel provides.
 */
package com.ralretia.vn.compass.utils

import android.content.Context
import app.core.AppPreferences
import com.ralretia.vn.compass.ui.choose_theme_qibla.ChooseThemeQiblaViewModel
import com.ralretia.vn.data.models.ModelCompass
import com.tencent.mmkv.MMKV

/**
 * Stored values read under these names; declination and the compass theme are AppPreferences'.
 */
object MMKVKey {
    private const val THEME_QIBLA = "theme_qibla_select"

    var magneticDeli: Float
        get() = AppPreferences.getMagneticDeclination()
        set(value) = AppPreferences.setMagneticDeclination(value)

    /**
     * The property's own setter already has the JVM name setMagneticDeli, so this function needs
     * another name to avoid a clash.
     */
    @JvmName("saveMagneticDeli")
    fun setMagneticDeli(value: Float) {
        magneticDeli = value
    }

    /** Time on the preview screens, counted from startTimeInActivity; kept for the process only. */
    var durationOnScreen = 0L
    var startTimeInActivity = 0L

    /** A compass theme has been chosen (the onboarding theme screen has been through). */
    fun isShowedThemeFragment(): Boolean = MMKV.defaultMMKV().decodeInt("theme_select", -1) != -1

    fun saveIdThemeCompass(id: Int) = AppPreferences.setSelectedTheme(id)

    fun saveIdThemeQibla(id: Int) {
        MMKV.defaultMMKV().encode(THEME_QIBLA, id)
    }

    fun saveIdTheme(id: Int) = saveIdThemeQibla(id)

    /** The chosen qibla theme, null while none was saved. */
    fun getThemeQiblaSelect(context: Context): ModelCompass? {
        // -1 stands for nothing saved, so firstOrNull finds no match unless a theme has that id.
        val id = MMKV.defaultMMKV().decodeInt(THEME_QIBLA, -1)
        return ChooseThemeQiblaViewModel.provideThemeQibla(context).firstOrNull { it.id == id }
    }
}
