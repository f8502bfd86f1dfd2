/*
 * Supplies ChooseThemeQiblaViewModel instances to Dagger: create() returns one shared factory,
 * while each get() call builds a new view model with no constructor arguments.
 */
package com.ralretia.vn.compass.ui.choose_theme_qibla;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseThemeQiblaViewModel_Factory implements Factory<ChooseThemeQiblaViewModel> {
  @Override
  public ChooseThemeQiblaViewModel get() {
    return newInstance();
  }

  public static ChooseThemeQiblaViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseThemeQiblaViewModel newInstance() {
    return new ChooseThemeQiblaViewModel();
  }

  // The holder class creates the shared factory only when create() first reads INSTANCE, with no
  // explicit locking.
  private static final class InstanceHolder {
    private static final ChooseThemeQiblaViewModel_Factory INSTANCE = new ChooseThemeQiblaViewModel_Factory();
  }
}
