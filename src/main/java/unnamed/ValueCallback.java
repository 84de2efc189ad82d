package unnamed;

/** Receives one value (a result, or null for a failure where the caller says so). */
public interface ValueCallback<T> {
    void onValue(T value);
}
