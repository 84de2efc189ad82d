package unnamed;

/**
 * Receives the outcome of an ad fetch (NewsFetcher's FetchTask): the response body, or the
 * transport's error code.
 */
public abstract class ResponseCallback4 {
    public abstract void onResponse(Object contents);

    public abstract void onError(int error);
}
