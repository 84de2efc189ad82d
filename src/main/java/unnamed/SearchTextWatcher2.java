package unnamed;

/**
 * The watcher of a search field whose changes reach the search controller (DispatchRunnable7
 * kind 17 hands an edited text to searchController).
 */
public final class SearchTextWatcher2 extends SimpleTextWatcher {
    public final SearchController searchController;

    public SearchTextWatcher2(SearchController searchController) {
        this.searchController = searchController;
    }
}
