/*
 * Drives the language picker in a ScreenHost. A row is tapped and then Next, and the test checks
 * the saved choice, the screen that follows and the texts of the recreated screens. The first test
 * picks twice, once at first launch and once from settings. The second test opens the picker from
 * settings and checks where Next leads. Because the picker changes the process's default locale,
 * the locale is captured at construction and restored after each test.
 */
package com.ralretia.vn.compass.ui.choose_language

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.ScreenHost
import com.ralretia.vn.compass.ui.home.HomeFragment
import com.ralretia.vn.compass.ui.on_board.OnBoardFragment
import com.ralretia.vn.compass.ui.setting.SettingFragment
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
        // Row 2 is French, as the saved locale below shows.
        pickAndNext(host, 2)

        // Reads the saved choice straight from the default MMKV store under "LANGUAGE_KEY", the
        // key the picker writes.
        val saved = MMKV.defaultMMKV().decodeParcelable("LANGUAGE_KEY", LanguageEntity::class.java)
        assertEquals("fr", saved?.locale)
        assertEquals(R.id.onBoardFragment, host.nav.currentDestination?.id)
        assertOnboardingAndHomeIn(host, "Boussole numérique", "Suivant", "Cap vrai")

        // A second language, picked from the settings' language row
        host.open(R.id.settingFragment)
        // The settings screen's second item opens the language picker again.
        host.tap((host.screen as SettingFragment).getBinding().itemSecond.root)
        // Row 1 gives the Spanish texts checked below.
        pickAndNext(host, 1)
        assertOnboardingAndHomeIn(host, "Brújula digital", "Siguiente", "Rumbo verdadero")
    }

    /** The recreated activity's onboarding and home show their own texts in the language picked. */
    private fun assertOnboardingAndHomeIn(host: ScreenHost, title: String, next: String, trueHeading: String) {
        val pager = (host.open(R.id.onBoardFragment) as OnBoardFragment).getBinding().viewPager
        // ViewPager2's first child is its inner RecyclerView. The holder at position 0 exists only
        // once that page is laid out, so the !! fails otherwise.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(title, page.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(next, page.findViewById<TextView>(R.id.tvNext)!!.text.toString())
        assertEquals(trueHeading, (host.open(R.id.homeFragment) as HomeFragment).getBinding().tvTitleTrueHeading.text.toString())
    }

    @Test
    fun nextFromSettingsGoesBackToSettings() {
        val host = ScreenHost()
        host.open(R.id.settingFragment)
        // Passes isFromSetting as true, which makes Next return to settings instead of going on to
        // onboarding.
        host.nav.navigate(R.id.action_settingFragment_to_chooseLanguageFragment, bundleOf("isFromSetting" to true))
        host.idle()
        pickAndNext(host, 2)

        assertEquals(R.id.settingFragment, host.nav.currentDestination?.id)
    }

    /**
     * The row has to be laid out already, because findViewHolderForAdapterPosition returns null
     * for an off-screen row and the !! then throws.
     */
    private fun pickAndNext(host: ScreenHost, row: Int) {
        val screen = host.screen as ChooseLanguageFragment
        host.tap(screen.getBinding().epoxyLanguage.findViewHolderForAdapterPosition(row)!!.itemView)
        host.tap(screen.getBinding().textNext)
    }
}
