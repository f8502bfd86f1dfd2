/*
 * Hilt-injected view model with no dependencies and nothing added to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.setting

import com.ralretia.vn.compass.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingViewModel @Inject constructor() : BaseViewModel()
