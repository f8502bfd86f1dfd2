/*
 * Wraps KeyModule's class-name string in a Dagger Factory. Both get and provide fetch it from
 * KeyModule.provide and check it with checkNotNullFromProvides, which throws on null. The create
 * method returns one shared instance from a lazy holder.
 */
package com.ralretia.vn.compass.ui.flash_qibla_compass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlashQiblaCompassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlashQiblaCompassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlashQiblaCompassViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlashQiblaCompassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlashQiblaCompassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
