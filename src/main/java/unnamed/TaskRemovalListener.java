package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Takes a call's task source out of the tracker's pending calls once its task completes. */
public final class TaskRemovalListener implements OnCompleteListener {
    public final PendingCallTracker tracker;
    public final TaskCompletionSource<?> source;

    public TaskRemovalListener(PendingCallTracker tracker, TaskCompletionSource<?> source) {
        this.tracker = tracker;
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        tracker.pendingCalls.remove(source);
    }
}
