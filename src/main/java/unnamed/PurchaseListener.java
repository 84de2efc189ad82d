/*
 * Callback that receives a billing result object and the updated purchases.
 */
package unnamed;

import com.android._billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(com.android._billingclient.api.c result, List<Purchase> purchases);
}
