/*
 * Binds SplashViewModel into the splash layout, then in onViewReady hands control to
 * showInterSplash and routes once its nextAction runs. The navigator is created lazily once and
 * serves both getNavigator and the routing. AppPreferences is read separately for the tracked next
 * screen and for the route, each at the moment it is evaluated.
 */
package com.ralretia.vn.compass.ui.splash

import androidx.fragment.app.viewModels
import app.binding.SplashBaseBinding
import app.core.AppPreferences
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.Tracking
import com.ralretia.vn.compass.utils.ads.showInterSplash
import dagger.hilt.android.AndroidEntryPoint

/**
 * First screen: shows the splash while the ads SDK takes its splash turn, then leaves for the
 * language screen (while no language is chosen), onboarding (first run) or home.
 */
@AndroidEntryPoint
class SplashFragment : HiltSplashFragmentBase<SplashBaseBinding, SplashNavigator>() {
    private val binding get() = getBinding()

    private val viewModel by viewModels<SplashViewModel>()

    private val splashNavigator by lazy { SplashNavigator(this) }

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override fun getNavigator(): SplashNavigator = splashNavigator

    override fun getScreenName(): String = Tracking.open_screen_Splash

    /** Back does nothing here. */
    override fun shouldSkipBackPress(): Boolean = true

    override fun initData() {
        // Set in initData so that layout expressions can read the view model.
        binding.setViewModel(viewModel)
    }

    override fun onViewReady() {
        // nextScreen depends only on whether a language is chosen. Example: language chosen and
        // first open is true gives Onboard as the tracked screen, and navigateAfterSplash as the
        // route.
        showInterSplash(
            "ADMOB_Inter_Splash",
            nextScreen = if (AppPreferences.isLanguageSelected()) Tracking.open_screen_Onboard else Tracking.open_screen_Language,
            onLoadComplete = { binding.progressBar.isIndeterminate = false },
            nextAction = {
                if (AppPreferences.isLanguageSelected() && !AppPreferences.isFirstOpen()) {
                    // Reached only when a language is chosen and this is not the first open.
                    splashNavigator.navigateToHome()
                } else {
                    // Every other case ends here: no language chosen yet, or a language chosen on
                    // the first open.
                    splashNavigator.navigateAfterSplash()
                }
            }
        )
    }
}
