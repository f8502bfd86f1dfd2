/*
 * Dagger factory for the view model's key string, the fully qualified class name returned by
 * KeyModule.provide. create returns a single shared instance from a holder class. get and provide
 * call KeyModule.provide each time and pass the result through checkNotNullFromProvides, which
 * throws if it returns null.
 */
package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CongratulationsSetQiblaCompassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CongratulationsSetQiblaCompassViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CongratulationsSetQiblaCompassViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CongratulationsSetQiblaCompassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CongratulationsSetQiblaCompassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
