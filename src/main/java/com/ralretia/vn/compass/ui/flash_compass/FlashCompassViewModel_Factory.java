/*
 * Supplies FlashCompassViewModel instances to Dagger. The create method returns one shared
 * factory, and each get call builds a fresh view model through newInstance, because the
 * constructor needs no dependencies.
 */
package com.ralretia.vn.compass.ui.flash_compass;

import dagger.internal.Factory;

public final class FlashCompassViewModel_Factory implements Factory<FlashCompassViewModel> {
  @Override
  public FlashCompassViewModel get() {
    return newInstance();
  }

  public static FlashCompassViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlashCompassViewModel newInstance() {
    return new FlashCompassViewModel();
  }

  /**
   * The nested holder delays building the shared factory until create first runs, and JVM class
   * initialization keeps it to one instance.
   */
  private static final class InstanceHolder {
    private static final FlashCompassViewModel_Factory INSTANCE = new FlashCompassViewModel_Factory();
  }
}
