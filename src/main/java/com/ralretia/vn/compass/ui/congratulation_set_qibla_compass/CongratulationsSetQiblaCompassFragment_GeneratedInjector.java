/*
 * Declares the one method through which the dependency-injection component fills this fragment's
 * injected members.
 */
package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass;

public interface CongratulationsSetQiblaCompassFragment_GeneratedInjector {
  void injectCongratulationsSetQiblaCompassFragment(
      CongratulationsSetQiblaCompassFragment congratulationsSetQiblaCompassFragment);
}
