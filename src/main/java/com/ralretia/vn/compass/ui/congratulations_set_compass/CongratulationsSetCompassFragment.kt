/*
 * Shows the congratulations screen once a compass has been set. The layout gets the click handler
 * and the compass model from the navigation arguments, and a collapsible native ad is placed in
 * its container. Its two buttons leave the screen by popping the back stack down to the theme
 * chooser or down to home.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.ActivityCongratulationsBaseBinding
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.ads.showNativeCollapsibleNewSDK
import views.setOnClickWithDebounce

class CongratulationsSetCompassFragment :
    CongratulationsSetCompassHiltFragment<ActivityCongratulationsBaseBinding, FragmentClickHandler>() {
    private val binding get() = getBinding()
    override fun getScreenName(): String = "open_screen_16"

    override fun getLayoutId(): Int = R.layout.fragment_congratulations_set_compass

    private val viewModel: CongratulationsSetCompassViewModel by viewModels()

    private val navArgs by navArgs<CongratulationsSetCompassFragmentArgs>()

    /**
     * Created with the fragment itself so it can reach the nav controller; the same instance is
     * returned by getNavigator and bound to the layout as its handler.
     */
    private val navigator: FragmentClickHandler = FragmentClickHandler(this)
    override fun getNavigator() = navigator


    override fun initData() {

    }



    override fun setupListeners() {
        binding.setHandler(navigator)
        // navArgs reads the fragment arguments on first access, so the compass argument must be
        // present when listeners are set up.
        binding.setCompass(navArgs.modelCompass)
        binding.layoutChangeOther.setOnClickWithDebounce {
            navigateToChooseTheme()
        }
        binding.layoutBackToMain.setOnClickWithDebounce {
            navigateHome()
        }
        showNativeCollapsibleNewSDK(
            "ADMOB_NativeCollapsible_Home", binding.adsContainer
        )
    }

    private fun navigateToChooseTheme(){
        // With inclusive set to false, everything above chooseThemeFragment is popped and that
        // screen becomes current; if the nav controller is null, nothing happens.
        navigator.navController?.popBackStack(
            com.ralretia.vn.compass.R.id.chooseThemeFragment,
            false
        )
    }
    private fun navigateHome(){
        navigator.navController?.popBackStack(
            com.ralretia.vn.compass.R.id.homeFragment,
            false
        )
    }

}
