/*
 * Shows current weather from the activity-shared WeatherViewModel through data binding.
 * observersData first binds an empty WeatherResponseKt and shows a collapsible native ad. It then
 * replaces the bound weather each time weatherData reports Success. The back button and the system
 * back both show an interstitial, then pop the back stack from its callback.
 */
package com.ralretia.vn.compass.ui.weather_live

import androidx.fragment.app.activityViewModels
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.databinding.FragmentLiveWeatherBinding
import com.ralretia.vn.compass.ui.WeatherViewModel
import com.ralretia.vn.compass.utils.ads.showInterNextAction
import com.ralretia.vn.compass.utils.ads.showNativeCollapsibleNewSDK
import com.ralretia.vn.compass.utils.extension.setPreventDoubleClickScaleView
import com.ralretia.vn.compass.utils.extension.watch
import com.ralretia.vn.data.models.Resource
import com.ralretia.vn.data.models.WeatherResponseKt
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveWeatherFragment :
    Hilt_LiveWeatherFragment<FragmentLiveWeatherBinding, LiveWeatherNavigation>() {
    private val navigation = LiveWeatherNavigation(this)
    override fun getNavigation() = navigation
    val weatherVM: WeatherViewModel by activityViewModels()
    override fun getLayoutId(): Int = R.layout.fragment_live_weather

    override fun observersData() {
        // This gives the layout an object to bind before the first Success arrives.
        binding.weather = WeatherResponseKt()
        showNativeCollapsibleNewSDK("ADMOB_NativeCollapsible_Home", binding.containerAds)
        watch(weatherVM.weatherData) {
            when (it) {
                is Resource.Ideal -> {}
                is Resource.Loading -> {}
                is Resource.Error -> {}
                is Resource.Success -> {
                    // Only Success changes the binding, so Loading and Error keep the last weather
                    // shown.
                    binding.weather = it.data
                }
            }
        }
        binding.btnBack.setPreventDoubleClickScaleView {
            showInterNextAction("ADMOB_Inter_IDChung", "open_screen_11", "open_screen_10") {
                navigation.popBackStack()
            }
        }


    }
    override fun screenName(): String {
        return "open_screen_11"
    }
    /**
     * Navigation waits for the interstitial callback. Returning true follows right after that
     * call.
     */
    override fun onBackPressed(): Boolean {
        showInterNextAction("ADMOB_Inter_IDChung", "open_screen_11", "open_screen_10") { navigation.popBackStack() }
        return true
    }

}
