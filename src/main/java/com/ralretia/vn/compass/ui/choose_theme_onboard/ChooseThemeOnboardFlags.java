/*
 * Feature switch for the onboarding theme screen; isEnabled always returns true.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard;

public abstract class ChooseThemeOnboardFlags {
  public static boolean isEnabled() {
    return true;
  }
}
