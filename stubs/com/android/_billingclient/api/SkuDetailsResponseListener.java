// Stand-in for the billing SDK: told the products a product query describes.
package com.android._billingclient.api;

import java.util.ArrayList;

public interface SkuDetailsResponseListener {
    void onPurchasesUpdated(BillingResult result, ArrayList skuDetails);
}
