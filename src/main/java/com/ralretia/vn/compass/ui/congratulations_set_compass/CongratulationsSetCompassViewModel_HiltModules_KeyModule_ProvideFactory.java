/*
 * Dagger factory for the view model's key string, the fully qualified class name from
 * KeyModule.provide. create returns one shared instance held in a holder class. get and provide
 * call KeyModule.provide each time and pass the result through checkNotNullFromProvides, which
 * throws on null.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CongratulationsSetCompassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CongratulationsSetCompassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CongratulationsSetCompassViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CongratulationsSetCompassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CongratulationsSetCompassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
