/*
 * Groups two Dagger modules that register PreviewThemeCompassQiblaViewModel under its fully
 * qualified class-name string. BindsModule puts the view model into a map of ViewModel keyed by
 * that string, and KeyModule adds the same string to a set of keys.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreviewThemeCompassQiblaViewModel_HiltModules {
  private PreviewThemeCompassQiblaViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string exactly, so that the map entry and the key set refer
     * to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.preview_theme_compass_qibla.PreviewThemeCompassQiblaViewModel")
    public abstract ViewModel binds(PreviewThemeCompassQiblaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("dagger.NullVal")
    public static String provide() {
      return "com.ralretia.vn.compass.ui.preview_theme_compass_qibla.PreviewThemeCompassQiblaViewModel";
    }
  }
}
