/*
 * Dagger factory for a view model that takes no constructor dependencies. create always returns
 * one shared factory, which a holder class initialises lazily on first use. get and newInstance
 * build a new view model on each call.
 */
package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CongratulationsSetQiblaCompassViewModel_Factory implements Factory<CongratulationsSetQiblaCompassViewModel> {
  @Override
  public CongratulationsSetQiblaCompassViewModel get() {
    return newInstance();
  }

  public static CongratulationsSetQiblaCompassViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CongratulationsSetQiblaCompassViewModel newInstance() {
    return new CongratulationsSetQiblaCompassViewModel();
  }

  private static final class InstanceHolder {
    private static final CongratulationsSetQiblaCompassViewModel_Factory INSTANCE = new CongratulationsSetQiblaCompassViewModel_Factory();
  }
}
