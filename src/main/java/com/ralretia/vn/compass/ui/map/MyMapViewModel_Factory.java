/*
 * Dagger factory for MyMapViewModel: get() calls newInstance(), which runs the no-argument
 * constructor, so each call yields a new view model.
 */
package com.ralretia.vn.compass.ui.map;

import dagger.internal.Factory;

public final class MyMapViewModel_Factory implements Factory<MyMapViewModel> {
  @Override
  public MyMapViewModel get() {
    return newInstance();
  }

  public static MyMapViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyMapViewModel newInstance() {
    return new MyMapViewModel();
  }

  /**
   * The holder builds the one shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final MyMapViewModel_Factory INSTANCE = new MyMapViewModel_Factory();
  }
}
