/*
 * Supplies HomeNewViewModel instances to Dagger. The create method returns one shared factory, and
 * each get call builds a fresh view model through newInstance, which needs no arguments.
 */
package com.ralretia.vn.compass.ui.home_new_ui;

import dagger.internal.Factory;

public final class HomeNewViewModel_Factory implements Factory<HomeNewViewModel> {
  @Override
  public HomeNewViewModel get() {
    return newInstance();
  }

  public static HomeNewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeNewViewModel newInstance() {
    return new HomeNewViewModel();
  }

  /**
   * The holder class delays building the factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final HomeNewViewModel_Factory INSTANCE = new HomeNewViewModel_Factory();
  }
}
