// Stand-in for the billing SDK. No app store billing service is reached and nothing can be bought: the connection
// is set up, queries answer no purchases and no products, and a purchase flow answers that billing
// is unavailable (the app stays unpaid).
package com.android._billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class BillingClientImpl extends b {
    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private BillingClientStateListener stateListener;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesListener = listener;
    }

    @Override
    public boolean isReady() {
        return a == 2;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (isReady()) {
            listener.onSetupFinished(f.j);
            return;
        }
        stateListener = listener;
        a = 2;
        listener.onSetupFinished(f.j);
    }

    @Override
    public void endConnection() {
        a = 0;
        stateListener = null;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return isReady() ? f.a : f.l;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onPurchasesUpdated(f.l, null);
            return;
        }
        listener.onPurchasesUpdated(f.j, new ArrayList<SkuDetails>());
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesUpdatedListener listener) {
        if (!isReady()) {
            listener.onPurchasesUpdated(f.l, null);
            return;
        }
        listener.onPurchasesUpdated(f.j, new ArrayList<Purchase>());
    }
}
