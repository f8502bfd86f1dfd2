/*
 * Declares the one hook the dependency container calls to fill a HomeNewFragment's injected
 * members.
 */
package com.ralretia.vn.compass.ui.home_new_ui;

public interface HomeNewFragment_GeneratedInjector {
  void injectHomeNewFragment(HomeNewFragment homeNewFragment);
}
