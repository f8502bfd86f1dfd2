/*
 * Declares the single method through which WeatherFragment receives its injected dependencies.
 */
package com.ralretia.vn.compass.ui.weather;

public interface WeatherFragment_GeneratedInjector {
  void injectWeatherFragment(WeatherFragment weatherFragment);
}
