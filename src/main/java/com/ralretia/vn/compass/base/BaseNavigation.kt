/*
 * Supplies base.BaseNavigator's fragment property by calling the abstract fragment() that each
 * screen's navigator implements.
 */
package com.ralretia.vn.compass.base

import base.BaseNavigator

/**
 * Navigator of the screens built on this package's BaseFragment: the navigation itself is
 * base.BaseNavigator's.
 */
abstract class BaseNavigation : BaseNavigator() {
    abstract fun fragment(): BaseFragment<*, *>

    override val fragment get() = fragment()
}
