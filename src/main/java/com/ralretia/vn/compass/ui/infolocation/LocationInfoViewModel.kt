/*
 * Empty view model for the location info screen, provided through its inject constructor.
 */
package com.ralretia.vn.compass.ui.infolocation

import com.ralretia.vn.compass.base.BaseViewModel

import javax.inject.Inject

class LocationInfoViewModel @Inject constructor() : BaseViewModel() {

}
