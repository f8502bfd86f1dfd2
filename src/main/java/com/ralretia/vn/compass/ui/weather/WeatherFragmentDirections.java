/*
 * Supplies argument-free navigation actions from WeatherFragment to the live weather and forecast
 * weather screens. Each method wraps one action id from the resources in an
 * ActionOnlyNavDirections for a NavController.
 */
package com.ralretia.vn.compass.ui.weather;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

public class WeatherFragmentDirections {
  /**
   * The private constructor keeps this class a holder of static methods only.
   */
  private WeatherFragmentDirections() {
  }

  public static NavDirections actionWeatherFragmentToLiveWeatherFragment() {
    return new ActionOnlyNavDirections(R.id.action_weatherFragment_to_liveWeatherFragment);
  }

  public static NavDirections actionWeatherFragmentToForecastWeatherFragment() {
    return new ActionOnlyNavDirections(R.id.action_weatherFragment_to_forecastWeatherFragment);
  }
}
