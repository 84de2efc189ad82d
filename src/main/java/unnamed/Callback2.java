package unnamed;

/**
 * Receives one result of type R.
 */
public interface Callback2<R> {
    void onResult(R result);
}
