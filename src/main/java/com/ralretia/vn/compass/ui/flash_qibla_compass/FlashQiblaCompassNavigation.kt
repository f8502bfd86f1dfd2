/*
 * Navigation for the Qibla flash fragment; onClickBack pops the back stack through BaseNavigation.
 */
package com.ralretia.vn.compass.ui.flash_qibla_compass

import android.view.View
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class FlashQiblaCompassNavigation(override val fragment: FlashQiblaCompassFragment) : BaseNavigation() {

    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }
    val onClickBack = View.OnClickListener {
        popBackStack()
    }
}
