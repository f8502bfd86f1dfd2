/*
 * Injectable home view model that adds nothing to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.home

import com.ralretia.vn.compass.base.BaseViewModel
import javax.inject.Inject

class HomeViewModel @Inject constructor() : BaseViewModel()
