package com.ralretia.vn.compass;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import com.ralretia.vn.compass.ui.home.HomeFragmentInjector;
import com.ralretia.vn.compass.ui.on_board.OnBoardFragmentInjector;
import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragmentInjector;
import com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragmentInjector;
import com.ralretia.vn.compass.ui.infolocation.LocationInfoFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.map.MyMapFragmentInjector;
import com.ralretia.vn.compass.ui.preview_theme_compass.PreviewChooseThemeCompassFragmentInjector;
import com.ralretia.vn.compass.ui.setting.SettingFragmentInjector;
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
        HomeFragmentInjector,
        OnBoardFragmentInjector,
        CongratulationsSetCompassFragmentInjector,
        FlashCompassFragmentInjector,
        LocationInfoFragment_GeneratedInjector,
        MyMapFragmentInjector,
        PreviewChooseThemeCompassFragmentInjector,
        SettingFragmentInjector,
        SplashFragmentInjector,
        ChooseThemeQiblaFragment_GeneratedInjector,
        PreviewThemeCompassQiblaFragment_GeneratedInjector,
        LiveWeatherFragment_GeneratedInjector,
        ForecastWeatherFragment_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
