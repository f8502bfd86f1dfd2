package com.ralretia.vn.compass.ui.setting

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.tencent.mmkv.MMKV
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.choose_language.LanguageProvider
import com.ralretia.vn.compass.ui.loadImage
import com.ralretia.vn.compass.utils.extension.openAppSettings
import com.ralretia.vn.compass.utils.extension.requestLocationPermission
import com.ralretia.vn.compass.utils.extension.setDebouncedClickListener
import com.ralretia.vn.compass.utils.extension.showInfoDialog
import com.ralretia.vn.compass.utils.extension.showLocationPermissionDialog
import com.ralretia.vn.compass.utils.location.LocationUtils
import com.ralretia.vn.data.models.LanguageEntity
import app.core.AppPreferences
import app.core.showFeedbackDialog
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SettingsBaseBinding
import magnetic.WorldMagneticModel as MagneticDeclination
import java.io.IOException
import kotlin.math.roundToLong

/**
 * ## `SettingFragment`
 *
 * A fragment responsible for displaying and managing the settings of the application.
 * It handles user interactions such as language selection, tutorial, privacy policy,
 * feedback submission, location services, magnetic field toggling, and more.
 */
@AndroidEntryPoint
class SettingFragment :
    HiltSettingFragmentBase<SettingsBaseBinding, SettingNavigator>() {
    private val binding get() = getBinding()
    private val viewModel: SettingViewModel by viewModels()

    private val navigator: SettingNavigator = SettingNavigator(this)
    override fun getNavigator() = navigator

    /**
     * Dialog used to show information about location permission.
     */
    private val locationDialog: Dialog? by lazy { context?.let { Dialog(it) } }

    /**
     * Dialog used to show help or information to the user.
     */
    private val helpDialog: Dialog? by lazy { context?.let { Dialog(it) } }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    /**
     * Initializes and binds the UI views.
     * Sets up listeners for each setting item and updates their visibility, text, and icons.
     */
    fun bindViews() {
        binding.imageView.setDebouncedClickListener {
            navigateBack()
        }
        binding.itemSecond.apply {
            textViewTitle.text = getString(R.string.language)
            // If no language is stored, or its code matches no provided language, the English
            // label is shown.
            val value = MMKV.defaultMMKV().decodeParcelable("LANGUAGE_KEY", LanguageEntity::class.java)
            textViewContent.text = LanguageProvider.getLanguages(requireContext())
                ?.firstOrNull { it.locale == value?.locale }?.language ?: getString(R.string.english)
            root.setOnClickListener {
                onLanguageClicked(it)
            }
        }

        binding.itemFifth.apply {
            textViewTitle.text = getString(R.string.tutorial)
            textViewContent.text = getString(R.string.compass_user_manual)
            imageViewItem.loadImage(
                drawableRes = R.drawable.ic_setting_info_outline
            )
            root.setOnClickListener {
                onTutorialClicked(it)
            }
        }

        binding.itemFourth.apply {
            textViewTitle.text = getString(R.string.privacy_policy)
            textViewTitle.setLines(2)
            textViewContent.isVisible = false
            imageViewItem.loadImage(drawableRes = R.drawable.ic_policy)
            root.setOnClickListener {
                onPrivacyPolicyClicked(it)
            }
        }

        binding.itemFirst.apply {
            textViewTitle.text = getString(R.string.feedback)
            textViewTitle.setLines(2)
            textViewContent.isVisible = false
            imageViewItem.loadImage(drawableRes = R.drawable.ic_feedback)
            root.setOnClickListener {
                onFeedbackClicked(it)
            }
        }
        binding.itemThird.apply {
            textViewTitle.text = getString(R.string.magnetic_field)
            textViewContent.text = getString(R.string.show_magnetic_field)
            imageViewItem.loadImage(drawableRes = R.drawable.ic_wifi_tethering)
            // A click on a CompoundButton toggles it before the listener runs, so the handler
            // reads the new isChecked value. Setting isChecked in code (onResume) fires no click,
            // so stored preferences aren't rewritten.
            switchEnd.setOnClickListener {
                onMagneticFieldToggled(it)
            }
        }
        binding.itemSixth.apply {
            textViewTitle.text = getString(R.string.use_location_service)
            textViewContent.text = getString(R.string.show_your_location_true_heading)
            imageViewItem.loadImage(drawableRes = R.drawable.ic_place)
            switchEnd.setOnClickListener {
                onLocationToggled(it)
            }
        }
    }

    override fun setupListeners() {
        bindViews()
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        // The help dialog is dismissed before the view is torn down, so it isn't left showing over
        // a destroyed view.
        helpDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        // Switches are reloaded from AppPreferences on every resume, so they match stored values
        // after returning from other screens or system settings.
        binding.itemThird.switchEnd.isChecked = AppPreferences.isMagneticEnabled()
        binding.itemSixth.root.isVisible = false
        binding.itemSixth.switchEnd.isChecked =
            AppPreferences.isLocationServiceEnabled()
        "onResume: ${AppPreferences.isMagneticEnabled()}"
        super.onResume()
    }

    /**
     * Navigates back to the previous screen.
     */
    private fun navigateBack() {
        navigator.popBackStack()
    }

    /**
     * Handles clicking event for language setting.
     *
     * @param view The clicked view.
     */
    private fun onLanguageClicked(view: View) {
        navigator.navigateToSettings()
    }

    /**
     * Shows the user tutorial/help dialog.
     *
     * @param view The clicked view.
     */
    private fun onTutorialClicked(view: View) {
        helpDialog?.showInfoDialog()
    }

    /**
     * Opens the privacy policy page in a browser.
     *
     * @param view The clicked view.
     */
    private fun onPrivacyPolicyClicked(view: View) {
        context?.let {
            openUrl(it, "https://policy.example/privacy-policy")
        }
    }

    /**
     * Opens the feedback dialog to submit user feedback.
     *
     * @param view The clicked view.
     */
    private fun onFeedbackClicked(view: View) {
        activity?.run {
            showFeedbackDialog(viewLifecycleOwner.lifecycle)
        }
    }

    /**
     * Toggles the magnetic field visibility.
     *
     * @param view The toggled view.
     */
    private fun onMagneticFieldToggled(view: View) {
        AppPreferences.setMagneticEnabled(binding.itemThird.switchEnd.isChecked)
    }

    /**
     * Toggles the location service and handles related permission flow.
     *
     * @param view The toggled view.
     */
    private fun onLocationToggled(view: View) {
        val isEnabled = binding.itemSixth.switchEnd.isChecked
        // Turning off is saved at once. Turning on is saved only once permission is held or the
        // dialog's positive action runs; the negative action just unchecks the switch without
        // saving.
        if (isEnabled) {
            if (LocationUtils.hasLocationPermission(requireContext())) {
                AppPreferences.setLocationServiceEnabled(isEnabled)
                // This goes through the same request path even when permission is already held, so
                // the granted callback still fetches location and declination.
                requestLocationPermission()
            } else {
                locationDialog?.showLocationPermissionDialog({
                    AppPreferences.setLocationServiceEnabled(isEnabled)
                    requestLocationPermission()
                }, {
                    binding.itemSixth.switchEnd.isChecked = false
                })

            }
        } else {
            AppPreferences.setLocationServiceEnabled(isEnabled)
        }
    }

    /**
     * Requests location permission if not already granted.
     */
    fun requestLocationPermission() {
        try {
            // The two-lambda call resolves to the imported extension, not this no-argument method,
            // so it doesn't recurse.
            requestLocationPermission({
                requestLocationUpdates()
            }, {
                disableLocationService()
            })
        } catch (e: Exception) {

        }

    }

    /**
     * Requests the current location and stores the magnetic declination for it.
     */
    private fun requestLocationUpdates() {
        LocationUtils.requestLocation(requireContext().applicationContext, false, { location ->
            try {
                val lat = location.latitude
                val log = location.longitude
                val latitude = (lat * 1000).roundToLong() / 1000
                val longitude = (log * 1000).roundToLong() / 1000
                // Declination is computed from the raw latitude, longitude and altitude and
                // replaces any previously stored value.
                val magneticDeclination =
                    MagneticDeclination.getDeclination(
                        location.latitude,
                        location.longitude,
                        location.altitude
                    )
                AppPreferences.setMagneticDeclination(magneticDeclination)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }, {
            // The second callback opens the system location source settings.
            openLocationSettings()
        })
    }

    /**
     * Opens system location settings.
     */
    private fun openLocationSettings() {
        try {
            // startActivity throws when no activity handles the intent; the exception is
            // swallowed.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (_: Exception) {
        }
    }

    /**
     * Disables location service and updates UI accordingly.
     */
    private fun disableLocationService() {
        // On denial, the preference and switch are both set off before the permission dialog is
        // shown again.
        AppPreferences.setLocationServiceEnabled(false)
        binding.itemSixth.switchEnd.isChecked = false
        // The same Dialog instance is reused, so it is dismissed before being shown again.
        locationDialog?.dismiss()
        locationDialog?.showLocationPermissionDialog({
            reloadScreen()
        }, {
        })
    }

    /**
     * Opens the app's settings screen.
     */
    private fun reloadScreen() {
        // This opens the app's system settings page, where the permission can be granted by hand.
        openAppSettings()
    }

    /**
     * Returns the screen name.
     */
    override fun getScreenName(): String = "open_screen_8"

}
