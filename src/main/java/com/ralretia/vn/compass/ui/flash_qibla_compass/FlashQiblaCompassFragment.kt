package com.ralretia.vn.compass.ui.flash_qibla_compass

import com.demo.prayertime.PrayerTimeSDK
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.databinding.FragmentFlashQiblaCompassBinding

private const val TAG = "FlashQiblaCompassFragment"
class FlashQiblaCompassFragment :
    BaseFragment<FragmentFlashQiblaCompassBinding, FlashQiblaCompassViewModel>() {


    override fun getViewModelClass(): Class<FlashQiblaCompassViewModel> =
        FlashQiblaCompassViewModel::class.java

    override fun getViewBinding(): FragmentFlashQiblaCompassBinding =
        FragmentFlashQiblaCompassBinding.inflate(layoutInflater)
    override fun initView() {
        autoClearedNavigation { FlashQiblaCompassNavigation(this) }
        // The qibla bearing is recomputed on every location emission while the view exists.
        PrayerTimeSDK.locationData.observe(viewLifecycleOwner) { location ->
            onUpdateLocationData(location)
        }
        // The callback also refreshes the stored magnetic declination.
        initLocation()

    }

    override fun setupViewModel() {

    }

    override fun destroyViewModel() {

    }

}
