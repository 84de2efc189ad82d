/*
 * Adapts a Kotlin one-argument function to Consumer3 by passing each accepted value straight to it
 * and discarding the function's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObserverBridge implements Consumer3 {
  public final Function1 observer;

  public ObserverBridge(Function1 observer) {
    this.observer = observer;
  }

  @Override
  public void accept(Object value) {
    observer.invoke(value);
  }
}
