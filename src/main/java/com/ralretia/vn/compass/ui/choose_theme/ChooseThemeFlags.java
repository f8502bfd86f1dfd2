/*
 * Feature switch for the theme-choice screen; isEnabled is hard-wired to return true.
 */
package com.ralretia.vn.compass.ui.choose_theme;

public abstract class ChooseThemeFlags {
  public static boolean isEnabled() {
    return true;
  }
}
