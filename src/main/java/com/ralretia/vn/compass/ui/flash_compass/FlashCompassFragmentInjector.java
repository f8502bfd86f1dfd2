/*
 * Declares the inject hook that the flash compass Hilt base calls on its fragment.
 */
package com.ralretia.vn.compass.ui.flash_compass;

public interface FlashCompassFragmentInjector {
  void inject(FlashCompassFragment flashCompassFragment);
}
