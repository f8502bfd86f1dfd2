/*
 * Supplies FlashQiblaCompassViewModel instances to Dagger. The create method returns one shared
 * factory, and each get call builds a new view model through newInstance, because its constructor
 * takes no arguments.
 */
package com.ralretia.vn.compass.ui.flash_qibla_compass;

import dagger.internal.Factory;

public final class FlashQiblaCompassViewModel_Factory implements Factory<FlashQiblaCompassViewModel> {
  @Override
  public FlashQiblaCompassViewModel get() {
    return newInstance();
  }

  public static FlashQiblaCompassViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlashQiblaCompassViewModel newInstance() {
    return new FlashQiblaCompassViewModel();
  }

  /**
   * The nested holder builds the shared factory only when create first touches it, and class
   * initialization keeps it to one instance.
   */
  private static final class InstanceHolder {
    private static final FlashQiblaCompassViewModel_Factory INSTANCE = new FlashQiblaCompassViewModel_Factory();
  }
}
