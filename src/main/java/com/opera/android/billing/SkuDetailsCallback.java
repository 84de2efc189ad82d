/*
 * Task that runs a product details query with the parameters given at construction and receives
 * the answer itself. The answer becomes a SkuResult, wrapped in a SkuResultWrapper for the stored
 * callback.
 */
package com.opera.android.billing;

import com.android._billingclient.api.BillingClient;
import com.android._billingclient.api.BillingResult;
import com.android._billingclient.api.SkuDetails;
import com.android._billingclient.api.SkuDetailsParams;
import com.google.common.collect.ImmutableList;
import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.ExecutorCallback;
import com.android._billingclient.api.SkuDetailsResponseListener;
import unnamed.SkuDetailsHolder;

public final class SkuDetailsCallback implements SkuDetailsResponseListener, BillingApiImpl.Task<BillingClient> {
    public final SkuDetailsParams queryParams;
    public final Callback<SkuResult.SkuResultWrapper> callback;

    public SkuDetailsCallback(SkuDetailsParams parameters,
                              ExecutorCallback callback) {
        queryParams = parameters;
        this.callback = callback;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult,
                                   ArrayList skuDetailsList) {
        final SkuResult result;
        // Success needs both a non-null list and a 0 result; a list with a non-zero result, or a
        // null list, gives SkuFailure. An empty list with 0 gives a success with no products.
        if (skuDetailsList != null && billingResult.a == 0) {
            ImmutableList.Builder<SkuDetailsHolder> builder = new ImmutableList.Builder<>();
            for (SkuDetails skuDetails : (ArrayList<SkuDetails>) skuDetailsList) {
                // Each details object is wrapped one to one, keeping the order the client
                // returned.
                builder.add(new SkuDetailsHolder(skuDetails));
            }
            result = new SkuResult.SkuSuccess(builder.build());
        } else {
            result = new SkuResult.SkuFailure();
        }
        callback.onResult(new SkuResult.SkuResultWrapper(result));
    }

    @Override
    public final void run(BillingClient billingClient) {
        billingClient.querySkuDetailsAsync(queryParams, this);
    }
}
