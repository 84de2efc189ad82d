package unnamed;

/**
 * Hears the answer to an ad request (ChangeDispatcher.onResult: a native ad request's response, or
 * a video ad tracker's tracking URL).
 */
public interface AdResponseListener<T> {
    void onResult(T result);
}
