/*
 * Navigation for the map screen: fragment() hands BaseNavigation the map fragment, and
 * navigationLocationInfo uses the generated directions action to move to location info.
 */
package com.ralretia.vn.compass.ui.map

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class MyMapNavigation constructor(val fragment: MyMapFragment) : BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> = fragment

    fun navigationLocationInfo() {
        val action = MyMapFragmentDirections.actionMyMapFragmentToLocationInfoFragment()
        navigateTo(R.id.myMapFragment, action)
    }
}
