// Stand-in for the billing SDK: the outcome of a billing call, a response code (0 is OK) and a message.
package com.android._billingclient.api;

public class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
