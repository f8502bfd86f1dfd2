/*
 * Supplies the navigation actions that lead away from QuiblaFinderFragment. Each static method
 * wraps one action id from the navigation graph resources in an ActionOnlyNavDirections, which
 * carries no arguments, so a NavController can navigate with it.
 */
package com.ralretia.vn.compass.ui.qibla;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

public class QuiblaFinderFragmentDirections {
  /**
   * The private constructor keeps this class a holder of static factory methods only.
   */
  private QuiblaFinderFragmentDirections() {
  }

  /**
   * A new directions object is returned on every call, so callers can use it once and drop it.
   */
  public static NavDirections actionQuiblaFinderFragmentToMyMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_quiblaFinderFragment_to_myMapFragment);
  }

  public static NavDirections actionQuiblaFinderFragmentToWeatherFragment() {
    return new ActionOnlyNavDirections(R.id.action_quiblaFinderFragment_to_weatherFragment);
  }

  public static NavDirections actionQuiblaFinderFragmentToChooseThemeQiblaFragment() {
    return new ActionOnlyNavDirections(R.id.action_quiblaFinderFragment_to_chooseThemeQiblaFragment);
  }

  public static NavDirections actionQuiblaFinderFragmentToLocationInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_quiblaFinderFragment_to_locationInfoFragment);
  }

  public static NavDirections actionQuiblaFinderFragmentToFlashQiblaCompassFragment() {
    return new ActionOnlyNavDirections(R.id.action_quiblaFinderFragment_to_flashQiblaCompassFragment);
  }
}
