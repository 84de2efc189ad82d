/*
 * Runs one load at a time on an executor: executeTask starts the pending task only when no task is
 * recorded as running. When that task finishes, it either delivers its data to the listener or, if
 * it is still recorded as running, clears that slot and tries to start whatever is pending. The
 * background work treats the outer loader as a ClientSetLoader. It counts the clients whose
 * maybeSignIn returns true, then waits up to five seconds on the loader's semaphore for that many
 * permits. Data is delivered directly when on the main looper and posted otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Loader that runs its load task on an executor, by default
 * {@link AsyncTask#THREAD_POOL_EXECUTOR}.
 */
public abstract class AsyncDataLoader<D> extends DataLoader<D> {

    public final class LoadTask extends BackgroundTask3<D> implements Runnable {
        @Override
        public void doInBackground2() {
            AsyncDataLoader.this.getClass();
            // The cast throws ClassCastException for any subclass other than ClientSetLoader.
            ClientSetLoader clientLoader = (ClientSetLoader) AsyncDataLoader.this;
            int count = 0;

            for (com.google.android.gms.common.api.GoogleApiClient client : clientLoader.clients) {
                // count is the number of permits to wait for below; clients that return false add
                // nothing.
                if (client.maybeSignIn(clientLoader)) {
                    ++count;
                }
            }

            try {
                // The boolean result is ignored, so a timeout just ends the work after five
                // seconds; with a count of 0 it returns at once.
                clientLoader.semaphore.tryAcquire(count, 5L, TimeUnit.SECONDS);
            } catch (InterruptedException interruptedException) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onCancelled(D data) {
            // Only the task recorded as running clears the slot, so a stale task cannot free a
            // newer task's place.
            if (AsyncDataLoader.this.runningTask == this) {
                SystemClock.uptimeMillis();
                AsyncDataLoader.this.runningTask = null;
                executeTask();
            }
        }

        @Override
        public void onPostExecute(D data) {
            // A task that is still the pending one delivers its data, unless the loader is
            // abandoned; in that case the data is dropped.
            if (pendingTask == this) {
                if (!abandoned) {
                    SystemClock.uptimeMillis();
                    pendingTask = null;
                    DataLoader.LoadListener<D> listener = AsyncDataLoader.this.listener;
                    if (listener != null) {
                        LoaderHost.LoaderEntry<D> callback = (LoaderHost.LoaderEntry<D>) listener;
                        // On the main thread the result is set synchronously; from any other
                        // thread it is posted.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            callback.setResult(data);
                        } else {
                            callback.postResult(data);
                        }
                    }
                }
            } else {
                if (AsyncDataLoader.this.runningTask == this) {
                    SystemClock.uptimeMillis();
                    AsyncDataLoader.this.runningTask = null;
                    executeTask();
                }
            }
        }

        @Override
        public void run() {
            executeTask();
        }
    }

    public volatile AsyncDataLoader<D>.LoadTask pendingTask;
    public volatile AsyncDataLoader<D>.LoadTask runningTask;
    public Executor executor;

    public AsyncDataLoader(Context context) {
        super(context);
    }

    /**
     * A no-op unless the running slot is empty and a pending task exists.
     */
    public final void executeTask() {
        // we can NOT execute a task if
        // - there is a task that waits for the data to be delivered OR
        // - there is no pending task
        if (runningTask != null || pendingTask == null) {
            return;
        }
        pendingTask.getClass();
        BackgroundTask3 task = pendingTask;
        // Falls back to the shared AsyncTask pool the first time if no executor was set.
        if (executor == null) {
            executor = AsyncTask.THREAD_POOL_EXECUTOR;
        }
        // Only a task with status 1 may start; for any other status, statusIndex value 1 selects
        // the already-running error and 2 the already-executed error.
        if (task.status != 1) {
            int k3 = ConcatUtil.statusIndex(task.status);
            if (k3 != 1) {
                if (k3 == 2) {
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                }

                throw new IllegalStateException("We should never reach this state");
            }

            throw new IllegalStateException("Cannot execute task: the task is already running.");
        }

        // The status is set to 2 before the worker is queued, so a second executeTask call on the
        // same task throws instead of running it twice.
        task.status = 2;
        executor.execute(task.worker);
    }
}
