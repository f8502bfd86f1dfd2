// Stand-in for AppsFlyer's purchase connector (com.appsflyer.api), which the registry does not serve.
package com.appsflyer.api

import android.content.Context
import android.util.Log

enum class Store { GOOGLE }

/** No store to observe: starting only notes in Logcat what would be logged. */
class PurchaseClient private constructor(private val store: Store, private val subscriptions: Boolean, private val inApps: Boolean) {
    fun startObservingTransactions() {
        Log.i("PurchaseClient", "observing $store transactions: subscriptions=$subscriptions, in-apps=$inApps")
    }

    class Builder(context: Context, private val store: Store) {
        private var subscriptions = false
        private var inApps = false

        fun logSubscriptions(log: Boolean) = apply { subscriptions = log }

        fun autoLogInApps(log: Boolean) = apply { inApps = log }

        fun build() = PurchaseClient(store, subscriptions, inApps)
    }
}
