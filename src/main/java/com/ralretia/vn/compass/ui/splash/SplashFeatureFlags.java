/*
 * Feature switch whose isEnabled method unconditionally returns true.
 */
package com.ralretia.vn.compass.ui.splash;

public abstract class SplashFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
