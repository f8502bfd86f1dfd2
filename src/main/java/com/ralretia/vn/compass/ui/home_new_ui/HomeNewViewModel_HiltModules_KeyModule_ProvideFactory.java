/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get and provide return
 * KeyModule.provide after checkNotNullFromProvides, which throws if the value is null. The create
 * method returns one shared, lazily built instance.
 */
package com.ralretia.vn.compass.ui.home_new_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeNewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
