/*
 * Builds navigation directions from the home-new screen. Each static method wraps one action id
 * from R in an ActionOnlyNavDirections, which carries no arguments, so a NavController can perform
 * that action. Every call returns a new object, and the ids come from the navigation resource, so
 * a renamed or deleted action there breaks compilation here.
 */
package com.ralretia.vn.compass.ui.home_new_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

public class HomeNewFragmentDirections {
  /**
   * The private constructor blocks instantiation, because the class offers only static methods.
   */
  private HomeNewFragmentDirections() {
  }

  public static NavDirections actionHomeNewFragmentToSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeNewFragment_to_settingFragment);
  }

  public static NavDirections actionHomeNewFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeNewFragment_to_homeFragment);
  }

  public static NavDirections actionHomeNewFragmentToLiveWeatherFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeNewFragment_to_liveWeatherFragment);
  }

  public static NavDirections actionHomeNewFragmentToMyMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeNewFragment_to_myMapFragment);
  }

  public static NavDirections actionHomeNewFragmentToWeatherFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeNewFragment_to_weatherFragment);
  }

  /**
   * The method and the id keep the Quibla spelling, so renaming one means renaming the action in
   * the navigation resource too.
   */
  public static NavDirections actionHomeNewFragmentToQuiblaFinderFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeNewFragment_to_quiblaFinderFragment);
  }

  public static NavDirections actionHomeNewFragmentToFlashCompassFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeNewFragment_to_flashCompassFragment);
  }
}
