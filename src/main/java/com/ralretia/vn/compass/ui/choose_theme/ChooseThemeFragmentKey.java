/*
 * Holds a second mutable public string with the same theme view model class name.
 */
package com.ralretia.vn.compass.ui.choose_theme;

public abstract class ChooseThemeFragmentKey {
  public static String fragmentClassName = "com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel";
}
