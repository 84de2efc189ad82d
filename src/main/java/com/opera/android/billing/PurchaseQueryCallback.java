/*
 * Task that queries purchases of type "subs" on a connected client and receives the answer itself.
 * The answer becomes a PurchaseResult, wrapped in a PurchaseResultWrapper and handed to the
 * ExecutorCallback given at construction.
 */
package com.opera.android.billing;

import com.android._billingclient.api.BillingClient;
import com.android._billingclient.api.BillingResult;
import com.android._billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;
import com.opera.api.Callback;

import java.util.List;

import unnamed.ExecutorCallback;
import unnamed.PurchaseInfo;
import com.android._billingclient.api.PurchasesUpdatedListener;

public final class PurchaseQueryCallback implements PurchasesUpdatedListener, BillingApiImpl.Task<BillingClient> {
    public final Callback<PurchaseResult.PurchaseResultWrapper> callback;

    public PurchaseQueryCallback(ExecutorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run(BillingClient billingClient) {
        // The client answers through onPurchasesUpdated below.
        billingClient.queryPurchasesAsync("subs", this);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchaseList) {
        final PurchaseResult result;
        final int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Each purchase becomes a PurchaseInfo read by key. The token falls back to
            // purchaseToken when the token key is absent, acknowledged defaults to true when
            // missing, and a missing purchaseTime reads as 0.
            ImmutableList.Builder<PurchaseInfo> builder = new ImmutableList.Builder<>();
            for (Purchase purchase : purchaseList) {
                builder.add(new PurchaseInfo(
                        purchase.c.optString("token", purchase.c.optString("purchaseToken")),
                        purchase.c.optString("orderId"),
                        purchase.c.optString("developerPayload"),
                        purchase.b,
                        ImmutableList.copyOf(purchase.a()),
                        purchase.c.optBoolean("acknowledged", true),
                        purchase.c.optLong("purchaseTime")
                ));
            }
            result = new PurchaseResult.PurchaseSuccess(builder.build());
        } else if (responseCode == -1) {
            // A response code of -1 is handled as success with no purchases instead of failure.
            result = new PurchaseResult.PurchaseSuccess(ImmutableList.of());
        } else {
            // Any other code yields a failure that carries no purchase data.
            result = new PurchaseResult.PurchaseFailure();
        }
        callback.onResult(new PurchaseResult.PurchaseResultWrapper(result));
    }
}
