package unnamed;

/**
 * Passes each accepted value unchanged to observer.invoke.
 */
public final class ObserverBridge implements Consumer3 {
  public final UnaryFunction observer;

  public ObserverBridge(UnaryFunction observer) {
    this.observer = observer;
  }

  @Override
  public void accept(Object value) {
    observer.invoke(value);
  }
}
