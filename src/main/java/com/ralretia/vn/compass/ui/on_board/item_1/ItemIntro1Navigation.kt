/*
 * Gives BaseNavigation the intro page fragment and adds no routes of its own.
 */
package com.ralretia.vn.compass.ui.on_board.item_1

import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class ItemIntro1Navigation(val fragment: ItemIntro1Fragment) :
    BaseNavigation() {
    override fun fragment(): BaseFragment<*, *> = fragment

}
