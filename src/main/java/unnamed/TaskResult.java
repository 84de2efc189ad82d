package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The task a continuation completes: set its result or its failure once, or cancel it.
 */
public final class TaskResult<T> {
    public final CancellationTokenSource cancellation = new CancellationTokenSource();
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>(cancellation.getToken());

    public Task<T> getTask() {
        return source.getTask();
    }

    /** Throws IllegalStateException when the task already completed. */
    public void setResult(T result) {
        source.setResult(result);
    }

    /** Throws IllegalStateException when the task already completed. */
    public void setException(Exception error) {
        source.setException(error);
    }

    /** Cancels the task, unless it already completed. */
    public void cancel() {
        cancellation.cancel();
    }
}
