/*
 * An empty view model with an injectable no-argument constructor; all behaviour is inherited from
 * BaseViewModel.
 */
package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass

import com.ralretia.vn.compass.base.BaseViewModel

import javax.inject.Inject

class CongratulationsSetQiblaCompassViewModel @Inject constructor(

) : BaseViewModel() {

}
