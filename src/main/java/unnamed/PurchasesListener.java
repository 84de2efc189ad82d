/*
 * Receives a billing result together with an ArrayList of purchases.
 */
package unnamed;

import java.util.ArrayList;

public interface PurchasesListener {
    void onPurchasesUpdated(com.android._billingclient.api.c result, ArrayList purchases);
}
