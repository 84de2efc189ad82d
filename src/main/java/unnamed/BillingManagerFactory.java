/*
 * Holds a provider of the billing API, taken from the BillingApiProvider passed in.
 */
package unnamed;

import com.opera.android.billing.BillingApi;

public final class BillingManagerFactory implements ManagerFactory {

    public final Provider4<BillingApi> billingProvider;

    public BillingManagerFactory(BillingApiProvider provider) {
        this.billingProvider = provider;
    }
}
