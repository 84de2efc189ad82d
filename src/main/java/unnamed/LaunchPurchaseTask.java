package unnamed;

import com.android._billingclient.api.BillingClient;
import com.android._billingclient.api.BillingFlowParams;
import com.opera.android.billing.BillingApiImpl;
import com.opera.android.billing.BillingOutcome;
import com.opera.api.Callback;

/**
 * Once the billing client is connected, launches the purchase flow for the product on the main
 * thread (BillingApiImpl.PurchaseTask), which reports the outcome to the callback.
 */
public final class LaunchPurchaseTask implements BillingApiImpl.Task<BillingClient> {
    public final BillingApiImpl api;
    public final Callback<BillingOutcome.OutcomeDispatcher> callback;
    public final SkuDetailsHolder product;
    public final BillingFlowParams.Builder paramsBuilder;

    public LaunchPurchaseTask(BillingApiImpl api, Callback<BillingOutcome.OutcomeDispatcher> callback, SkuDetailsHolder product, BillingFlowParams.Builder paramsBuilder) {
        this.api = api;
        this.callback = callback;
        this.product = product;
        this.paramsBuilder = paramsBuilder;
    }

    @Override
    public final void run(BillingClient client) {
        api.executor.postOnBackground(api.new PurchaseTask(callback, client, product, paramsBuilder.build())).buildAndRun(null);
    }
}
