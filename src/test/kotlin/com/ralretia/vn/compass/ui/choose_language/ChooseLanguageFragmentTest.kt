package com.ralretia.vn.compass.ui.choose_language

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.ScreenHost
import com.ralretia.vn.data.models.LanguageEntity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChooseLanguageFragmentTest {

    @Test
    fun nextSavesThePickedLanguageAndGoesOnToOnboarding() {
        val host = ScreenHost()
        assertEquals(R.id.chooseLanguageFragment, host.nav.currentDestination?.id)
        val screen = host.screen as ChooseLanguageFragment
        val list = screen.getBinding().epoxyLanguage
        list.scrollToPosition(2)
        host.idle()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        host.idle()
        screen.getBinding().textNext.performClick()
        host.idle()

        val saved = MMKV.defaultMMKV().decodeParcelable("LANGUAGE_KEY", LanguageEntity::class.java)
        assertEquals("fr", saved?.locale)
        assertEquals(R.id.onBoardFragment, host.nav.currentDestination?.id)
    }
}
