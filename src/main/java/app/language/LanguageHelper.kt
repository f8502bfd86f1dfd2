/*
 * Reads the stored language choice from MMKV and applies it in two ways: wrap gives a Context
 * whose resources use that locale, and init sets the JVM's default Locale once at start-up.
 */
package app.language

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.ralretia.vn.data.models.LanguageEntity
import com.tencent.mmkv.MMKV
import java.util.Locale

/**
 * Applies the language chosen on the language screen (stored under "LANGUAGE_KEY").
 */
object LanguageHelper {
    /** Null while no language is chosen, or before the store is initialized. */
    private fun savedLocale(): Locale? = runCatching {
        // runCatching turns any failure reading the store into null, so callers fall back to the
        // system language instead of crashing.
        MMKV.defaultMMKV().decodeParcelable("LANGUAGE_KEY", LanguageEntity::class.java)?.locale
    }.getOrNull()?.let { Locale(it) }

    /** base itself while no language is chosen. */
    fun wrap(base: Context): Context {
        val locale = savedLocale() ?: return base
        // Copies the configuration so that base's own configuration object is left unchanged.
        val config = Configuration(base.resources.configuration).apply { setLocale(locale) }
        return base.createConfigurationContext(config)
    }

    fun init(application: Application) {
        // Changes only Locale.getDefault(); resources still follow the system locale unless their
        // Context comes through wrap.
        savedLocale()?.let { Locale.setDefault(it) }
    }
}
