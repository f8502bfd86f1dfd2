/*
 * Declares the one hook the dependency container calls to fill a HomeFragment's injected members.
 */
package com.ralretia.vn.compass.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
