/*
 * Shows the new home screen as an Epoxy list: a top banner followed by one row per ItemHome entry.
 * Each row forwards its click to HomeNewNavigation. getLocation asks for location permission and
 * reads the last location. It then starts the shared weather fetch and stores the magnetic
 * declination both in MmagneticDeclination and in MMKVKey. checkStatusFetchWeatherAndNav uses the
 * weather state to decide whether to continue. onViewReady loads the collapsible native ad, binds
 * navigation and builds the list.
 */
package com.ralretia.vn.compass.ui.home_new_ui

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyController
import com.ralretia.vn.compass.ItemNormalHomeBindingModel_
import com.ralretia.vn.compass.ItemTopHomeBindingModel_
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.databinding.FragmentHomeNewBinding
import com.ralretia.vn.compass.ui.WeatherViewModel
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.compass.utils.ads.showNativeCollapsibleNewSDK
import com.ralretia.vn.compass.utils.extension.goToSettingDetailApp
import com.ralretia.vn.compass.utils.extension.openDialogRequestPermissionLocationNormal
import com.ralretia.vn.compass.utils.extension.requestLocation
import com.ralretia.vn.compass.utils.location.LocationUtils
import magnetic.WorldMagneticModel as CompassHelper
import com.ralretia.vn.data.models.Resource
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

private const val TAG = "HomeNewFragment"

@AndroidEntryPoint
class HomeNewFragment :
    BaseFragment<FragmentHomeNewBinding, HomeNewNavigation>() {
    /**
     * Created together with the fragment and returned by getNavigation, so the layout binding and
     * the Epoxy click handlers share one instance.
     */
    private val navigation: HomeNewNavigation = HomeNewNavigation(this)
    val viewModel: HomeNewViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_home_new
    /**
     * Activity-scoped, so weather fetched here is shared with other fragments of the same
     * activity.
     */
    val weatherVM: WeatherViewModel by activityViewModels()
    /**
     * If the fragment has no context on first access this is null. Being lazy, that null stays
     * cached for the fragment's lifetime.
     */
    val dialogRequestLocationPermissions by lazy { context?.let { Dialog(it) } }
    /**
     * Starts from the value stored in MMKVKey. getLocation overwrites it each time it computes a
     * new declination.
     */
    var MmagneticDeclination = MMKVKey.magneticDeli


    /**
     * If weather is loaded or loading, nextAction runs at once. For any other state, including
     * null, it starts getLocation when internet is available and runs nextAction without waiting
     * for the result. Without internet it only shows a toast and never calls nextAction.
     */
    fun checkStatusFetchWeatherAndNav(nextAction: () -> Unit) {
        when (weatherVM.weatherData.value) {
            is Resource.Success -> {
                nextAction()
            }

            is Resource.Loading -> {
                nextAction()
            }

            else -> {
                if (haveInternet()){
                    getLocation()
                    nextAction()
                }
                else{
                    Toast.makeText(requireContext(), requireContext().getString(R.string.no_internet), Toast.LENGTH_LONG).show()
                }

            }
        }
    }

    /**
     * onOke is called only after a location arrives and its declination is computed. The
     * permission-denied path and the settings path never call it.
     */
    fun getLocation(onOke: () -> Unit = {}) {
        try {
            requestLocation(
                {
                    // The second callback passed here opens the system location source settings.
                    // Any exception thrown while starting that activity is swallowed.
                    LocationUtils.getLastLocation(requireContext().applicationContext, false, {
                        weatherVM.getWeather(it.latitude, it.longitude)
                        // The name lookup's result is ignored through an empty callback.
                        LocationUtils.getLocationName(
                            requireContext(),
                            it.latitude, it.longitude
                        ) {
                        }
                        try {
                            val latitudeOne = Math.round(it.latitude * 1000) / 1000 % 1
                            val longitudeOne = Math.round(it.longitude * 1000) / 1000 % 1
                            // Latitude, longitude and altitude feed the declination. The result is
                            // written to the field and persisted through MMKVKey before onOke
                            // runs.
                            val calculateMagneticDeclination = CompassHelper.calculateMagneticDeclination(
                                it.latitude,
                                it.longitude,
                                it.altitude
                            )
                            MmagneticDeclination = calculateMagneticDeclination
                            MMKVKey.magneticDeli =
                                calculateMagneticDeclination
                            onOke.invoke()

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }, {
                        try {
                            val intent =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        } catch (_: java.lang.Exception) {
                        }
                    })
                }, {
                    // Dismisses any showing copy before reopening the same cached dialog instance.
                    // Nothing is shown when the dialog was never created.
                    dialogRequestLocationPermissions?.dismiss()
                    dialogRequestLocationPermissions?.let { dialog ->
                        dialog.openDialogRequestPermissionLocationNormal(
                            { goToSettingDetailApp() })
                    }
                })
        } catch (_: java.lang.Exception) {
        }
    }

    override fun observersData() {

    }

    /**
     * Lazy, so getString is only reached once the list is first bound in onViewReady. The top
     * model has a fixed id, and each row uses its enum name as a stable id.
     */
    private val epoxyHome by lazy {
        object : EpoxyController() {
            override fun buildModels() {
                add(
                    ItemTopHomeBindingModel_().id("top_home").resImageCompass(R.drawable.img_compass_top_home)
                        .resImageBackground(R.drawable.img_top_home)
                )
                // Rows follow ItemHome declaration order. The when below lists every constant, so
                // a new constant needs a matching branch.
                for (itemHome in ItemHome.values()) {
                    add(
                        ItemNormalHomeBindingModel_()
                            .id(itemHome.name)
                            .resImage(itemHome.resImage)
                            .title(getString(itemHome.resTitle))
                            .onClickItem { _ ->
                                when (itemHome) {
                                    ItemHome.DigitalCompass -> {
                                        navigation.onClickDigitalCompass()
                                    }
                                    ItemHome.ExploreMap -> {
                                        navigation.onClickExploreMap()
                                    }
                                    ItemHome.QiblaCompass -> {
                                        navigation.onClickQiblaCompass()
                                    }
                                    ItemHome.Weather -> {
                                        navigation.onClickWeather()
                                    }
                                }
                            }
                    )
                }
            }
        }
    }

    /**
     * The ad request comes first. The navigation is bound to the layout before the controller
     * builds its models.
     */
    override fun onViewReady() {
        showNativeCollapsibleNewSDK("ADMOB_NativeCollapsible_Home", binding.containerAds)
        binding.navigation = getNavigation()
        binding.epoxyHome.setControllerAndBuildModels(epoxyHome)
    }

    override fun getNavigation(): HomeNewNavigation {
        return navigation
    }

    /**
     * Fixed screen name reported to the base fragment for this screen.
     */
    override fun screenName(): String {
        return "open_screen_13"
    }
}
