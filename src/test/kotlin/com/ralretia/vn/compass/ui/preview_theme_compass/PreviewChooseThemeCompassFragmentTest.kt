/*
 * Opens the compass theme preview for the built-in theme with id 3, checks that its images stand
 * in for the drawn dial, then applies it. The test follows it to the congratulations screen, which
 * must receive the same theme as its argument.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass

import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.core.AppPreferences
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.Screen
import com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel
import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreviewChooseThemeCompassFragmentTest {

    /** The previewed theme's images replace the drawn dial; apply saves it, then the interstitial leads to congratulations. */
    @Test
    fun showsTheThemeAndAppliesIt() {
        val metal = ChooseThemeViewModel.getDefaultCompasses(ApplicationProvider.getApplicationContext()).first { it.id == 3 }
        val screen = Screen(R.id.chooseThemeFragment)
        // Navigating from the chooser leaves the chooser below the preview; the bundle key must
        // match the preview's argument name.
        screen.nav.navigate(R.id.previewChooseThemeCompassFragment, bundleOf("modelCompass" to metal))
        screen.idle()
        val binding = screen.fragment<PreviewChooseThemeCompassFragment>().getBinding()
        assertEquals(View.INVISIBLE, binding.compassDrawer.visibility)
        assertEquals(View.VISIBLE, binding.imageCompassNew.visibility)

        screen.tap(binding.layoutApply)
        screen.idle(5)
        // Read back from preferences, so this checks the store rather than the screen.
        assertEquals(3, AppPreferences.getSelectedTheme(ApplicationProvider.getApplicationContext())!!.id)
        assertEquals(R.id.congratulationsSetCompassFragment, screen.nav.currentDestination?.id)
        // An equal model arrives, so the arguments carry the whole theme and not only its id.
        assertEquals(metal, CongratulationsSetCompassFragmentArgs.fromBundle(screen.nav.currentBackStackEntry!!.arguments!!).modelCompass)
    }
}
