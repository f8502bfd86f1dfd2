/*
 * One method that passes a PreviewChooseThemeCompassFragment to the dependency graph for member
 * injection.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass;

public interface PreviewChooseThemeCompassFragment_GeneratedInjector {
  void injectPreviewChooseThemeCompassFragment(PreviewChooseThemeCompassFragment previewChooseThemeCompassFragment);
}
