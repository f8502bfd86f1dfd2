/*
 * Declares the single method through which ForecastWeatherFragment receives its injected
 * dependencies.
 */
package com.ralretia.vn.compass.ui.weather_forecast;

public interface ForecastWeatherFragment_GeneratedInjector {
  void injectForecastWeatherFragment(ForecastWeatherFragment forecastWeatherFragment);
}
