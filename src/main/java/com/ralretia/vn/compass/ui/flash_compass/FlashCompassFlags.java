/*
 * Feature switch for the flash compass screen; isEnabled always returns true.
 */
package com.ralretia.vn.compass.ui.flash_compass;

public abstract class FlashCompassFlags {
  public static boolean isEnabled() {
    return true;
  }
}
