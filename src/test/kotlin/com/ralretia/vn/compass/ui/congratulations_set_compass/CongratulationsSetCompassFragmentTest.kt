/*
 * Builds a back stack of home, theme list, preview and congratulations, then checks where each
 * congratulations button leads. "Change other" pops back to the theme list, and "back to main"
 * goes to home.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.Screen
import com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CongratulationsSetCompassFragmentTest {

    /** "Change other" goes back to the theme list, "back to main" to home. */
    @Test
    fun leadsBackToTheThemeListOrHome() {
        // The third default compass is passed as the modelCompass argument that the preview and
        // congratulations screens take.
        val theme = bundleOf("modelCompass" to ChooseThemeViewModel.getDefaultCompasses(ApplicationProvider.getApplicationContext())[2])
        val screen = Screen(R.id.homeFragment)
        screen.nav.navigate(R.id.chooseThemeFragment)
        screen.nav.navigate(R.id.previewChooseThemeCompassFragment, theme)
        // The theme list and preview stay under the congratulations screen, so "change other" has
        // a theme list to return to.
        screen.nav.navigate(R.id.congratulationsSetCompassFragment, theme)
        screen.idle()

        screen.tap(screen.fragment<CongratulationsSetCompassFragment>().getBinding().layoutChangeOther)
        assertEquals(R.id.chooseThemeFragment, screen.nav.currentDestination?.id)

        // The congratulations screen is opened again from the theme list to test its second
        // button.
        screen.nav.navigate(R.id.congratulationsSetCompassFragment, theme)
        screen.idle()
        screen.tap(screen.fragment<CongratulationsSetCompassFragment>().getBinding().layoutBackToMain)
        assertEquals(R.id.homeFragment, screen.nav.currentDestination?.id)
    }
}
