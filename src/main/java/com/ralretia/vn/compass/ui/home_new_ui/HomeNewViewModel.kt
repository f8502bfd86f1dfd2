/*
 * Empty view model with an @Inject constructor that adds nothing to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.home_new_ui

import com.ralretia.vn.compass.base.BaseViewModel
import javax.inject.Inject

class HomeNewViewModel @Inject constructor():BaseViewModel() {
}
