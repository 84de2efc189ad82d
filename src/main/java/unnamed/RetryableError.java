/*
 * Load request carrying a retry flag and an attempt count starting at zero; the one-argument form
 * uses code 0.
 */
package unnamed;

public final class RetryableError extends LoadRequest {

    public boolean retryable;
    public int attempts = 0;

    public RetryableError(String url) {
        super(url, 0);
    }

    public RetryableError(String url, int code) {
        super(url, code);
    }
}
