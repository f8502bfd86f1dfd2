/*
 * Ties the navigation helper to its congratulations fragment, returning that same fragment from
 * the fragment() accessor required by BaseNavigation.
 */
package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass

import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class CongratulationsSetQiblaCompassNavigation(
    override val fragment : CongratulationsSetQiblaCompassFragment
) :
    BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> = fragment
}
