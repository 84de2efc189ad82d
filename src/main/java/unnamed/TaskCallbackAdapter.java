/*
 * Bridges Play Services task callbacks to a TaskResult. Success sets its result, failure sets its
 * exception and cancellation cancels it. Completion is handed to the executor as a
 * TaskDispatchRunnable.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskCallbackAdapter implements com.google.android.gms.tasks.OnCompleteListener, com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnCanceledListener {
  public final int type;
  public final Executor executor;
  public final Object payload;
  public final TaskResult delegate;

  public TaskCallbackAdapter(Executor executor, Object payload, TaskResult delegate, int type) {
    this.type = type;
    this.executor = executor;
    this.payload = payload;
    this.delegate = delegate;
  }

  @Override
  public final void onCanceled() {
    delegate.cancel();
  }

  @Override
  public final void onComplete(com.google.android.gms.tasks.Task task) {
    switch (type) {
      case 0:
        // Type 0 dispatches kind 5 and any other type dispatches kind 6; the work runs on the
        // executor, not on the calling thread.
        executor.execute(new TaskDispatchRunnable(this, task, 5));
        break;
      default:
        executor.execute(new TaskDispatchRunnable(this, task, 6));
        break;
    }
  }

  @Override
  public final void onFailure(Exception error) {
    delegate.setException(error);
  }

  @Override
  public final void onSuccess(Object result) {
    delegate.setResult(result);
  }
}
