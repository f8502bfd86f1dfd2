/*
 * Robolectric tests that drive the onboarding pager through a ScreenHost. They open the onboarding
 * destination, tap the Next view inside the page that is showing, and check both the pager
 * position and the navigation controller's current destination. The second test also caps the
 * fragment's lifecycle to check when navigation is allowed to happen.
 */
package com.ralretia.vn.compass.ui.on_board

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.ScreenHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardFragmentTest {

    @Test
    fun nextTurnsThePagesAndGetStartedGoesOnToTheThemes() {
        val host = ScreenHost()
        val pager = (host.open(R.id.onBoardFragment) as OnBoardFragment).getBinding().viewPager
        // The pager's first child is its inner RecyclerView, and the Next view is found in the
        // holder bound to currentItem, so each press taps the page that is on screen.
        val pressNext = {
            host.tap((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
                .itemView.findViewById<View>(R.id.tvNext)!!)
        }
        // Three pages: the first two presses move from page 0 to page 2 and stay on this
        // destination; only the press on the last page navigates.
        assertEquals(3, pager.adapter!!.itemCount)
        pressNext()
        pressNext()
        assertEquals(2, pager.currentItem)
        assertEquals(R.id.onBoardFragment, host.nav.currentDestination?.id)

        pressNext()
        assertEquals(R.id.chooseThemeOnboardFragment, host.nav.currentDestination?.id)
    }

    @Test
    fun getStartedTappedWhileTheScreenIsPausedGoesOnOnceItResumes() {
        val host = ScreenHost()
        val screen = host.open(R.id.onBoardFragment) as OnBoardFragment
        val pager = screen.getBinding().viewPager
        // Jump to the last page without animation, then idle so that page's view holder is bound
        // before it is looked up.
        pager.setCurrentItem(2, false)
        host.idle()
        fun holdAt(state: Lifecycle.State) = screen.parentFragmentManager.beginTransaction().setMaxLifecycle(screen, state).commitNow()
        // Capping the screen at STARTED pauses it, so the tap on the last page must not navigate
        // until the cap is raised to RESUMED.
        holdAt(Lifecycle.State.STARTED)
        host.tap((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tvNext)!!)
        assertEquals(R.id.onBoardFragment, host.nav.currentDestination?.id)
        holdAt(Lifecycle.State.RESUMED)
        host.idle()
        assertEquals(R.id.chooseThemeOnboardFragment, host.nav.currentDestination?.id)
    }
}
