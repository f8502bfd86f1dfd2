package com.ralretia.vn.compass

import com.android.fullhd.adssdk.AdsSDK
import com.example.iaplibrary.IapConnectorV2
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application as the manifest starts it (RalretiaApplication.onCreate has run before the test). */
@RunWith(RobolectricTestRunner::class)
class RalretiaApplicationTest {
    @After
    fun forgetThePurchase() {
        IapConnectorV2.listPurchased.value = null
        waitFor { !AdsSDK.isPremium }
    }

    /** The purchases the billing helper reports switch the ads SDK's premium flag: on with one, off with none. */
    @Test
    fun purchasesSwitchTheAdsSdkPremiumFlag() {
        IapConnectorV2.listPurchased.value = listOf("id_lifetime")
        assertTrue(waitFor { AdsSDK.isPremium })
        IapConnectorV2.listPurchased.value = emptyList()
        assertTrue(waitFor { !AdsSDK.isPremium })
    }

    /** The flag is set from a background coroutine. */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        return done()
    }
}
