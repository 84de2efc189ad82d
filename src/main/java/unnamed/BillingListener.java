package unnamed;

import com.android._billingclient.api.BillingResult;

/** Hears how connecting the billing client went, and when it is lost. */
public interface BillingListener {
    void onSetupFinished(BillingResult result);

    void onDisconnected();
}
