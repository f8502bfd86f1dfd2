package com.ralretia.vn.compass

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.fullhd.adssdk.AdsSDK
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The application as the manifest starts it (RalretiaApplication.onCreate has run before the test). */
@RunWith(RobolectricTestRunner::class)
class RalretiaApplicationTest {
    private val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @After
    fun forgetThePurchase() {
        process.currentState = Lifecycle.State.CREATED
        BillingClient.clearTestPurchases()
        AdsSDK.isPremium = false
    }

    /** A purchase the store reports once the app comes to the front turns the ads SDK's premium flag on. */
    @Test
    fun aPurchaseMakesTheAdsSdkPremium() {
        assertFalse(AdsSDK.isPremium)
        BillingClient.addTestPurchase("id_lifetime", BillingClient.ProductType.INAPP)
        process.currentState = Lifecycle.State.STARTED

        val end = System.currentTimeMillis() + 10_000
        while (!AdsSDK.isPremium && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(AdsSDK.isPremium)
    }
}
