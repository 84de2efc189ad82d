/*
 * Runs doInBackground2 inside a FutureTask at background thread priority and reports the outcome
 * on the main thread. The worker callable marks taskInvoked, runs the work and then calls finish.
 * finish posts a runnable that calls onCancelled or onPostExecute depending on the cancelled flag,
 * then sets status to 3. If the callable never started, the FutureTask's done hook calls finish
 * itself, so a task cancelled before running still gets its main-thread callback.
 */
package unnamed;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask3<Result> {
    /**
     * Shared by every instance and created lazily by getMainLooperHandler.
     */
    public static Handler handler;

    public final FutureTask<Result> worker;

    /**
     * Starts at 1; the only other value assigned in this class is 3, once the callbacks have run.
     */
    public volatile int status = 1;

    /**
     * Set when doInBackground2 throws, which makes finish choose onCancelled over onPostExecute.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set as soon as the callable starts, so done() can tell that finish has already been called
     * and must not call it again.
     */
    public final AtomicBoolean taskInvoked = new AtomicBoolean();

    /**
     * The cancelled flag is read when the posted runnable runs on the main thread, not when finish
     * is called.
     */
    public final void finish(final Result result) {
        getMainLooperHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (BackgroundTask3.this.cancelled.get()) {
                    BackgroundTask3.this.onCancelled(result);
                } else {
                    BackgroundTask3.this.onPostExecute(result);
                }
                BackgroundTask3.this.status = 3;
            }
        });
    }

    public abstract void doInBackground2();

    public void onCancelled(Result result) {

    }

    public void onPostExecute(Result result) {

    }

    /**
     * Synchronized so that concurrent first calls create only one Handler.
     */
    private static synchronized Handler getMainLooperHandler() {
        if (BackgroundTask3.handler == null) {
            BackgroundTask3.handler = new Handler(Looper.getMainLooper());
        }
        return BackgroundTask3.handler;
    }

    public BackgroundTask3() {
        this.worker = new FutureTask<Result>(new Callable<Result>() {
            @Override
            public final Result call() {
                // This must come before the work, so that a done() running after a throw or a
                // cancel sees that this path reports the result.
                BackgroundTask3.this.taskInvoked.set(true);
                try {
                    // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND.
                    android.os.Process.setThreadPriority(10);
                    BackgroundTask3.this.doInBackground2();
                    Binder.flushPendingCommands();
                } catch (Throwable throwable) {
                    try {
                        // The flag is set before finish posts, so the main thread calls
                        // onCancelled(null) for a failed run; the rethrown throwable is then
                        // stored by the FutureTask and resurfaces in done() as an
                        // ExecutionException.
                        BackgroundTask3.this.cancelled.set(true);
                        throw throwable;
                    } finally {
                        finish(null);
                    }
                }
                finish(null);
                return null;
            }
        }) {
            @Override
            public final void done() {
                try {
                    Result result = get();
                    // Only a task whose callable never ran reports from here.
                    if (!BackgroundTask3.this.taskInvoked.get()) {
                        BackgroundTask3.this.finish(result);
                    }
                    return;
                } catch (InterruptedException interruptedException) {
                    // An interrupted get reports nothing.
                    return;
                } catch (ExecutionException executionException) {
                    // A failure inside doInBackground2 is rethrown wrapped, with the original
                    // cause kept.
                    throw new RuntimeException("An error occurred while executing doInBackground()", executionException.getCause());
                } catch (CancellationException cancellationException) {
                    // A cancel before the callable started still calls finish with null; if the
                    // callable had started, finish was already called there and nothing more
                    // happens.
                    if (!BackgroundTask3.this.taskInvoked.get()) {
                        BackgroundTask3.this.finish(null);
                        return;
                    }
                } catch (Throwable throwable) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", throwable);
                }
            }
        };
    }
}
