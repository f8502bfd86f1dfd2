package com.ralretia.vn.compass.ui.choose_language

import androidx.core.os.bundleOf
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.ScreenHost
import com.ralretia.vn.data.models.LanguageEntity
import com.tencent.mmkv.MMKV
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChooseLanguageFragmentTest {
    private val locale = Locale.getDefault()

    /** The screen sets the process's default locale; later tests read numbers and texts in the one they had. */
    @After
    fun localeBack() = Locale.setDefault(locale)

    @Test
    fun nextSavesThePickedLanguageAndGoesOnToOnboarding() {
        val host = ScreenHost()
        assertEquals(R.id.chooseLanguageFragment, host.nav.currentDestination?.id)
        pickThirdAndNext(host)

        val saved = MMKV.defaultMMKV().decodeParcelable("LANGUAGE_KEY", LanguageEntity::class.java)
        assertEquals("fr", saved?.locale)
        assertEquals(R.id.onBoardFragment, host.nav.currentDestination?.id)
    }

    @Test
    fun nextFromSettingsGoesBackToSettings() {
        val host = ScreenHost()
        host.open(R.id.settingFragment)
        host.nav.navigate(R.id.action_settingFragment_to_chooseLanguageFragment, bundleOf("isFromSetting" to true))
        host.idle()
        pickThirdAndNext(host)

        assertEquals(R.id.settingFragment, host.nav.currentDestination?.id)
    }

    private fun pickThirdAndNext(host: ScreenHost) {
        val screen = host.screen as ChooseLanguageFragment
        host.tap(screen.getBinding().epoxyLanguage.findViewHolderForAdapterPosition(2)!!.itemView)
        host.tap(screen.getBinding().textNext)
    }
}
