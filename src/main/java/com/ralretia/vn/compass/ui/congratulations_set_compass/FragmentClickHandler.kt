/*
 * Navigator for the congratulations screen, holding a click listener that pops the back stack
 * whichever view is clicked.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass

import android.view.View
import base.BaseNavigator

class FragmentClickHandler(override val fragment: CongratulationsSetCompassFragment) :
    BaseNavigator() {
    private val clickListener: View.OnClickListener
    private fun handleClick(v: View) {
        popBackStack()
    }

    init {
        clickListener = View.OnClickListener { v: View -> handleClick(v) }
    }
}
