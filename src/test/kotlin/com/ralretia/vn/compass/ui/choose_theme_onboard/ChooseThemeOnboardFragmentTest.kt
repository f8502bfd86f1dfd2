/*
 * Opens the onboarding theme picker, taps its second row and confirms. The test then checks that
 * theme 10 was saved and that the app went on to home.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard

import app.core.AppPreferences
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.ScreenHost
import com.ralretia.vn.compass.ui.fingerScrollToRow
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
        // Scrolls row 1 fully into view before tapping it; the tap picks theme 10.
        host.tap(fingerScrollToRow(list) { list.getChildAdapterPosition(it) == 1 })
        host.tap(screen.getBinding().backImage)

        assertEquals(10, AppPreferences.getSelectedTheme(host.activity)?.id)
        assertEquals(R.id.homeFragment, host.nav.currentDestination?.id)
    }
}
