/*
 * Wraps KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * the view-model key after passing it through checkNotNullFromProvides, so a null from the module
 * fails at once. create returns a single shared instance that is built lazily through the holder
 * class.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewThemeCompassQiblaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreviewThemeCompassQiblaViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PreviewThemeCompassQiblaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PreviewThemeCompassQiblaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewThemeCompassQiblaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
