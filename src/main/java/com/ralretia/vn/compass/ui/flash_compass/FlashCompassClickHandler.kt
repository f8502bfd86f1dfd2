/*
 * Gives the flash compass screen a navigator whose shared click listener pops the back stack.
 */
package com.ralretia.vn.compass.ui.flash_compass

import android.view.View
import base.BaseFragment
import base.BaseNavigator

class FlashCompassClickHandler(val flashCompassFragment: FlashCompassFragment) : BaseNavigator() {
    override val fragment: BaseFragment<*, *> = flashCompassFragment

    val clickListener = View.OnClickListener { popBackStack() }
}
