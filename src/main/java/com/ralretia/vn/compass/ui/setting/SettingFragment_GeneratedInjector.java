/*
 * Declares the single method through which SettingFragment receives its injected dependencies.
 */
package com.ralretia.vn.compass.ui.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
