package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The second category list the news settings keep beside the languages (SettingsHost.cacheB,
 * read with cacheBSnapshot/cacheBSelection): its entries, null until loaded, and the cache they
 * are loaded from and stored to. The list is kept in memory for the life of the process.
 */
public final class CacheB {
    public List<Category> entries;
    public final Store cache = new Store();

    /** Where the entries are kept between loads. */
    public final class Store {
        public List<Category> stored;

        /** Loads the stored list into entries (an empty list when nothing was stored). */
        public final void load() {
            entries = stored != null ? new ArrayList<>(stored) : new ArrayList<>();
        }

        /** Stores a copy of the list. */
        public final void store(List<Category> list) {
            stored = list != null ? new ArrayList<>(list) : null;
        }
    }

    /** An entry with its value (MultiMapper kind 2 maps an entry to its value). */
    public static final class Entry {
        public Object value;
    }
}
