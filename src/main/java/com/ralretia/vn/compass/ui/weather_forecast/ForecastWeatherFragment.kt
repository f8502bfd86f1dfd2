/*
 * Shows the forecast days held by the activity-shared WeatherViewModel as a list in an Epoxy
 * recycler. observersData shows a native ad and then watches weatherData. On each Success it asks
 * the recycler to rebuild, passing this fragment as the model builder. buildModels then reads the
 * current value back from the view model. The back button and the system back both show an
 * interstitial and pop the back stack from its callback.
 */
package com.ralretia.vn.compass.ui.weather_forecast

import androidx.fragment.app.activityViewModels
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ViewForeCastDayBindingModel_
import com.ralretia.vn.compass.databinding.FragmentForecastDayWeatherBinding
import com.ralretia.vn.compass.ui.WeatherViewModel
import com.ralretia.vn.compass.utils.ads.showInterNextAction
import com.ralretia.vn.compass.utils.ads.showNativeAd
import com.ralretia.vn.compass.utils.extension.setPreventDoubleClickScaleView
import com.ralretia.vn.compass.utils.extension.watch
import com.ralretia.vn.data.models.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForecastWeatherFragment : Hilt_ForecastWeatherFragment<FragmentForecastDayWeatherBinding, ForecastWeatherNavigation>(),
    EpoxyRecyclerView.ModelBuilderCallback {
    private val navigation: ForecastWeatherNavigation = ForecastWeatherNavigation(this)
    override fun getNavigation() = navigation
    /**
     * activityViewModels returns the instance held by the host activity, so this fragment sees the
     * same weatherData as other fragments in that activity.
     */
    val weatherVM: WeatherViewModel by activityViewModels()


    override fun getLayoutId(): Int {
        return R.layout.fragment_forecast_day_weather
    }

    override fun observersData() {

        showNativeAd("ADMOD_Native_Weather", binding.adContainer, R.layout.native_ads_layout_weather)
        watch(weatherVM.weatherData) {
            when (it) {
                is Resource.Ideal -> {}
                is Resource.Loading -> {}
                is Resource.Error -> {}
                is Resource.Success -> {
                    // Ideal, Loading and Error leave the list as it is, so the last built models
                    // stay on screen.
                    binding.rvForecastDay.buildModelsWith(this)
                }
            }
        }
        binding.btnBack.setPreventDoubleClickScaleView {
            showInterNextAction("ADMOB_Inter_IDChung", "open_screen_12", "open_screen_10") { navigation.popBackStack() }

        }

    }

    override fun buildModels(controller: EpoxyController) {
        // This reads the view model's current value, not the one given to the watcher. If data or
        // fcd is null, no models are added and the list comes out empty.
        val weatherData = weatherVM.weatherData.value.data
        // Each day's model id is its index, which keeps ids unique within one build. Each model
        // gets the whole response plus its position, so the third day gets pos 2 and index "2".
        weatherData?.fcd?.forEachIndexed { pos, foreCastDay ->
            controller.add(
                ViewForeCastDayBindingModel_()
                    .id(pos)
                    .weather(weatherData)
                    .index(pos.toString())
                    .pos(pos)
            )
        }
    }

    override fun screenName(): String {
        return "open_screen_12"
    }

    /**
     * The pop happens only inside the ad callback. Returning true here comes right after that
     * callback is handed over.
     */
    override fun onBackPressed(): Boolean {
        showInterNextAction("ADMOB_Inter_IDChung", "open_screen_12", "open_screen_10") { navigation.popBackStack() }

        return true
    }
}
