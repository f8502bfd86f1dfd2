/*
 * Feature switch whose isEnabled method unconditionally returns true.
 */
package com.ralretia.vn.compass.ui.setting;

public abstract class SettingFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
