/*
 * Sends taps on the new home screen to the settings, digital compass, Qibla, map and weather
 * screens, and back. Each navigateTo call passes R.id.homeNewFragment with a generated action. The
 * compass, Qibla, map and weather paths go through the fragment's showInterNextAction, and the
 * screen change runs only in its trailing lambda. The Qibla, map and weather paths first check
 * location permission; if it is missing, they open the fragment's permission dialog, call
 * requestLocation, and continue from its grant or deny callback.
 */
package com.ralretia.vn.compass.ui.home_new_ui

import android.view.View
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.RalretiaApplication
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.compass.utils.ads.showInterNextAction
import com.ralretia.vn.compass.utils.extension.isGrantLocation
import com.ralretia.vn.compass.utils.extension.openDialogRequestPermissionLocationNormal
import com.ralretia.vn.compass.utils.extension.requestLocation
import com.ralretia.vn.compass.utils.extension.showToast

/**
 * Wraps one HomeNewFragment, and fragment() hands that same instance to BaseNavigation.
 */
class HomeNewNavigation(override val fragment: HomeNewFragment) :BaseNavigation(){
    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }

    val onClickBack: View.OnClickListener = View.OnClickListener {
        popBackStack()
    }
    val onClickSettings: View.OnClickListener = View.OnClickListener {
        val action = HomeNewFragmentDirections.actionHomeNewFragmentToSettingFragment()
        navigateTo(R.id.homeNewFragment, action)
    }
    fun onClickDigitalCompass() {
        // The three strings are passed through as given, and the move to the home fragment happens
        // only when showInterNextAction invokes the lambda.
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_13",
            "open_screen_4"
        ) {

            val action = HomeNewFragmentDirections.actionHomeNewFragmentToHomeFragment()
            navigateTo(R.id.homeNewFragment, action)

        }

    }

    private fun navAndShowQiblaCompass() {
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_13",
            "open_screen_18"
        ) {
            val action = HomeNewFragmentDirections.actionHomeNewFragmentToQuiblaFinderFragment()
            navigateTo(R.id.homeNewFragment, action)

        }
    }

    fun onClickQiblaCompass() {
        // With permission missing and dialogRequestLocationPermissions null, the ?.let skips the
        // whole branch, so the tap does nothing.
        if (!fragment.isGrantLocation()) {
            fragment.dialogRequestLocationPermissions?.let {
                it.openDialogRequestPermissionLocationNormal({
                    fragment.requestLocation({
                        // The safe cast gives null if the application is not a
                        // RalretiaApplication; locate is then skipped, but navigation still goes
                        // ahead.
                        val application = fragment.activity?.application as? RalretiaApplication
                        // locate gets an empty callback, and navigation starts right after without
                        // waiting for it.
                        application?.gpsTracker?.locate {}
                        navAndShowQiblaCompass()
                    }, {
                        fragment.context?.showToast(
                            R.string.please_grant_permission_to_use_this_feature
                        )
                    })
                })
            }

        } else {
            navAndShowQiblaCompass()
        }
    }

    private fun navAndShowExploreMap() {
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_13",
            "open_screen_7"
        ) {
            val action = HomeNewFragmentDirections.actionHomeNewFragmentToMyMapFragment()
            navigateTo(R.id.homeNewFragment, action)

        }
    }

    fun onClickExploreMap() {
        if (!fragment.isGrantLocation()) {
            fragment.dialogRequestLocationPermissions?.let {
                it.openDialogRequestPermissionLocationNormal({
                    // The map opens whether or not the permission is granted
                    fragment.requestLocation({
                        navAndShowExploreMap()
                    }, {
                        navAndShowExploreMap()
                    })
                })
            }

        } else {
            navAndShowExploreMap()
        }
    }

    fun navToFlashCompass() {
    }

    fun onClickWeather() {
        if (!fragment.isGrantLocation()) {
            fragment.dialogRequestLocationPermissions?.let {
                it.openDialogRequestPermissionLocationNormal({
                    // Only the grant callback has a body; on deny the tap ends silently, unlike
                    // the Qibla path, which shows a toast.
                    fragment.requestLocation({
                        // getLocation gets an empty callback, and checkStatusFetchWeatherAndNav is
                        // called right after it, not from inside it.
                        fragment.getLocation {
                        }
                        fragment.checkStatusFetchWeatherAndNav {

                            fragment.showInterNextAction(
                                "ADMOB_Inter_IDChung",
                                "open_screen_4",
                                "open_screen_10"
                            ) {
                                navToWeather()
                            }
                        }
                    }, {

                    })
                })
            }

        } else {
            // With permission already held, getLocation is not called; the flow goes straight to
            // the fetch check and then the same ad step as the grant path.
            fragment.checkStatusFetchWeatherAndNav {
                fragment.showInterNextAction(
                    "ADMOB_Inter_IDChung",
                    "open_screen_4",
                    "open_screen_10"
                ) {
                    navToWeather()
                }
            }
        }
    }

    /**
     * Public and direct: unlike onClickWeather, it has no permission check, fetch check or ad
     * step.
     */
    fun navToWeather() {
        val action = HomeNewFragmentDirections.actionHomeNewFragmentToWeatherFragment()
        navigateTo(R.id.homeNewFragment, action)
    }
}
