/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get and provide read the string
 * from KeyModule.provide and pass it through checkNotNullFromProvides, which throws if null comes
 * back. The create method hands out one lazily built shared instance.
 */
package com.ralretia.vn.compass.ui.flash_compass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlashCompassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlashCompassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlashCompassViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlashCompassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlashCompassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
