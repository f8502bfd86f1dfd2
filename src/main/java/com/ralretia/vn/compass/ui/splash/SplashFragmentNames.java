package com.ralretia.vn.compass.ui.splash;

/**
 * Class name used as a lookup key.
 */
public abstract class SplashFragmentNames {
  /**
   * Holds the same string as SplashFragmentClassNames, so keep both in step.
   */
  public static String fragmentClassName =
          "com.ralretia.vn.compass.ui.splash.SplashViewModel";
}
