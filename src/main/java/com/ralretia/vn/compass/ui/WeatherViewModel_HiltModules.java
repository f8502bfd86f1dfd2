/*
 * Registers WeatherViewModel with Dagger under its fully qualified class name, as a string-keyed
 * entry in the ViewModel map and as an entry in the string key set.
 */
package com.ralretia.vn.compass.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeatherViewModel_HiltModules {
  private WeatherViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be exactly the same string that KeyModule.provide adds to the key set.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.WeatherViewModel")
    public abstract ViewModel binds(WeatherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without creating the module.
     */
    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.ralretia.vn.compass.ui.WeatherViewModel";
    }
  }
}
