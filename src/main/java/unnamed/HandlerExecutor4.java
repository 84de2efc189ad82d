/*
 * Adapts an Android Handler to the Executor interface, posting each runnable to the handler's
 * queue.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor4 implements Executor {
    public final Handler handler;

    public HandlerExecutor4(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // A null runnable is rejected here, before it reaches the handler.
        Objects.requireNonNull(runnable);
        Handler handler = this.handler;
        // post returns false when the handler's looper is quitting; that case becomes the
        // RejectedExecutionException the Executor contract expects.
        if (!handler.post(runnable)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
