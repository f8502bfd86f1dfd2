/*
 * Declares the method that PreviewThemeFragmentHiltBase calls on its generated component to inject
 * PreviewChooseThemeCompassFragment.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass;

public interface PreviewChooseThemeCompassFragmentInjector {
    void inject(PreviewChooseThemeCompassFragment fragment);
}
