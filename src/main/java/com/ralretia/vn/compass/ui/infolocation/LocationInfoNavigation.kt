/*
 * Ties the location info screen's navigation helper to its fragment, which BaseNavigation reaches
 * through fragment().
 */
package com.ralretia.vn.compass.ui.infolocation

import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class LocationInfoNavigation constructor(val fragment: LocationInfoFragment) :
    BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> = fragment

}
