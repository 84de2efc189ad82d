/*
 * Acts on a finished Task only when it was canceled: if a listener is present, a TaskRunnable
 * built from this and code 4 goes to the executor; any other outcome is ignored.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCompleteListener<TResult> implements TaskFinishListener<TResult> {
    public final Object lock;
    public final Executor executor;
    public final CompletionListener listener;

    public TaskCompleteListener(Executor executor, CompletionListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * The lock guards only the null check; the executor call runs outside it.
     */
    @Override
    public final void onFinished(Task<TResult> task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            TaskRunnable action = new TaskRunnable(this, 4);
            this.executor.execute(action);
        }
    }
}
