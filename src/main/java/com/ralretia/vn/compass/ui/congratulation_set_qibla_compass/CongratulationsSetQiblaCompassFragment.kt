/*
 * Confirms a chosen Qibla compass. onViewReady binds the navigation helper, loads the compass
 * background from the navigation arguments, and sets two buttons that pop the back stack to either
 * the theme chooser or the home screen.
 */
package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.databinding.FragmentCongratulationsSetQiblaCompassBinding
import com.ralretia.vn.compass.ui.loadImage
import com.ralretia.vn.compass.utils.view.setPreventDoubleClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CongratulationsSetQiblaCompassFragment :
    BaseFragment<FragmentCongratulationsSetQiblaCompassBinding, CongratulationsSetQiblaCompassNavigation>() {
    val viewModel: CongratulationsSetQiblaCompassViewModel by viewModels()
    override fun observersData() {

    }

    override fun onViewReady() {
        binding.setNavigation(navigation)
        // The compass background goes into the fourth image source slot.
        binding.ivCompass.loadImage(null, null, null, navArg.modelCompass.bgCompass)

        // With inclusive set to false, this pops every screen above chooseThemeQiblaFragment and
        // leaves it showing; if navController is null, nothing happens.
        binding.layoutChangeOther.setPreventDoubleClick {
            navigation.navController?.popBackStack(R.id.chooseThemeQiblaFragment, false)
        }
        // This uses the same pop-to pattern but stops at homeNewFragment.
        binding.layoutBackToMain.setPreventDoubleClick {
            navigation.navController?.popBackStack(R.id.homeNewFragment, false)

        }
    }

    /**
     * The property is built with the fragment itself, so the binding and getNavigation share this
     * one instance.
     */
    private val navigation: CongratulationsSetQiblaCompassNavigation = CongratulationsSetQiblaCompassNavigation(this)
    override fun getNavigation() = navigation
    override fun getLayoutId(): Int = R.layout.fragment_congratulations_set_qibla_compass

    /**
     * The arguments are resolved lazily, on first use in onViewReady.
     */
    private val navArg by navArgs<CongratulationsSetQiblaCompassFragmentArgs>()

    override fun screenName(): String {
        return "open_screen_17"
    }
}
