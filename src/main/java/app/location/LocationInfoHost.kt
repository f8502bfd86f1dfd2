/*
 * Exposes the given LocationInfoFragment through BaseNavigator's overridden fragment property.
 */
package app.location

import base.BaseFragment
import base.BaseNavigator
import com.ralretia.vn.compass.ui.infolocation.LocationInfoFragment

class LocationInfoHost(
    fragment: LocationInfoFragment
) : BaseNavigator() {
    override val fragment: BaseFragment<*, *> = fragment
}
