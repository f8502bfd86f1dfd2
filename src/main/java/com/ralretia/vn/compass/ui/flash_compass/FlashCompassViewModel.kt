package com.ralretia.vn.compass.ui.flash_compass

import base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Has no state; the Hilt module and factory build it with no arguments.
 */
@HiltViewModel
class FlashCompassViewModel @Inject constructor() : BaseViewModel()
