package unnamed;

/** The known search engines. */
public interface SearchEngines {
    /** Finds an engine by its stored id. */
    interface Lookup {
        SuggestionProvider2 findById(long id);
    }
}
