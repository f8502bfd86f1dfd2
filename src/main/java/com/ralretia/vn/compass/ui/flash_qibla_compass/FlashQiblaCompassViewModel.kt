/*
 * Injectable view model for this screen that adds nothing to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.flash_qibla_compass

import com.ralretia.vn.compass.base.BaseViewModel
import javax.inject.Inject

private const val TAG = "FlashQiblaCompassFragment"
class FlashQiblaCompassViewModel @Inject constructor(): BaseViewModel() {
}
