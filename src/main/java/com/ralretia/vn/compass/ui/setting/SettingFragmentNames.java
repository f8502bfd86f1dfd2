package com.ralretia.vn.compass.ui.setting;

/**
 * Class name used as a lookup key.
 */
public abstract class SettingFragmentNames {
  /**
   * Holds the same string as SettingFragmentClassNames, so keep both in step.
   */
  public static String fragmentClassName =
          "com.ralretia.vn.compass.ui.setting.SettingViewModel";
}
