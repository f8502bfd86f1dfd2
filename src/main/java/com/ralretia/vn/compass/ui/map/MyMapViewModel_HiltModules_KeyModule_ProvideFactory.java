/*
 * Dagger factory for the MyMapViewModel key: get() and the static provide() return KeyModule's
 * string, and create() returns a single shared factory.
 */
package com.ralretia.vn.compass.ui.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the @Provides method would raise a NullPointerException here; the module
    // returns a literal, so it passes.
    return Preconditions.checkNotNullFromProvides(MyMapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
