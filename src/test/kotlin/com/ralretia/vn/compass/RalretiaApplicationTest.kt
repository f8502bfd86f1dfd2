package com.ralretia.vn.compass

import com.android.fullhd.adssdk.AdsSDK
import com.example.iaplibrary.IapConnectorV2
import org.junit.After
import org.junit.Assert.assertFalse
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
    }

    /** The purchases the billing helper reports switch the ads SDK's premium flag: on with one, off with none. */
    @Test
    fun purchasesSwitchTheAdsSdkPremiumFlag() {
        IapConnectorV2.listPurchased.value = listOf("id_lifetime")
        assertTrue(AdsSDK.isPremium)
        IapConnectorV2.listPurchased.value = emptyList()
        assertFalse(AdsSDK.isPremium)
    }
}
