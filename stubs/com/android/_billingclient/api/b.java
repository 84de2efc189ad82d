// Stand-in for the billing SDK: the billing client under the short name the app's code also uses, with its
// connection state (a: 0 closed, 1 connecting, 2 connected), the billing API version found (j)
// and the features that version has (i subscriptions, k..p newer features).
package com.android._billingclient.api;

public abstract class b extends BillingClient {
    public int a;
    public boolean i;
    public int j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
}
