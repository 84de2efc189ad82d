package unnamed;

import com.google.android.gms.tasks.Task;

/** A listener a task keeps until it finishes; b is called with the finished task. */
public interface b9d<TResult> {
    void b(Task<TResult> task);
}
