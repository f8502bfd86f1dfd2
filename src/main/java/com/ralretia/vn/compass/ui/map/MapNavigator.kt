/*
 * Routes the map screen's navigation: shouldHandleBackPress passes the location-info direction to
 * navigateTo with the myMapFragment id.
 */
package com.ralretia.vn.compass.ui.map

import base.BaseNavigator
import com.ralretia.vn.compass.R

class MapNavigator(override val fragment: MyMapFragment) : BaseNavigator() {
    fun shouldHandleBackPress() {
        val action = MyMapFragmentDirections.actionToLocationInfo()
        navigateTo(R.id.myMapFragment, action)
    }
}
