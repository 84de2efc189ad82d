package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The search engine store the application holds until the search engines are loaded: it has no
 * engines yet, so lookups find nothing and there is nothing to change. Listeners are kept so
 * that registering and unregistering stay symmetric.
 */
public final class DefaultItemStore implements ItemStore {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public final void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public final List<SuggestionSource> getAll() {
        return Collections.emptyList();
    }

    @Override
    public final SuggestionSource findById(long id) {
        return null;
    }

    @Override
    public final SuggestionProvider2 getState() {
        return null;
    }

    /** Like the loaded store, add returns the matching engine: none matches here. */
    @Override
    public final SuggestionSource add(SuggestionSource engine) {
        return null;
    }

    @Override
    public final void remove(SuggestionSource engine) {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void rename(String oldFileName, String newFileName) {
    }
}
