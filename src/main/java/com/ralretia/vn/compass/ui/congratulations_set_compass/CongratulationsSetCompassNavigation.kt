/*
 * Supplies the congratulations fragment to the base navigation through fragment(), and exposes a
 * back listener that pops the back stack.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass

import android.view.View

import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class CongratulationsSetCompassNavigation(val fragment: CongratulationsSetCompassFragment) : BaseNavigation() {

    override fun fragment(): BaseFragment<*, *> = fragment

    val onClickBack = View.OnClickListener {
        popBackStack()
    }

}
