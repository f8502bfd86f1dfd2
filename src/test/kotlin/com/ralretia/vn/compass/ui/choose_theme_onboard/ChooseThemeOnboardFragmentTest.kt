package com.ralretia.vn.compass.ui.choose_theme_onboard

import app.core.AppPreferences
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.ScreenHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChooseThemeOnboardFragmentTest {

    @Test
    fun confirmingSavesThePickedThemeAndOpensTheCompass() {
        val host = ScreenHost()
        val screen = host.open(R.id.chooseThemeOnboardFragment) as ChooseThemeOnboardFragment
        val list = screen.getBinding().recyclerView
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.idle()
        host.tap(screen.getBinding().backImage)

        assertEquals(10, AppPreferences.getSelectedTheme(host.activity)?.id)
        assertEquals(R.id.homeFragment, host.nav.currentDestination?.id)
    }
}
