/*
 * Checks LanguageHelper.wrap against the language stored in MMKV. With nothing stored it returns
 * the very same context; once a LanguageEntity is stored, the first locale of the returned context
 * is that entity's code.
 */
package app.language

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralretia.vn.data.models.LanguageEntity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageHelperTest {
    /** Contexts stay as they are until a language is chosen, then take its locale. */
    @Test
    fun wrapAppliesTheChosenLanguage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // MMKV must be initialized before LanguageHelper reads from it.
        MMKV.initialize(app)
        assertSame(app, LanguageHelper.wrap(app))

        MMKV.defaultMMKV().encode("LANGUAGE_KEY", LanguageEntity(0, "Français", "fr"))
        assertEquals("fr", LanguageHelper.wrap(app).resources.configuration.locales[0].language)
    }
}
