/*
 * Applies the chosen language in two ways: the one-argument setLocale returns a context wrapped by
 * LanguageHelper, while the two-argument one changes a running context in place.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import app.language.LanguageHelper
import java.util.Locale

object LocaleHelper {
    /** A context in the chosen language. */
    fun setLocale(context: Context): Context = LanguageHelper.wrap(context)

    /** Switches the running resources to locale at once (an activity recreated after it wraps its context anew). */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        // Only a copy of the configuration is edited, and it replaces the live one through
        // updateConfiguration.
        val config = Configuration(resources.configuration).apply { setLocale(locale) }
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
