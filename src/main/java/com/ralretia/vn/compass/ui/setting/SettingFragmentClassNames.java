package com.ralretia.vn.compass.ui.setting;

/**
 * Class name used as a lookup key.
 */
public abstract class SettingFragmentClassNames {
  /**
   * Holds the same string as SettingFragmentNames, so keep both in step.
   */
  public static String fragmentClassName =
          "com.ralretia.vn.compass.ui.setting.SettingViewModel";
}
