/*
 * Sets up the billing client wrapper, provided the billing library's Purchase class can be found
 * by reflection, and then asks it for purchases. Once the wrapper's ready flag is set, it queries
 * purchase history when PurchaseUtils.isEnabled() is true and current purchases otherwise.
 * flushCache moves entries from the wrapper's pending cache into its main cache through
 * PurchaseUtils.copyCache, then empties the pending cache. Both methods return at once when
 * Logger3.isBlocked reports the class or instance as blocked. A Throwable raised inside either
 * method is passed to Logger3.report rather than propagated.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingHelper {
    public static final BillingHelper INSTANCE = new BillingHelper();

    public static final void initialize(Context context) {
        if (Logger3.isBlocked(BillingHelper.class)) {
            return;
        }
        try {
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") != null) {
                BillingClientWrapper billingClientWrapper;
                // the wrapper is set up once, the flag records that
                synchronized (BillingClientWrapper.COMPANION) {
                    // Holding the COMPANION lock makes reading the flag and calling
                    // Companion.initialize one step, so concurrent callers cannot both run the
                    // setup.
                    boolean blocked = Logger3.isBlocked(BillingClientWrapper.class);
                    AtomicBoolean initializedFlag = null;
                    AtomicBoolean initialized;
                    if (!blocked) {
                        try {
                            initialized = BillingClientWrapper.initialized;
                        } catch (Throwable th) {
                            Logger3.report(BillingClientWrapper.class, th);
                            initialized = null;
                        }
                    } else {
                        initialized = null;
                    }
                    // A set flag means setup already ran, and the existing instance is reused.
                    // Otherwise setup runs with the given context, and only then is the flag set
                    // and the instance fetched.
                    if (initialized.get()) {
                        billingClientWrapper = BillingClientWrapper.getInstance();
                    } else {
                        BillingClientWrapper.Companion.initialize(context);
                        if (!Logger3.isBlocked(BillingClientWrapper.class)) {
                            try {
                                initializedFlag = BillingClientWrapper.initialized;
                            } catch (Throwable th) {
                                Logger3.report(BillingClientWrapper.class, th);
                            }
                        }
                        initializedFlag.set(true);
                        billingClientWrapper = BillingClientWrapper.getInstance();
                    }
                }
                // getInstance can still yield null, and then no query is made.
                if (billingClientWrapper == null) {
                    return;
                }
                // Without the ready flag, setup is the only effect of this call.
                if (BillingClientWrapper.Companion.getReadyFlag().get()) {
                    if (PurchaseUtils.isEnabled()) {
                        QueryCallback queryCallback = new QueryCallback(1);
                        if (!Logger3.isBlocked(billingClientWrapper)) {
                            try {
                                // The history result arrives through a Callback3 that holds the
                                // wrapper and a QueryCallback of kind 1; the current-purchase
                                // query uses a QueryCallback of kind 0 directly.
                                billingClientWrapper.queryHistory(new Callback3(billingClientWrapper, 1, queryCallback));
                            } catch (Throwable th) {
                                Logger3.report(billingClientWrapper, th);
                            }
                        }
                    } else {
                        billingClientWrapper.queryPurchases(new QueryCallback(0));
                    }
                }
            }
        } catch (Throwable th) {
            Logger3.report(BillingHelper.class, th);
        }
    }

    public final void flushCache() {
        if (Logger3.isBlocked(this)) {
            return;
        }
        try {
            PurchaseUtils purchaseUtils = PurchaseUtils.INSTANCE;
            BillingClientWrapper.Companion companion = BillingClientWrapper.COMPANION;
            ConcurrentHashMap pending = BillingClientWrapper.Companion.getPendingCache();
            ConcurrentHashMap cache;
            if (!Logger3.isBlocked(BillingClientWrapper.class)) {
                try {
                    cache = BillingClientWrapper.cache;
                } catch (Throwable th) {
                    Logger3.report(BillingClientWrapper.class, th);
                    cache = null;
                }
            } else {
                cache = null;
            }
            // Copying runs before the clear, so pending entries reach the main cache before they
            // are discarded. When the wrapper class is blocked or reading its cache throws, the
            // target passed here is null.
            PurchaseUtils.copyCache(pending, cache);
            BillingClientWrapper.Companion.getPendingCache().clear();
        } catch (Throwable th) {
            Logger3.report(this, th);
        }
    }
}
