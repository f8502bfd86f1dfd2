/*
 * Lets the dependency component inject fields into a given ChooseThemeQiblaFragment instance.
 */
package com.ralretia.vn.compass.ui.choose_theme_qibla;

public interface ChooseThemeQiblaFragment_GeneratedInjector {
  void injectChooseThemeQiblaFragment(ChooseThemeQiblaFragment chooseThemeQiblaFragment);
}
