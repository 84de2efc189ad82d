/*
 * Asynchronous billing operations: querying purchases, querying product details for a set of ids,
 * and launching a new or replacement purchase, each answering through its callback.
 */
package com.opera.android.billing;

import com.opera.api.Callback;

import java.util.Set;

import unnamed.DelegatingCallback;
import unnamed.SkuDetailsHolder;

public interface BillingApi {

    void queryPurchases(Callback<PurchaseResult.PurchaseResultWrapper> callback);

    void querySkuDetails(Set skus, Callback callback);

    void launchPurchase(SkuDetailsHolder product, String purchaseToken, DelegatingCallback callback);

    void replacePurchase(String oldPurchaseToken, SkuDetailsHolder product, String newPurchaseToken, DelegatingCallback callback);
}
