/*
 * Declares the one hook the dependency container calls to fill a FlashQiblaCompassFragment's
 * injected members.
 */
package com.ralretia.vn.compass.ui.flash_qibla_compass;

public interface FlashQiblaCompassFragment_GeneratedInjector {
  void injectFlashQiblaCompassFragment(FlashQiblaCompassFragment flashQiblaCompassFragment);
}
