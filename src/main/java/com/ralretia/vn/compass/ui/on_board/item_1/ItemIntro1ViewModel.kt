/*
 * Empty injectable view model for a single intro page.
 */
package com.ralretia.vn.compass.ui.on_board.item_1

import com.ralretia.vn.compass.base.BaseViewModel

import javax.inject.Inject

class ItemIntro1ViewModel @Inject constructor() : BaseViewModel() {

}
