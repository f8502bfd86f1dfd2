/*
 * Declares the inject hook that the congratulations Hilt base fragment calls with its own
 * fragment.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass;

public interface CongratulationsSetCompassFragmentInjector {
  void inject(CongratulationsSetCompassFragment congratulationsSetCompassFragment);
}
