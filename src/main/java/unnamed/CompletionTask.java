package unnamed;

import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

/**
 * The end of one pushed-content write (PendingWriteTask.complete): run on the background queue
 * after the task's write steps, it hands whether the write went through to the callback on the
 * main thread.
 */
public final class CompletionTask implements Runnable {
    public final PendingWriteTask task;
    public final Callback<Boolean> callback;
    public final boolean success;

    public CompletionTask(PendingWriteTask task, Callback<Boolean> callback, boolean success) {
        this.task = task;
        this.callback = callback;
        this.success = success;
    }

    @Override
    public final void run() {
        Boolean result = success;
        MainThread.post(() -> callback.onResult(result));
    }
}
