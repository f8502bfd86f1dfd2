/*
 * Dagger factory for a view model that takes no constructor dependencies. create always returns
 * one shared, lazily held factory, while get and newInstance construct a new view model on every
 * call.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CongratulationsSetCompassViewModel_Factory implements Factory<CongratulationsSetCompassViewModel> {
  @Override
  public CongratulationsSetCompassViewModel get() {
    return newInstance();
  }

  public static CongratulationsSetCompassViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CongratulationsSetCompassViewModel newInstance() {
    return new CongratulationsSetCompassViewModel();
  }

  private static final class InstanceHolder {
    private static final CongratulationsSetCompassViewModel_Factory INSTANCE = new CongratulationsSetCompassViewModel_Factory();
  }
}
