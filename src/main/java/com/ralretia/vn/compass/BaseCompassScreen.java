package com.ralretia.vn.compass;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragmentInjector;
import com.ralretia.vn.compass.ui.on_board.OnBoardFragmentInjector;
import com.ralretia.vn.compass.ui.preview_theme_compass.PreviewChooseThemeCompassFragmentInjector;
import com.ralretia.vn.compass.ui.splash.SplashFragmentInjector;

/**
 * One type that implements every screen fragment's injector plus the location info one, so a single
 * implementation serves all these screens. A new screen's injector must be added to this list. It
 * declares no members.
 */
public abstract class BaseCompassScreen implements
        CongratulationsSetCompassFragmentInjector,
        OnBoardFragmentInjector,
        PreviewChooseThemeCompassFragmentInjector,
        SplashFragmentInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
