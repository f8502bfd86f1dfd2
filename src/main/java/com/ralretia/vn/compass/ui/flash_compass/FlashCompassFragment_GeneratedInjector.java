/*
 * Declares the one hook the dependency container calls to fill a FlashCompassFragment's injected
 * members.
 */
package com.ralretia.vn.compass.ui.flash_compass;

public interface FlashCompassFragment_GeneratedInjector {
  void injectFlashCompassFragment(FlashCompassFragment flashCompassFragment);
}
