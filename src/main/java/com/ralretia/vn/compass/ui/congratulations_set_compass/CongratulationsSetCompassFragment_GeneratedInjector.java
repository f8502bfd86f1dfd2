/*
 * Declares the one method through which the dependency-injection component fills this fragment's
 * injected members.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass;

public interface CongratulationsSetCompassFragment_GeneratedInjector {
  void injectCongratulationsSetCompassFragment(
      CongratulationsSetCompassFragment congratulationsSetCompassFragment);
}
