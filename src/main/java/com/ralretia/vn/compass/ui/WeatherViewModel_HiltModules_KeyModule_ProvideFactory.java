/*
 * Dagger factory that supplies the WeatherViewModel key string by delegating to KeyModule.provide.
 */
package com.ralretia.vn.compass.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  @SuppressWarnings("KotlinInternal")
  public String get() {
    return provide();
  }

  public static WeatherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on its first use, so the single shared instance is created
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("KotlinInternal")
  public static String provide() {
    // Fails with an exception if the module method returns null, instead of passing null on to the
    // set.
    return Preconditions.checkNotNullFromProvides(WeatherViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WeatherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
