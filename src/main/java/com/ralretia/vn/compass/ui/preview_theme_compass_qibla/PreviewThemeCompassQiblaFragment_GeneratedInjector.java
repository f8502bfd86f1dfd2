/*
 * Lets the dependency graph inject members into a PreviewThemeCompassQiblaFragment.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla;

public interface PreviewThemeCompassQiblaFragment_GeneratedInjector {
  void injectPreviewThemeCompassQiblaFragment(PreviewThemeCompassQiblaFragment previewThemeCompassQiblaFragment);
}
