package unnamed;

/**
 * Told how a queued request ended (RetryAction, the owner of an ad retry task): retry with the
 * failure's status, or onResult with the response.
 */
public interface RequestCallback3 {
    void retry(int status);

    void onResult(Object result);
}
