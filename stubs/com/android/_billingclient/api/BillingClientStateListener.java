// Stand-in for the billing SDK: told when the connection to the billing service is set up or lost.
package com.android._billingclient.api;

public interface BillingClientStateListener {
    void onSetupFinished(BillingResult result);

    void onDisconnected();
}
