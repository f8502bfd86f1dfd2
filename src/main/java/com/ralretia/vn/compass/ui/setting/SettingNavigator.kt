/*
 * Goes from the settings screen to language choice, with the action's setIsFromSetting flag set to
 * true.
 */
package com.ralretia.vn.compass.ui.setting

import base.BaseNavigator
import com.ralretia.vn.compass.R

class SettingNavigator(override val fragment: SettingFragment) : BaseNavigator() {

    fun navigateToSettings() {
        val action = SettingFragmentDirections.actionToChooseLanguage().apply { setIsFromSetting(true) }
        navigateTo(R.id.settingFragment, action)
    }

}
