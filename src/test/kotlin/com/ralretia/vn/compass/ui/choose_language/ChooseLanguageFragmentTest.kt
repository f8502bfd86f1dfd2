package com.ralretia.vn.compass.ui.choose_language

import android.view.View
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
        val screen = host.screen as ChooseLanguageFragment
        val list = screen.getBinding().epoxyLanguage
        // Room for every row, whatever height the ad slot above leaves the list
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        host.idle()
        screen.getBinding().textNext.performClick()
        host.idle()

        val saved = MMKV.defaultMMKV().decodeParcelable("LANGUAGE_KEY", LanguageEntity::class.java)
        assertEquals("fr", saved?.locale)
        assertEquals(R.id.onBoardFragment, host.nav.currentDestination?.id)
    }
}
