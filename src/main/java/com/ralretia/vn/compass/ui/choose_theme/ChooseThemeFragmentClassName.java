/*
 * Holds a mutable public string that names the theme-choice view model class.
 */
package com.ralretia.vn.compass.ui.choose_theme;

public abstract class ChooseThemeFragmentClassName {
  public static String fragmentClassName = "com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel";
}
