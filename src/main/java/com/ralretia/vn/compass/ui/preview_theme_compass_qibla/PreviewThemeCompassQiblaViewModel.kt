/*
 * Supplies the preview screen's Hilt-injected view model, which adds nothing to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla

import com.ralretia.vn.compass.base.BaseViewModel
import javax.inject.Inject

private const val TAG = "PreviewThemeCompassQiblaFragment"

class PreviewThemeCompassQiblaViewModel @Inject constructor() : BaseViewModel()
