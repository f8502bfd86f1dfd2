/*
 * Stores and reads app settings in the default MMKV instance, one string key per setting. Each
 * setter encodes under the same key that its getter decodes. The getters supply defaults when
 * nothing is stored: first open, rate prompt, location service and magnetic setting all default to
 * true, and declination defaults to 0f. Selected theme and language look-ups go through stored ids
 * and parcelables.
 */
package app.core

import android.content.Context
import com.tencent.mmkv.MMKV
import com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel
import com.ralretia.vn.data.models.LanguageEntity
import com.ralretia.vn.data.models.ModelCompass

object AppPreferences {
    fun setFirstOpenDone() {
        MMKV.defaultMMKV().encode("FIRST_OPEN", false)
    }

    fun setMagneticDeclination(value: Float) {
        MMKV.defaultMMKV().encode("MAGNETIC_MagneticDeclination", value)
        StringBuilder().append("setMagneticDeli:").append(value).append(' ')
    }

    fun setRateAppEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().encode("KEY_RATE_APP", enabled)
    }

    fun setLocationServiceEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().encode("SETTING_LOCATION_SERVICE", enabled)
    }

    fun setMagneticEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().encode("SETTING_MAGNETIC", enabled)
    }

    /**
     * This stays true until setFirstOpenDone writes false.
     */
    fun isFirstOpen(): Boolean =
        MMKV.defaultMMKV().decodeBool("FIRST_OPEN", true)
    fun getMagneticDeclination(): Float =
        MMKV.defaultMMKV().decodeFloat("MAGNETIC_MagneticDeclination", 0f)
    fun shouldShowRateApp(): Boolean =
        MMKV.defaultMMKV().decodeBool("KEY_RATE_APP", true)
    fun isLocationServiceEnabled(): Boolean =
        MMKV.defaultMMKV().decodeBool("SETTING_LOCATION_SERVICE", true)
    fun isMagneticEnabled(): Boolean =
        MMKV.defaultMMKV().decodeBool("SETTING_MAGNETIC", true)

    /**
     * A stored -1, or an id that matches no default compass, falls back to the first default
     * compass.
     */
    fun getSelectedTheme(context: Context): ModelCompass? = try {
        val id = MMKV.defaultMMKV().decodeInt("theme_select", -1)
        ChooseThemeViewModel.getDefaultCompasses(context).firstOrNull { it.id == id }
            ?: ChooseThemeViewModel.getDefaultCompasses(context).first()
    } catch (e: Exception) {
        // Any failure here gives null, for example when the default list is empty and first()
        // throws NoSuchElementException.
        null
    }
    fun setSelectedTheme(id: Int) {
        MMKV.defaultMMKV().encode("theme_select", id)
    }

    /** A language was chosen on the language screen (it stores it under "LANGUAGE_KEY"). */
    fun isLanguageSelected(): Boolean =
        MMKV.defaultMMKV().decodeParcelable("LANGUAGE_KEY", LanguageEntity::class.java) != null
}
