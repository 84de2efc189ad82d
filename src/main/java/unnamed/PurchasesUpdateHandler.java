package unnamed;

import com.android._billingclient.api.BillingResult;
import com.android._billingclient.api.Purchase;
import com.android._billingclient.api.PurchasesUpdatedListener;
import com.opera.android.billing.BillingApiImpl;
import com.opera.android.billing.BillingOutcome;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The billing client's purchase updates settle the purchase flows waiting in pendingPurchases:
 * the flow of a product that was bought succeeds; a cancelled update (response code 1) cancels
 * every waiting flow and any other failure fails them.
 */
public final class PurchasesUpdateHandler implements PurchasesUpdatedListener {
    public final BillingApiImpl api;

    public PurchasesUpdateHandler(BillingApiImpl api) {
        this.api = api;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        ArrayList<BillingApiImpl.PendingPurchase> pending = api.pendingPurchases;
        if (result.a != 0) {
            ArrayList<BillingApiImpl.PendingPurchase> settled = new ArrayList<>(pending);
            pending.clear();
            for (BillingApiImpl.PendingPurchase purchase : settled) {
                BillingOutcome outcome = result.a == 1 ? new BillingOutcome.CancelledOutcome() : new BillingOutcome.FailureOutcome();
                purchase.callback.onResult(new BillingOutcome.OutcomeDispatcher(outcome));
            }
            return;
        }
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            ArrayList<String> products = purchase.a();
            Iterator<BillingApiImpl.PendingPurchase> it = pending.iterator();
            while (it.hasNext()) {
                BillingApiImpl.PendingPurchase waiting = it.next();
                if (products.contains(waiting.product.details.getProductId())) {
                    it.remove();
                    waiting.callback.onResult(new BillingOutcome.OutcomeDispatcher(new BillingOutcome.SuccessOutcome()));
                }
            }
        }
    }
}
