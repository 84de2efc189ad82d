/*
 * Result2 task whose reset runs the stored callable and discards its String result, rethrowing any
 * exception wrapped in a RuntimeException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AsyncCallableTask extends Result2 {

  public final Callable callable;

  @Override
  public final void reset() {
    try {
      String s = (String) this.callable.call();
      return;
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public AsyncCallableTask(StringSupplier callable) {
    super(false, null, null);
    this.callable = callable;
  }
}
