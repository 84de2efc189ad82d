package unnamed;

import com.google.android.gms.tasks.Task;

/** A listener waiting in a TaskListenerQueue; told once the task completes. */
public interface QueuedTaskListener<TResult> {
    void onComplete(Task<TResult> task);
}
