/*
 * Routes the qibla finder screen to four destinations: the map, the qibla theme chooser, location
 * info and the flashlight compass. Each method passes a navigation lambda to the fragment's
 * showInterNextAction. Each call also passes the key "ADMOB_Inter_IDChung", the screen tag
 * "open_screen_18" (the same value the fragment's screenName() returns) and a tag for that target.
 * The move happens only when that helper runs the lambda.
 */
package com.ralretia.vn.compass.ui.qibla

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.base.BaseNavigation
import com.ralretia.vn.compass.utils.ads.showInterNextAction

/**
 * Keeps the fragment it was built with, and fragment() hands that same instance back to
 * BaseNavigation.
 */
class QiblaFinderNavigation(override val fragment: QuiblaFinderFragment) : BaseNavigation() {
    fun gotoMapFragment() {
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_18",
            "open_screen_7"
        ) {
            val direction = QuiblaFinderFragmentDirections.actionQuiblaFinderFragmentToMyMapFragment()
            // Every route here sends the qibla finder's own destination id along with the
            // generated action.
            navigateTo(R.id.quiblaFinderFragment, direction)
        }
    }

    fun gotoChooseThemeFragment() {
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_18",
            "open_screen_11"
        ) {
            val direction =
                QuiblaFinderFragmentDirections.actionQuiblaFinderFragmentToChooseThemeQiblaFragment()
            navigateTo(R.id.quiblaFinderFragment, direction)
        }
    }

    fun gotoInfoLocation() {
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_18",
            "open_screen_6"
        ) {
            val direction = QuiblaFinderFragmentDirections.actionQuiblaFinderFragmentToLocationInfoFragment()
            navigateTo(R.id.quiblaFinderFragment, direction)
        }
    }

    fun gotoFlashLight() {
        fragment.showInterNextAction(
            "ADMOB_Inter_IDChung",
            "open_screen_18",
            "open_screen_15"
        ) {
            val direction =
                QuiblaFinderFragmentDirections.actionQuiblaFinderFragmentToFlashQiblaCompassFragment()
            navigateTo(R.id.quiblaFinderFragment, direction)
        }
    }

    override fun fragment(): BaseFragment<*, *> {
        return fragment
    }

}
