package unnamed;

import java.util.ArrayList;

/**
 * The task a TaskCompletionSource completes: its result or its exception, set once under the lock
 * a; on completion the waiting callbacks in b run (outside the lock).
 */
public final class scd<TResult> {
    /** The lock guarding the completion. */
    public final Object a = new Object();
    /** The callbacks waiting for completion. */
    public final Callbacks<TResult> b = new Callbacks<>();
    /** Whether the task is complete. */
    public boolean c;
    public TResult e;
    public Exception f;

    /** Completes with an exception; completing twice is an error. */
    public final void s(Exception exception) {
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (a) {
            if (c) {
                throw new IllegalStateException("Task is already complete");
            }
            c = true;
            f = exception;
        }
        b.b(this);
    }

    /** Completes with a result; completing twice is an error. */
    public final void t(TResult result) {
        synchronized (a) {
            if (c) {
                throw new IllegalStateException("Task is already complete");
            }
            c = true;
            e = result;
        }
        b.b(this);
    }

    /** The callbacks of a task, each run once when the task completes. */
    public static final class Callbacks<TResult> {
        public final ArrayList<com.opera.api.Callback<scd<TResult>>> pending = new ArrayList<>();

        /** Runs and drops the callbacks added so far. */
        public final void b(scd<TResult> task) {
            ArrayList<com.opera.api.Callback<scd<TResult>>> run;
            synchronized (pending) {
                run = new ArrayList<>(pending);
                pending.clear();
            }
            for (com.opera.api.Callback<scd<TResult>> callback : run) {
                callback.onResult(task);
            }
        }
    }
}
