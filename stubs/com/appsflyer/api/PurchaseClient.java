/*
 * Stands in for the AppsFlyer purchase connector's PurchaseClient (com.appsflyer:purchase-connector,
 * which the registry does not serve; the served af-android-sdk lacks com.appsflyer.api). It would
 * report the store's transactions to AppsFlyer; with no store to watch here, observing reports
 * nothing.
 */
package com.appsflyer.api;

import android.content.Context;

/**
 * The builder keeps neither the context, the store nor the logging switches.
 */
public final class PurchaseClient {
    private PurchaseClient() {
    }

    public void startObservingTransactions() {
    }

    public static final class Builder {
        public Builder(Context context, Store store) {
        }

        public Builder logSubscriptions(boolean enabled) {
            return this;
        }

        public Builder autoLogInApps(boolean enabled) {
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient();
        }
    }
}
