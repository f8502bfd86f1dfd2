package com.ralretia.vn.compass;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import com.ralretia.vn.compass.ui.splash.SplashFragmentInjector;
import com.ralretia.vn.compass.ui.choose_theme_qibla.ChooseThemeQiblaFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.preview_theme_compass_qibla.PreviewThemeCompassQiblaFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.weather_live.LiveWeatherFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.weather_forecast.ForecastWeatherFragment_GeneratedInjector;

/**
 * One type that implements every screen fragment's injector plus the location info one, so a single
 * implementation serves all these screens. A new screen's injector must be added to this list. It
 * declares no members.
 */
public abstract class BaseCompassScreen implements
        SplashFragmentInjector,
        ChooseThemeQiblaFragment_GeneratedInjector,
        PreviewThemeCompassQiblaFragment_GeneratedInjector,
        LiveWeatherFragment_GeneratedInjector,
        ForecastWeatherFragment_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
