// Stand-in for the billing SDK: told the purchases a query or purchase flow reports.
package com.android._billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
