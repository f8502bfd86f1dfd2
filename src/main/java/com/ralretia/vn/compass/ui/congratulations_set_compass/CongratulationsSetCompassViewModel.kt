/*
 * Hilt builds this view model through an empty injected constructor, and it adds no state or
 * behaviour to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass

import com.ralretia.vn.compass.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

private const val TAG = "CongratulationsSetCompassFragment"

@HiltViewModel
class CongratulationsSetCompassViewModel @Inject constructor(
) : BaseViewModel() {

}
