/*
 * Holds a second mutable public string with the flash compass view model class name.
 */
package com.ralretia.vn.compass.ui.flash_compass;

public abstract class FlashCompassFragmentKey {
  public static String fragmentClassName = "com.ralretia.vn.compass.ui.flash_compass.FlashCompassViewModel";
}
