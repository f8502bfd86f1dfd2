package com.ralretia.vn.compass.ui.splash;

/**
 * Injector that is used to inject properties into the fragment.
 */
public interface SplashFragmentInjector {

  /**
   * Called at most once per fragment, from HiltSplashFragmentBase.inject().
   */
  void inject(SplashFragment splashFragment);
}
