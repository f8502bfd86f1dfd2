/*
 * Supplies ChooseThemeViewModel instances to Dagger: create() returns one shared factory, while
 * each get() call builds a new view model with no constructor arguments.
 */
package com.ralretia.vn.compass.ui.choose_theme;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseThemeViewModel_Factory implements Factory<ChooseThemeViewModel> {
  @Override
  public ChooseThemeViewModel get() {
    return newInstance();
  }

  public static ChooseThemeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseThemeViewModel newInstance() {
    return new ChooseThemeViewModel();
  }

  // The holder class creates the shared factory only when create() first reads INSTANCE.
  private static final class InstanceHolder {
    private static final ChooseThemeViewModel_Factory INSTANCE = new ChooseThemeViewModel_Factory();
  }
}
