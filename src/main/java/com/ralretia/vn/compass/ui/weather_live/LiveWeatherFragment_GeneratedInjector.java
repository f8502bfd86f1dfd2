/*
 * Declares the single method through which LiveWeatherFragment receives its injected dependencies.
 */
package com.ralretia.vn.compass.ui.weather_live;

public interface LiveWeatherFragment_GeneratedInjector {
  void injectLiveWeatherFragment(LiveWeatherFragment liveWeatherFragment);
}
