/*
 * Opens the theme list with theme 11 saved, then reads its rows as a finger would see them: it
 * scrolls each row fully into view before inspecting the mark at child 2 and the title at child 3.
 * Tapping a row opens its preview with that row's compass as the argument. Back saves the marked
 * theme and leaves the screen.
 */
package com.ralretia.vn.compass.ui.choose_theme

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.AppPreferences
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.Screen
import com.ralretia.vn.compass.ui.fingerScrollToRow
import com.ralretia.vn.compass.ui.preview_theme_compass.PreviewChooseThemeCompassFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChooseThemeFragmentTest {

    /** The 14 themes, each title readable on the screen, with the saved one marked; a tap opens its preview; back saves the marked one and leaves. */
    @Test
    fun listsTheThemesMarksTheSavedOneAndOpensTheTappedOne() {
        // The theme is saved before the screen opens, so the list marks theme 11, which is row 2.
        AppPreferences.setSelectedTheme(11)
        val screen = Screen(R.id.chooseThemeFragment)
        val list = screen.fragment<ChooseThemeFragment>().getBinding().recyclerList
        assertEquals(14, list.adapter!!.itemCount)
        fun row(position: Int) = fingerScrollToRow(list) { list.getChildAdapterPosition(it) == position }
        // Each row's first child holds its contents; child 2 is the selection mark and child 3 the
        // title.
        fun content(position: Int) = (row(position) as ViewGroup).getChildAt(0) as ViewGroup
        val background = (screen.fragment<ChooseThemeFragment>().requireView().background as ColorDrawable).color
        assertEquals(View.INVISIBLE, content(0).getChildAt(2).visibility)
        // The title colour differs from the screen's background colour, so the title is readable.
        assertNotEquals(background, (content(0).getChildAt(3) as TextView).currentTextColor)
        assertEquals(View.VISIBLE, content(2).getChildAt(2).visibility)
        assertEquals("Golden compass", (content(6).getChildAt(3) as TextView).text)

        screen.tap(row(6))
        assertEquals(R.id.previewChooseThemeCompassFragment, screen.nav.currentDestination?.id)
        // Row 6 passes the compass with id 2 as modelCompass.
        assertEquals(2, PreviewChooseThemeCompassFragmentArgs.fromBundle(screen.nav.currentBackStackEntry!!.arguments!!).modelCompass.id)

        screen.nav.popBackStack()
        screen.idle()
        // The preference is overwritten after the list was built. The check below shows that back
        // saves the theme marked on screen (11), not the value stored now.
        AppPreferences.setSelectedTheme(5)
        screen.tap(screen.fragment<ChooseThemeFragment>().getBinding().imageBack)
        assertEquals(11, AppPreferences.getSelectedTheme(ApplicationProvider.getApplicationContext())!!.id)
        assertNotEquals(R.id.chooseThemeFragment, screen.nav.currentDestination?.id)
    }
}
