package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Futures that keep a reference to the {@link ApiCall} they originate from and cancel that call
 * when the future is cancelled with interruption allowed.
 */
public final class CancellableFuture extends CompletableFuture<Object> {

    public final ApiCall task;

    public CancellableFuture(ApiCall task) {
        super();
        // The same call object is kept for the whole life of the future.
        this.task = task;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // With interruption disallowed, only the future is cancelled and the call keeps running.
        if (mayInterruptIfRunning) {
            task.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
