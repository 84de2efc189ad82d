package unnamed;

/**
 * Run when a purchase lookup (kind 1: the history; 0: the current purchases) is done: what it
 * found is filed in the billing cache (BillingHelper.flushCache).
 */
public final class QueryCallback implements Runnable {
    public final int kind;

    public QueryCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        BillingHelper.INSTANCE.flushCache();
    }
}
