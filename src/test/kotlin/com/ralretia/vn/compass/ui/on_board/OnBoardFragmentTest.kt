/*
 * Taps the onboarding pager's Next button page by page and checks that the last page's button
 * leaves for the theme chooser instead of turning.
 */
package com.ralretia.vn.compass.ui.on_board

import android.view.View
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
        // Next lives inside each page, so the tap reaches it through the pager's inner
        // RecyclerView and the view holder at the current page.
        val pressNext = {
            host.tap((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
                .itemView.findViewById<View>(R.id.tvNext)!!)
        }
        assertEquals(3, pager.adapter!!.itemCount)
        pressNext()
        pressNext()
        assertEquals(2, pager.currentItem)
        assertEquals(R.id.onBoardFragment, host.nav.currentDestination?.id)

        // On the third and last page the same button navigates instead of turning.
        pressNext()
        assertEquals(R.id.chooseThemeOnboardFragment, host.nav.currentDestination?.id)
    }
}
