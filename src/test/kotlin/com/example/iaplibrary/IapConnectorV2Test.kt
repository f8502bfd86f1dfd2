/*
 * Tests IapConnectorV2 through the calls the app makes. initIap reads product ids from an asset,
 * the store connects once the process lifecycle reaches STARTED, and the purchases are queried
 * before the product details; the two answers are joined into allProductModel and listPurchased.
 * Because the helper is a process-wide object, @Before clears the test purchases, the ids and both
 * state flows and waits for the derived values to empty. @After waits for the last store answer
 * and moves the process back to CREATED. idleUntil drains the main looper repeatedly until a
 * condition holds or ten seconds of wall time pass.
 */
package com.example.iaplibrary

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.example.iaplibrary.model.IapModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The billing helper as the app calls it: initIap at start, the store connected while the app is in front, buyIap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IapConnectorV2Test {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun storeAnswersAfresh() {
        // The helper is a process-wide object: each test starts before initIap's reading and the store's answers
        BillingClient.clearTestPurchases()
        // After the ids and both flows are reset, the join republishes an empty product list and a
        // null purchase list, which the wait below checks for.
        IapConnectorV2.listID.clear()
        IapConnectorV2._listAllProductDetailsState.value = emptyList()
        IapConnectorV2._listAllPurchasedState.value = null
        idleUntil { IapConnectorV2.allProductModel.isEmpty() && IapConnectorV2.listPurchased.value == null }
    }

    @After
    fun deliverTheLastAnswer() {
        // Each test ends once the store's last answer (the product details, fetched after the purchases) is joined
        // and the post to listPurchased that the join made first is delivered: a post left in the looper when the
        // test ends would keep LiveData from posting again (listPurchased would keep this test's value)
        idleUntil { IapConnectorV2.listPurchased.value != null && IapConnectorV2.allProductModel.isNotEmpty() }
        // The app goes behind: the next test's application meets a process lifecycle that starts no observer it adds
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        // Delivers whatever the move to CREATED posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** RalretiaApplication.onCreate's call, then the app comes to the front. */
    private fun startTheApp() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // CREATED first, as during Application.onCreate, so initIap runs while the app is not yet
        // in front.
        process.currentState = Lifecycle.State.CREATED
        IapConnectorV2.initIap(app, "iap_id.json", 5000, false)
        idleUntil { IapConnectorV2.listID.isNotEmpty() } // the client is built, then the asset read
        // The app comes to the front only after the asset's ids are in.
        process.currentState = Lifecycle.State.STARTED
    }

    /**
     * Each pass runs only the main looper's tasks that are already due, without moving its clock;
     * the ten-second limit is wall time, so work on other threads can post meanwhile.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun productListJoinsTheAssetAndTheStoresPrice() {
        startTheApp()
        idleUntil { IapConnectorV2.allProductModel.isNotEmpty() }
        // single() fails unless the join yields exactly one product.
        val product = IapConnectorV2.allProductModel.single()
        assertEquals("id_lifetime", product.productId)
        assertEquals("inapp", product.type)
        // The price text comes from the store's in-app product details.
        assertEquals("$4.99", product.inAppDetails?.formattedPrice)
    }

    @Test
    fun buyingAnswersUnpaid() {
        startTheApp()
        // Waits for an empty list rather than null: null means the purchases have not been
        // answered yet.
        idleUntil { IapConnectorV2.allProductModel.isNotEmpty() && IapConnectorV2.listPurchased.value == emptyList<String>() }
        val heard = mutableListOf<String>()
        val listener = object : SubscribeInterface {
            override fun subscribeSuccess(productModel: IapModel) { heard += "success" }
            override fun subscribeError(code: Int, error: String) { heard += "error $code" }
        }
        IapConnectorV2.addIAPListener(listener)
        // buyIap is given a fully set-up activity to launch the purchase flow from.
        IapConnectorV2.buyIap(Robolectric.buildActivity(Activity::class.java).setup().get(), "id_lifetime")
        idleUntil { heard.isNotEmpty() }
        IapConnectorV2.removeIAPListener(listener)
        // The store answers the purchase with USER_CANCELED, which reaches the listener as
        // subscribeError with that code, and listPurchased stays empty.
        assertEquals(listOf("error ${BillingClient.BillingResponseCode.USER_CANCELED}"), heard)
        assertEquals(emptyList<String>(), IapConnectorV2.listPurchased.value)
    }

    @Test
    fun anInAppPurchaseTheStoreHoldsReachesListPurchased() {
        // Added before startTheApp so that the first purchase query already holds it.
        BillingClient.addTestPurchase("id_lifetime", BillingClient.ProductType.INAPP)
        startTheApp()
        idleUntil { IapConnectorV2.listPurchased.value == listOf("id_lifetime") && IapConnectorV2.allProductModel.isNotEmpty() }
        assertTrue(IapConnectorV2.allProductModel.single().isPurchase)
        // The app closed before acknowledging it: the fetch acknowledges it, or the store would refund it
        var acknowledged = false
        val inApp = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        idleUntil {
            // queryPurchasesAsync answers through a callback, so a new query is sent on each pass
            // until one reports the purchase acknowledged; single() fails if the store holds any
            // other in-app purchase.
            IapConnectorV2.billingClient!!.queryPurchasesAsync(inApp) { _, list -> acknowledged = list.single().isAcknowledged }
            acknowledged
        }
    }
}
