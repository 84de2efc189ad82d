package unnamed;

/**
 * Single-method callback that receives the exception behind a failure.
 */
public interface ErrorListener {
    void onError(Exception exception);
}
