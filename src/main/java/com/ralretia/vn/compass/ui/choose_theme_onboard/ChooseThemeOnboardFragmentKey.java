/*
 * Holds a second mutable public string with the onboarding theme view model class name.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard;

public abstract class ChooseThemeOnboardFragmentKey {
  public static String fragmentClassName = "com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardViewModel";
}
