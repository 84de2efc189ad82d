/*
 * Producer side of a CompletableTask: setResult and setException delegate to the task, while the
 * try variants complete it at most once under the task's lock and report whether this call won.
 */
package unnamed;

public final class TaskCompletionSource<TResult> {
  public final CompletableTask<TResult> a = new CompletableTask<>();

  public TaskCompletionSource() {}

  public final void setException(Exception exception) {
    a.setException(exception);
  }

  public final void setResult(TResult result) {
    a.setResult(result);
  }

  public final boolean trySetException(Exception exception) {
    CompletableTask<TResult> task = this.a;
    if (exception == null) {
      throw new NullPointerException("Exception must not be null");
    }
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.exception = exception;
    }
    // Callbacks run after the lock is released and only from the call that completed the task; any
    // later call returns false without running them.
    task.callbacks.runAll(task);
    return true;
  }

  public final boolean trySetResult(TResult result) {
    CompletableTask<TResult> task = this.a;
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.result = result;
    }
    task.callbacks.runAll(task);
    return true;
  }
}
