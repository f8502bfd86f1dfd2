/*
 * Tests the wiring that RalretiaApplication.onCreate sets up. The billing helper's listPurchased
 * drives AdsSDK.isPremium. The process lifecycle, started by the startup provider, connects
 * billing when MainActivity comes to the front and closes it when the activity goes behind. @After
 * sets listPurchased back to null so no later test starts with a purchase.
 */
package com.ralretia.vn.compass

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.android.fullhd.adssdk.AdsSDK
import com.example.iaplibrary.IapConnectorV2
import com.ralretia.vn.compass.ui.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The application as the manifest starts it (RalretiaApplication.onCreate has run before the test). */
@RunWith(RobolectricTestRunner::class)
class RalretiaApplicationTest {
    @After
    fun forgetThePurchase() {
        IapConnectorV2.listPurchased.value = null
    }

    /** The purchases the billing helper reports switch the ads SDK's premium flag: on with one, off with none. */
    @Test
    fun purchasesSwitchTheAdsSdkPremiumFlag() {
        // Setting value on the main thread notifies observers before it returns, so isPremium can
        // be read straight after.
        IapConnectorV2.listPurchased.value = listOf("id_lifetime")
        assertTrue(AdsSDK.isPremium)
        // An empty list counts as no purchase.
        IapConnectorV2.listPurchased.value = emptyList()
        assertFalse(AdsSDK.isPremium)
    }

    /**
     * The manifest's startup provider, which Android creates at the process's start (Robolectric's tests create none;
     * this is the one test that does, and androidx.startup runs its initializers once a process), starts the process
     * lifecycle: it follows MainActivity to the front, where the billing helper connects, and behind, where the
     * connection closes.
     */
    @Test
    fun startupProviderStartsTheProcessLifecycleThatFollowsMainActivity() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralretia.vn.compass.androidx-startup")
        val process = ProcessLifecycleOwner.get().lifecycle
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // RESUMED right after setup shows that the provider's process lifecycle follows the
        // activity.
        assertEquals(Lifecycle.State.RESUMED, process.currentState)
        val end = System.currentTimeMillis() + 10_000
        // The connection completes asynchronously; the loop advances the looper 100 ms at a time
        // for up to ten seconds of wall time.
        while (IapConnectorV2.getCurrentStateBilling() != "CONNECTED" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals("CONNECTED", IapConnectorV2.getCurrentStateBilling())

        // ProcessLifecycleOwner moves down only after a delay following the last activity's stop,
        // so the looper is advanced a full second before the states are checked.
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, process.currentState)
        assertEquals("CLOSED", IapConnectorV2.getCurrentStateBilling())
    }
}
