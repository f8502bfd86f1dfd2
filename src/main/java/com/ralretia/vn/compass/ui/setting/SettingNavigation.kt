/*
 * Navigation helper for the settings fragment that routes from it to the language chooser.
 */
package com.ralretia.vn.compass.ui.setting

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation

class SettingNavigation(val fragment: SettingFragment) : BaseNavigation() {

    override fun fragment(): BaseFragment<*, *> = fragment

    fun gotoChooseLanguage() {
        // The language chooser gets isFromSetting set to true here, while the splash route sets it
        // to false.
        val direction = SettingFragmentDirections.actionSettingFragmentToChooseLanguageFragment().setIsFromSetting(true)
        navigateTo(R.id.settingFragment,direction)
    }
}
