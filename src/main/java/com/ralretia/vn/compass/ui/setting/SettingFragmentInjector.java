/*
 * Contract for injecting dependencies into a SettingFragment instance.
 */
package com.ralretia.vn.compass.ui.setting;

public interface SettingFragmentInjector {

  void inject(SettingFragment settingFragment);
}
