// Stand-in for the billing SDK: the billing result under the short name the app's code also uses; every result the
// stand-in gives is one of these.
package com.android._billingclient.api;

public class c extends BillingResult {
    public c(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
