package com.ralretia.vn.compass.ui.map;

/**
 * Entry point used by Hilt to inject {@link MyMapFragment}.
 */
public interface MyMapFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; pass the fragment instance itself.
   */
  void injectMyMapFragment(MyMapFragment myMapFragment);
}
