package unnamed;

public final class TaskCompletionSource<TResult> {
  public final scd<TResult> a = new scd<>();

  public TaskCompletionSource() {}

  public final void setException(Exception exception) {
    a.s(exception);
  }

  public final void setResult(TResult result) {
    a.t(result);
  }

  /**
   * Unlike setException, the try variants return false when the task is already complete. The
   * first completion wins, and later ones are ignored.
   */
  public final boolean trySetException(Exception exception) {
    scd<TResult> task = this.a;
    if (exception == null) {
      // A null exception is rejected before any state changes.
      throw new NullPointerException("Exception must not be null");
    }
    synchronized (task.a) {
      if (task.c) {
        return false;
      }
      task.c = true;
      task.f = exception;
    }
    // Called after the lock is released.
    task.b.b(task);
    return true;
  }

  public final boolean trySetResult(TResult result) {
    scd<TResult> task = this.a;
    synchronized (task.a) {
      if (task.c) {
        return false;
      }
      task.c = true;
      task.e = result;
    }
    task.b.b(task);
    return true;
  }
}
