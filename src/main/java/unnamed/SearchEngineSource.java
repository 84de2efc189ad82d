package unnamed;

/**
 * The settings search's history of searches (ComponentFactory's searchHistoryProvider gives it to
 * SearchViewModel).
 */
public interface SearchEngineSource {
}
