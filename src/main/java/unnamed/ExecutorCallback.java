package unnamed;

import com.opera.api.Callback;

/** Hands a result on to a callback through an executor, so the callback runs on its thread. */
public final class ExecutorCallback<T> implements Callback<T> {
    public final TaskExecutor executor;
    public final Callback<T> callback;

    public ExecutorCallback(TaskExecutor executor, Callback<T> callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onResult2(T result) {
        executor.postOnBackground(() -> callback.onResult2(result)).buildAndRun(null);
    }
}
