package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

/**
 * Runs a finished task's continuation (the adapter's payload) on the adapter's executor. Kind 5:
 * the continuation's value completes the adapter's delegate. Kind 6: the continuation gives a
 * task, whose outcome is relayed to the delegate through the adapter.
 */
public final class TaskDispatchRunnable implements Runnable {
    public final TaskCallbackAdapter owner;
    public final Task task;
    public final int kind;

    public TaskDispatchRunnable(TaskCallbackAdapter owner, Task task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TaskCallbackAdapter adapter = this.owner;
        Continuation continuation = (Continuation) adapter.payload;
        if (kind == 5 && task.isCanceled()) {
            adapter.delegate.cancel();
            return;
        }
        Object value;
        try {
            value = continuation.then(task);
        } catch (RuntimeExecutionException e) {
            // A failure of the task itself, read by the continuation, fails the delegate with
            // its cause.
            Throwable cause = e.getCause();
            adapter.delegate.setException(cause instanceof Exception ? (Exception) cause : e);
            return;
        } catch (Exception e) {
            adapter.delegate.setException(e);
            return;
        }
        if (kind == 5) {
            adapter.delegate.setResult(value);
            return;
        }
        if (value == null) {
            adapter.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Task next = (Task) value;
        java.util.concurrent.Executor direct = Runnable::run;
        next.addOnSuccessListener(direct, adapter);
        next.addOnFailureListener(direct, adapter);
        next.addOnCanceledListener(direct, adapter);
    }
}
