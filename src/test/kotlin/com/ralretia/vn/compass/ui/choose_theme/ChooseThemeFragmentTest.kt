package com.ralretia.vn.compass.ui.choose_theme

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.AppPreferences
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.Screen
import com.ralretia.vn.compass.ui.preview_theme_compass.PreviewChooseThemeCompassFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChooseThemeFragmentTest {

    /** The 14 themes with the saved one marked; a tap opens its preview; back saves the marked one and leaves. */
    @Test
    fun listsTheThemesMarksTheSavedOneAndOpensTheTappedOne() {
        AppPreferences.setSelectedTheme(11)
        val screen = Screen(R.id.chooseThemeFragment)
        val list = screen.fragment<ChooseThemeFragment>().getBinding().recyclerList
        assertEquals(14, list.adapter!!.itemCount)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.let { (it as ViewGroup).getChildAt(0) as ViewGroup }
        assertEquals(View.VISIBLE, row(2).getChildAt(2).visibility)
        assertEquals(View.INVISIBLE, row(0).getChildAt(2).visibility)
        list.scrollToPosition(6)
        screen.idle()
        assertEquals("Golden compass", (row(6).getChildAt(3) as TextView).text)

        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        screen.idle()
        assertEquals(R.id.previewChooseThemeCompassFragment, screen.nav.currentDestination?.id)
        assertEquals(2, PreviewChooseThemeCompassFragmentArgs.fromBundle(screen.nav.currentBackStackEntry!!.arguments!!).modelCompass.id)

        screen.nav.popBackStack()
        screen.idle()
        AppPreferences.setSelectedTheme(5)
        screen.tap(screen.fragment<ChooseThemeFragment>().getBinding().imageBack)
        assertEquals(11, AppPreferences.getSelectedTheme(ApplicationProvider.getApplicationContext())!!.id)
        assertNotEquals(R.id.chooseThemeFragment, screen.nav.currentDestination?.id)
    }
}
