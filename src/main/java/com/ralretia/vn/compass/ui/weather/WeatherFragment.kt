/*
 * Shows weather data from the activity-scoped WeatherViewModel and sends the user to the
 * live-weather or day-forecast screens, or back. observersData first binds an empty weather object
 * and loads a collapsible native ad, then watches weatherData. Only a Success result rebinds the
 * layout and attaches the two navigation button handlers. Both the on-screen back button and the
 * system back path show an interstitial before popping the back stack, and WeatherNavigation
 * carries out every move.
 */
package com.ralretia.vn.compass.ui.weather

import androidx.fragment.app.activityViewModels
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.databinding.FragmentWeatherBinding
import com.ralretia.vn.compass.ui.WeatherViewModel
import com.ralretia.vn.compass.utils.ads.showInterNextAction
import com.ralretia.vn.compass.utils.ads.showNativeCollapsibleNewSDK
import com.ralretia.vn.compass.utils.extension.setPreventDoubleClickScaleView
import com.ralretia.vn.compass.utils.extension.watch
import com.ralretia.vn.data.models.Resource
import com.ralretia.vn.data.models.WeatherResponseKt
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherFragment : BaseFragment<FragmentWeatherBinding, WeatherNavigation>() {
    override fun screenName(): String = "open_screen_10"
    override fun getLayoutId(): Int  =  R.layout.fragment_weather
    private val navigation: WeatherNavigation = WeatherNavigation(this)
    override fun getNavigation() = navigation
    val weatherVM: WeatherViewModel by activityViewModels()

    override fun observersData() {
        // Binding an empty object first gives the layout a non-null weather value until a Success
        // replaces it.
        binding.weather = WeatherResponseKt()
        showNativeCollapsibleNewSDK(
            "ADMOB_NativeCollapsible_Home",
            binding.containerAds
        )
        // Ideal, Loading and Error are ignored, so the screen keeps whatever was last bound.
        watch(weatherVM.weatherData) { resource ->
            when (resource) {
                is Resource.Ideal -> {}
                is Resource.Loading -> {}

                is Resource.Error -> {}

                is Resource.Success -> {
                    binding.weather = resource.data
                    // The handlers are attached only inside Success, so until data arrives these
                    // buttons have no handler set here.
                    binding.btnViewLiveWeather.setPreventDoubleClickScaleView {
                        navigation.gotoLiveWeather()
                    }
                    binding.btnViewForeCastDayWeather.setPreventDoubleClickScaleView {
                        navigation.gotoDayForeCastWeather()
                    }
                }
            }
        }
        binding.btnBack.setPreventDoubleClickScaleView {
            this.showInterNextAction(
                "ADMOB_Inter_IDChung",
                "open_screen_10",
                "open_screen_4" ) {
                navigation.popBackStack()
            }
        }
    }

    /**
     * This matches the back button above, so both exits show the same ad and screen tags.
     */
    override fun onBackPressed(): Boolean {
        this.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_10",
            "open_screen_4"
        ) {
            navigation.popBackStack()
        }
        // Returns true at once, while the pop waits for the ad callback.
        return true
    }

}
