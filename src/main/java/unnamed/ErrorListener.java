/*
 * Receives an Exception through onError when an operation fails.
 */
package unnamed;

public interface ErrorListener {
    void onError(Exception exception);
}
