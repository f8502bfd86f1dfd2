package com.ralretia.vn.compass;

import bridge.EntryBridge;
import component.ComponentMarker;
import entry.ScreenEntry;
import location.LocationInjector;

import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragmentInjector;
import com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragmentInjector;
import com.ralretia.vn.compass.ui.home.HomeFragmentInjector;
import com.ralretia.vn.compass.ui.map.MyMapFragmentInjector;
import com.ralretia.vn.compass.ui.on_board.OnBoardFragmentInjector;
import com.ralretia.vn.compass.ui.preview_theme_compass.PreviewChooseThemeCompassFragmentInjector;
import com.ralretia.vn.compass.ui.setting.SettingFragmentInjector;
import com.ralretia.vn.compass.ui.splash.SplashFragmentInjector;

/**
 * One type that implements every screen fragment's injector plus LocationInjector, so a single
 * implementation serves all these screens. A new screen's injector must be added to this list. It
 * declares no members.
 */
public abstract class BaseCompassScreen implements
        CongratulationsSetCompassFragmentInjector,
        FlashCompassFragmentInjector,
        HomeFragmentInjector,
        LocationInjector,
        MyMapFragmentInjector,
        OnBoardFragmentInjector,
        PreviewChooseThemeCompassFragmentInjector,
        SettingFragmentInjector,
        SplashFragmentInjector,
        ScreenEntry,
        EntryBridge.ScreenPoint,
        ComponentMarker {
}
