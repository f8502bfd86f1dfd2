package com.ralretia.vn.compass.base

import androidx.lifecycle.ViewModel

/**
 * Parent of the screens' view models; it adds nothing to ViewModel.
 */
open class BaseViewModel : ViewModel()
