package unnamed;

/**
 * One fetch of trending suggestions; its callback is told the result.
 */
public final class TrendingFetchRequest {
    public final TrendingSuggestions.Fetcher.Callback callback;

    public TrendingFetchRequest(TrendingSuggestions.Fetcher.Callback callback) {
        this.callback = callback;
    }
}
