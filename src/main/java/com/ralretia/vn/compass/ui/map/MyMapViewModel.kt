/*
 * Empty injectable view model for the map screen, adding nothing to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.map

import com.ralretia.vn.compass.base.BaseViewModel

import javax.inject.Inject

class MyMapViewModel @Inject constructor() : BaseViewModel() {

}
