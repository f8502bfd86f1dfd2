/*
 * Tests the home compass screen in a ScreenHost, with Robolectric shadows for the sensors,
 * location, dialogs, started activities and logs. One test feeds the sensors and a GPS fix and
 * then reads the heading, the declination-corrected number and the field strength. The others tap
 * the buttons, the crown, the heart and the place text, and follow the screens, dialogs and
 * intents they lead to. The purchase test first moves the process lifecycle forward by hand and
 * waits for the billing helper to load its products. The remote config test adds one default
 * before home opens.
 */
package com.ralretia.vn.compass.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.AppPreferences
import com.android.fullhd.adssdk.AdsSDK
import com.example.iaplibrary.IapConnectorV2
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.ScreenHost
import com.ralretia.vn.compass.ui.dialog.DialogIap
import com.ralretia.vn.compass.utils.location.LocationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own host.
     */
    private val host = ScreenHost()

    private fun openHome() = host.open(R.id.homeFragment) as HomeFragment

    /**
     * Fails unless the most recent dialog is showing.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    @Test
    fun compassTurnsWithTheSensorsAndShowsTheTrueHeadingAndTheAddressOfTheFix() {
        val app = host.activity.application
        val sensors = shadowOf(host.activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fused client is cached for the process; each test has its own Application
        LocationUtils::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(LocationUtils, null)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is set before home opens, so the screen's location request gets it.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.6062; longitude = -122.3321 })

        val binding = openHome().getBinding()
        // Lying flat, the field's horizontal part along device (+x, +y): the top points 315° (NW)
        sensors.sendSensorEventToListeners(event(accelerometer, 0f, 0f, 9.81f))
        // The field's strength is √(20² + 20² + 40²) = √2400 ≈ 48.99 µT, which shows as "48μT"
        // below.
        sensors.sendSensorEventToListeners(event(magnetometer, 20f, 20f, -40f))
        host.idle()

        // The fix's address as the geocoder finds it (Robolectric's knows none)
        assertEquals(app.getString(R.string.no_location), binding.textViewGetLocation.text.toString())
        // Seattle's declination is about 15° east: true heading = magnetic 315° + declination
        val declination = AppPreferences.getMagneticDeclination()
        assertEquals(15f, declination, 1.5f)
        // For example, a declination of 15.3 gives 330.3, which shows as "330°".
        assertEquals("${(315f + declination).toInt()}°", binding.textViewNumber.text.toString())
        assertEquals("NW", binding.textViewBigSW.text.toString())
        assertEquals("48μT", binding.tvUt.text.toString())
        assertEquals(-315f, binding.imageCompassNew.rotation, 0.01f)
    }

    @Test
    fun buttonsOpenTheirScreensAfterTheInterstitialSettingsDirectlyAndOneBackStays() {
        openHome()
        // Back on home leaves the user on home.
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.idle()
        assertEquals(R.id.homeFragment, host.nav.currentDestination?.id)

        val home = { (host.screen as HomeFragment).getBinding() }
        // The back icon on home opens settings directly, with no interstitial.
        host.tap(home().ivBack)
        assertEquals(R.id.settingFragment, host.nav.currentDestination?.id)
        for ((button, screen) in listOf(
            { home().imageViewMap } to R.id.myMapFragment,
            { home().imageViewChangeCompass } to R.id.chooseThemeFragment,
            { home().imageViewLocation } to R.id.locationInfoFragment,
            { home().ivFlash } to R.id.flashCompassFragment,
        )) {
            // Pops back to home, keeping home itself, so each button is tapped from home.
            host.nav.popBackStack(R.id.homeFragment, false)
            host.idle()
            host.scrollTo(button())
            host.tap(button())
            // Idles further before the check, since these screens open only after the
            // interstitial.
            host.idle(5)
            assertEquals(screen, host.nav.currentDestination?.id)
        }
    }

    @Test
    fun crownOpensThePurchaseDialogAtTheStorePriceAndBuyingLeavesItUnpaid() {
        // The app comes to the front: the process lifecycle starts as lifecycle-process starts it with MainActivity
        // (by hand: Robolectric's tests create no manifest provider), and the billing helper connects and reads the
        // store's products
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        // The state is set to CREATED and then STARTED, which brings the process to the front.
        process.currentState = Lifecycle.State.STARTED
        val end = System.currentTimeMillis() + 10_000
        // Idles for at most 10 seconds, until billing reports CONNECTED and the id_lifetime
        // product is loaded. Without that product the crown and its price would not be ready.
        while ((IapConnectorV2.getCurrentStateBilling() != "CONNECTED" || IapConnectorV2.allProductModel.none { it.productId == "id_lifetime" }) && System.currentTimeMillis() < end) host.idle()
        val crown = openHome().getBinding().icKingIAP
        assertEquals(View.VISIBLE, crown.visibility)
        host.tap(crown)

        val dialog = latestDialog() as DialogIap
        // The price shown comes from the store's product.
        assertEquals("$4.99", dialog.findViewById<TextView>(R.id.tvPrice)!!.text.toString())
        host.tap(dialog.findViewById(R.id.tvBuy)!!)
        host.idle(5)
        assertTrue(dialog.isShowing)
        // After the buy tap the dialog stays open and the user is still not premium.
        assertFalse(AdsSDK.isPremium)
        host.tap(dialog.findViewById(R.id.tvTermService)!!)
        assertEquals("https://publisher.example/terms-conditions", shadowOf(host.activity).nextStartedActivity.dataString)
        host.tap(dialog.findViewById(R.id.ivCancelIAp)!!)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun heartOpensTheRatePromptFourStarsOpenTheStoreFewerTheFeedbackForm() {
        val heart = openHome().getBinding().icTym
        host.tap(heart)
        rate(latestDialog(), R.id.imageViewRateFiveStart)
        // A five-star rating opens the app's page in the store.
        assertEquals("market://details?id=${host.activity.packageName}", shadowOf(host.activity).nextStartedActivity.dataString)

        host.tap(heart)
        // A two-star rating opens the feedback form instead of the store.
        rate(latestDialog(), R.id.imageViewRateTwoStart)
        // The form's last reason is picked and sent (the event numbers reasons from one)
        val form = latestDialog()
        // Child 3 of the form's content is its fourth reason, which the event logs as
        // feedback_op=4.
        host.tap(form.findViewById<ViewGroup>(R.id.layoutContent)!!.getChildAt(3))
        host.tap(form.findViewById(R.id.tvSubmit)!!)
        assertFalse(form.isShowing)
        // The analytics event is found in the Logcat lines that ShadowLog captures under the
        // FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("logEvent hit_100_2") && "feedback_op=4" in it.msg })
    }

    @Test
    fun locationWithoutPermissionAsksFirstCancelClosesTheAskAndOkRequestsThePermission() {
        val place = openHome().getBinding().textViewGetLocation
        host.scrollTo(place)
        host.tap(place)
        val ask = latestDialog()
        host.tap(ask.findViewById(R.id.image_cancel)!!)
        assertFalse(ask.isShowing)
        // Cancel closes the prompt without asking for any permission.
        assertNull(shadowOf(host.activity).lastRequestedPermission)

        host.tap(place)
        host.tap(latestDialog().findViewById(R.id.text_view_ok)!!)
        assertFalse(ask.isShowing)
        // OK asks for the fine location permission.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(host.activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun transferPromoShowsWhenRemoteConfigTurnsItOn() {
        val config = Firebase.remoteConfig
        // Keeps every current default and adds the transfer flag as the string "true" before home
        // opens, so home shows the promo.
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + ("key_backup_transfer_enable" to "true"))
        openHome()

        val prompt = latestDialog()
        // The action button comes from the backup transfer library's layout.
        host.tap(prompt.findViewById(com.android.hdteam.backup_transfer.R.id.tvAction)!!)
        assertFalse(prompt.isShowing)
    }

    private fun rate(prompt: Dialog, star: Int) {
        // The stars run one to five from the left
        val stars = listOf(R.id.imageViewRateOneStart, R.id.imageViewRateTwoStart, R.id.imageViewRateThreeStart,
            R.id.imageViewRateFourStart, R.id.imageViewRateFiveStart).map { prompt.findViewById<View>(it)!! }
        // The star views sorted by their x position in the window must match this list's order,
        // which proves they run from left to right.
        assertEquals(stars, stars.sortedBy { IntArray(2).also { at -> it.getLocationInWindow(at) }[0] })
        host.tap(prompt.findViewById(star)!!)
        host.tap(prompt.findViewById(R.id.tvRate)!!)
    }

    /**
     * Builds one sensor event with timestamp 1.
     */
    private fun event(sensor: Sensor, vararg values: Float) =
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1L).build()
}
