package unnamed;

import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** The background lookup of a share shortcut, and what its starter keeps of it. */
public final class ShareTask {
    private ShareTask() {}

    /** What the share helper keeps of a lookup still running: enough to cancel it. */
    public interface Handle {
        boolean cancel(boolean mayInterruptIfRunning);
    }

    /** Its result, if any, goes to the callback on the main thread unless it was cancelled first. */
    public static final class Lookup extends FutureTask<ShareOption> implements Handle {
        public final Callback<ShareOption> callback;
        private volatile boolean cancelRequested;

        public Lookup(Callable<ShareOption> lookup, Callback<ShareOption> callback) {
            super(lookup);
            this.callback = callback;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            cancelRequested = true;
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        protected final void done() {
            if (isCancelled()) {
                return;
            }
            ShareOption result;
            try {
                result = get();
            } catch (InterruptedException | ExecutionException e) {
                return;
            }
            if (result == null) {
                return;
            }
            MainThread.post(() -> {
                // A cancel that came while the result was on its way still holds.
                if (!cancelRequested) {
                    callback.onResult(result);
                }
            });
        }
    }
}
