package unnamed;

/**
 * Stand-in for the engine's (a host program's) search-history suggestion provider, id 8 of
 * SuggestionManagerBridge: it holds the callbacks it is made with and the search history store the
 * results come from. No native provider is made here, so its handle stays 0.
 */
public final class ResultsProvider extends NativeObject {
    public final CallbackAdapter7 resultCallback;
    public final ListenerRunnable changeListener;
    public final SearchHistoryStore historyStore;

    public ResultsProvider(CallbackAdapter7 resultCallback, ListenerRunnable changeListener,
            SearchHistoryStore historyStore) {
        this.resultCallback = resultCallback;
        this.changeListener = changeListener;
        this.historyStore = historyStore;
    }
}
