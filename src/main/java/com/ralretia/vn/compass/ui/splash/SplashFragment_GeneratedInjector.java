/*
 * Declares the single method through which SplashFragment receives its injected dependencies.
 */
package com.ralretia.vn.compass.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
