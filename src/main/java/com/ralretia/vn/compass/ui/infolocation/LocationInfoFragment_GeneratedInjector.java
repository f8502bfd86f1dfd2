package com.ralretia.vn.compass.ui.infolocation;

/**
 * Entry point used by Hilt to inject {@link LocationInfoFragment}.
 */
public interface LocationInfoFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; pass the fragment instance itself.
   */
  void injectLocationInfoFragment(LocationInfoFragment locationInfoFragment);
}
