/*
 * Dagger factory for LocationInfoViewModel: get() delegates to newInstance(), so every call builds
 * a new view model with no dependencies.
 */
package com.ralretia.vn.compass.ui.infolocation;

import dagger.internal.Factory;

public final class LocationInfoViewModel_Factory implements Factory<LocationInfoViewModel> {
  @Override
  public LocationInfoViewModel get() {
    return newInstance();
  }

  public static LocationInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationInfoViewModel newInstance() {
    return new LocationInfoViewModel();
  }

  /**
   * The holder class creates the single shared factory, thread-safely, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final LocationInfoViewModel_Factory INSTANCE = new LocationInfoViewModel_Factory();
  }
}
