package unnamed;

/** Hands over one result on request (DispatchRunnable2 kind 18 passes it to a ResultConsumer). */
public interface ResultSupplier<T> {
    T get();
}
