/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance,
 * and both get() and the static provide() return the view model's key after a null check.
 */
package com.ralretia.vn.compass.ui.choose_theme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseThemeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which keeps the @NonNull
    // contract on the provided key.
    return Preconditions.checkNotNullFromProvides(ChooseThemeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseThemeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseThemeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
