/*
 * Dagger factory wrapping KeyModule.provide(): get() and the static provide() both return the
 * LocationInfoViewModel key string, and create() returns one shared factory.
 */
package com.ralretia.vn.compass.ui.infolocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null;
    // the module returns a literal, so it passes.
    return Preconditions.checkNotNullFromProvides(LocationInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocationInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
