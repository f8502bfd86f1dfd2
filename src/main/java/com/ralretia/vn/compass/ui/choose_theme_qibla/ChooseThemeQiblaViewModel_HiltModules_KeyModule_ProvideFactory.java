/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance,
 * and both get() and the static provide() return the Qibla view model's key after a null check.
 */
package com.ralretia.vn.compass.ui.choose_theme_qibla;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseThemeQiblaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseThemeQiblaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, keeping the @NonNull
    // promise on the key.
    return Preconditions.checkNotNullFromProvides(ChooseThemeQiblaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseThemeQiblaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseThemeQiblaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
