package unnamed;

import com.google.android.gms.tasks.Task;

/** Listener called with a {@link Task}. */
public interface OnCompleteListener<TResult> {

    /**
     * Called when the Task is complete.
     *
     * @param task the completed Task
     */
    public abstract void onComplete(Task<TResult> task);
}
