package unnamed;

/**
 * A purchase lookup the billing wrapper runs once its service is reached (kind 1: the purchase
 * history); when the lookup is answered, next runs.
 */
public final class Callback3 implements Runnable {
    public final BillingClientWrapper wrapper;
    public final int kind;
    public final Runnable next;

    public Callback3(BillingClientWrapper wrapper, int kind, Runnable next) {
        this.wrapper = wrapper;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            wrapper.queryHistory(next);
        } else {
            wrapper.queryPurchases(next);
        }
    }
}
