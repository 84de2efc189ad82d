package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The billing client used to log purchases. No billing service is reachable from this build, so
 * the client never becomes ready and a query finds no purchases: the caches stay as they are.
 */
public final class BillingClientWrapper {
    public static final Companion COMPANION = new Companion();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();
    static final ConcurrentHashMap<String, Object> pendingCache = new ConcurrentHashMap<>();
    static final AtomicBoolean readyFlag = new AtomicBoolean(false);
    static BillingClientWrapper instance;

    public final Context context;

    BillingClientWrapper(Context context) {
        this.context = context;
    }

    public static synchronized BillingClientWrapper getInstance() {
        return instance;
    }

    /** Looks up the purchase history, then runs onDone. */
    public void queryHistory(Runnable onDone) {
        onDone.run();
    }

    /** Looks up the current purchases, then runs onDone. */
    public void queryPurchases(Runnable onDone) {
        onDone.run();
    }

    public static final class Companion {
        public static void initialize(Context context) {
            synchronized (BillingClientWrapper.class) {
                if (instance == null) {
                    instance = new BillingClientWrapper(context.getApplicationContext());
                }
            }
        }

        public static ConcurrentHashMap<String, Object> getPendingCache() {
            return pendingCache;
        }

        public static AtomicBoolean getReadyFlag() {
            return readyFlag;
        }
    }
}
