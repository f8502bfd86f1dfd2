/*
 * Stand-in for the store side of Google Play Billing (com.android.billingclient:billing's
 * BillingClient), which talks to the Play Store app. The served library gives everything else:
 * BillingResult, ProductDetails, Purchase, the params, the listeners and billing-ktx's suspend forms.
 *
 * A store that answers unpaid: it connects; product details come from catalog.json beside this
 * file (Play's product-details JSON); launchBillingFlow answers USER_CANCELED; purchase queries
 * find no purchases. Only a test's own call, addTestPurchase, makes the store own a product.
 * Answers arrive on the main looper, as the library's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every client shares the static owned list, so a test purchase stays visible to all clients until
 * clearTestPurchases. Queries, acknowledgements and consumes run whatever the connection state,
 * unlike the library, which answers SERVICE_DISCONNECTED on a client that is not connected. The
 * Context, the activity and the flow params go unused.
 */
public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** What the store owns: purchase JSON objects, each with its product "type". */
    private static final List<JSONObject> owned = new CopyOnWriteArrayList<>();

    /** Test only: the store owns productId from now on, purchased and not yet acknowledged. */
    public static Purchase addTestPurchase(String productId, String productType) {
        try {
            int n = owned.size() + 1;
            JSONObject json = new JSONObject().put("orderId", "TEST." + n).put("productId", productId)
                    .put("type", productType).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("purchaseToken", "test-token-" + n).put("acknowledged", false);
            owned.add(json);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test only: the store owns nothing again. */
    public static void clearTestPurchases() {
        owned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even when enablePendingPurchases was not called or no listener was set, unlike
         * the library, whose build() throws in those cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int state = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public int getConnectionState() {
        return state;
    }

    /**
     * Always succeeds here, while the library can report errors such as BILLING_UNAVAILABLE to
     * onBillingSetupFinished.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        state = ConnectionState.CONNECTING;
        main.post(() -> {
            state = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        try {
            JSONArray catalog = catalog();
            // zza() is the served params' list of products; a product's zza()/zzb() its id and type
            for (Object o : (List<?>) params.zza()) {
                QueryProductDetailsParams.Product p = (QueryProductDetailsParams.Product) o;
                for (int i = 0; i < catalog.length(); i++) {
                    JSONObject item = catalog.getJSONObject(i);
                    if (item.optString("productId").equals(p.zza()) && item.optString("type").equals(p.zzb())) {
                        found.add(new ProductDetails(item.toString()));
                    }
                }
            }
        } catch (Exception e) {
            // A missing or unreadable catalog.json throws here, on the caller's thread, while the
            // library reports failures through the listener's BillingResult instead.
            throw new IllegalStateException("billing stand-in catalog", e);
        }
        main.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> found = new ArrayList<>();
        for (JSONObject json : owned) {
            // zza() is the served params' product type
            if (json.optString("type").equals(params.zza())) found.add(purchase(json));
        }
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        JSONObject json = find(params.getPurchaseToken());
        if (json != null) {
            try {
                json.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        int code = json != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> l.onAcknowledgePurchaseResponse(result(code, "")));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        JSONObject json = find(params.getPurchaseToken());
        int code = json != null && owned.remove(json) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> l.onConsumeResponse(result(code, ""), params.getPurchaseToken()));
    }

    private static JSONObject find(String token) {
        for (JSONObject json : owned) {
            if (json.optString("purchaseToken").equals(token)) return json;
        }
        return null;
    }

    private static Purchase purchase(JSONObject json) {
        try {
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static JSONArray catalog() throws Exception {
        try (InputStream in = BillingClient.class.getResourceAsStream("catalog.json")) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
