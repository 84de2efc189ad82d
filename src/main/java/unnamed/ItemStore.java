package unnamed;

import java.util.List;

/**
 * The search engine store (SearchEngineManager once the engines are loaded, DefaultItemStore
 * before). Listeners receive the store itself on every change.
 */
public interface ItemStore {
    interface Listener {
        void onChanged(ItemStore store);
    }

    void addListener(Listener listener);
    void removeListener(Listener listener);

    List<SuggestionSource> getAll();
    SuggestionSource findById(long id);

    SuggestionProvider2 getState();

    SuggestionSource add(SuggestionSource engine);
    void remove(SuggestionSource engine);
    void clear();

    /**
     * Matches entries by file name, not by id.
     */
    void rename(String oldFileName, String newFileName);
}
