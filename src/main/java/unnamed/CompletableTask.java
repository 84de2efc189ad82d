package unnamed;

import java.util.ArrayList;

/**
 * The task a TaskCompletionSource completes: its result or its exception, set once under the lock
 * `lock`; on completion the waiting `callbacks` run (outside the lock).
 */
public final class CompletableTask<TResult> {
    /** The lock guarding the completion. */
    public final Object lock = new Object();
    /** The callbacks waiting for completion. */
    public final Callbacks<TResult> callbacks = new Callbacks<>();
    /** Whether the task is complete. */
    public boolean complete;
    public TResult result;
    public Exception exception;

    /** Completes with an exception; completing twice is an error. */
    public final void setException(Exception exception) {
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        callbacks.runAll(this);
    }

    /** Completes with a result; completing twice is an error. */
    public final void setResult(TResult result) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        callbacks.runAll(this);
    }

    /** The callbacks of a task, each run once when the task completes. */
    public static final class Callbacks<TResult> {
        public final ArrayList<com.opera.api.Callback<CompletableTask<TResult>>> pending = new ArrayList<>();

        /** Runs and drops the callbacks added so far. */
        public final void runAll(CompletableTask<TResult> task) {
            ArrayList<com.opera.api.Callback<CompletableTask<TResult>>> run;
            synchronized (pending) {
                run = new ArrayList<>(pending);
                pending.clear();
            }
            for (com.opera.api.Callback<CompletableTask<TResult>> callback : run) {
                callback.onResult(task);
            }
        }
    }
}
