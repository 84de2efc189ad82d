package unnamed;

import com.opera.android.billing.BillingApi;

/**
 * Source of the billing API that BillingManagerFactory keeps (a Provider4 of BillingApi).
 */
public interface BillingApiProvider extends Provider4<BillingApi> {
}
