/*
 * Runs one of two deferred notifications chosen by taskType. Kind 0 calls the stored listener's
 * onPurchasesUpdated with f.l and null. Any other kind fails the stored TaskCompletionSource with
 * an IOException whose message is TIMEOUT, which has no effect if the task has already completed.
 */
package unnamed;

import java.io.IOException;

public final class ResultRunner implements Runnable {

    public final int taskType;

    public final Object payload;

    public ResultRunner(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((com.android._billingclient.api.SkuDetailsResponseListener) this.payload).onPurchasesUpdated(com.android._billingclient.api.f.l, null);
                return;
            default:
                ((com.google.android.gms.tasks.TaskCompletionSource) this.payload).trySetException(new IOException("TIMEOUT"));
                return;
        }
    }
}
