/*
 * Supplies PreviewThemeCompassQiblaViewModel to Dagger: get builds a new view model on every call
 * through newInstance, while create always returns one shared factory.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla;

import dagger.internal.Factory;

public final class PreviewThemeCompassQiblaViewModel_Factory implements Factory<PreviewThemeCompassQiblaViewModel> {
  @Override
  public PreviewThemeCompassQiblaViewModel get() {
    return newInstance();
  }

  public static PreviewThemeCompassQiblaViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreviewThemeCompassQiblaViewModel newInstance() {
    return new PreviewThemeCompassQiblaViewModel();
  }

  /**
   * INSTANCE is built when this holder class first initializes, on the first create call, and JVM
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final PreviewThemeCompassQiblaViewModel_Factory INSTANCE = new PreviewThemeCompassQiblaViewModel_Factory();
  }
}
