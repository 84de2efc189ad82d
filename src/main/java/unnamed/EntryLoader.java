package unnamed;

import java.util.List;

/** Loads one category's entries from its database through its filter (an ItemPredicate on the entries) (SwitchingCallbackAdapter apply kind 5). */
public final class EntryLoader {
    public final EntryDatabase database;
    public final ItemPredicate filter;
    public final String category;

    public EntryLoader(EntryDatabase database, ItemPredicate filter, String category) {
        this.database = database;
        this.filter = filter;
        this.category = category;
    }

    public List<Entry> loadPlaceholders(EntryDatabase database) {
        return database.loadPlaceholders(category);
    }
}
