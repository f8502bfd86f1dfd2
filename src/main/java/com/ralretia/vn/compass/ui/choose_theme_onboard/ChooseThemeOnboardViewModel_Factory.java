/*
 * Supplies ChooseThemeOnboardViewModel instances to Dagger: create() hands out one shared factory,
 * while each get() call builds a new view model with no constructor arguments.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseThemeOnboardViewModel_Factory implements Factory<ChooseThemeOnboardViewModel> {
  @Override
  public ChooseThemeOnboardViewModel get() {
    return newInstance();
  }

  public static ChooseThemeOnboardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseThemeOnboardViewModel newInstance() {
    return new ChooseThemeOnboardViewModel();
  }

  // The holder class creates the shared factory only when create() first reads INSTANCE, with no
  // explicit locking.
  private static final class InstanceHolder {
    private static final ChooseThemeOnboardViewModel_Factory INSTANCE = new ChooseThemeOnboardViewModel_Factory();
  }
}
