/*
 * Feature switch for the congratulations screen; isEnabled always returns true.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass;

public abstract class CongratulationsSetCompassFlags {
  public static boolean isEnabled() {
    return true;
  }
}
