package unnamed;

import com.google.android.gms.tasks.Task;

/** A listener a task keeps until it finishes; onFinished is called with the finished task. */
public interface TaskFinishListener<TResult> {
    void onFinished(Task<TResult> task);
}
