package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A database of entries by category; closed after each load. */
public interface EntryDatabase {
    ArrayList<Entry> load(String category, ItemPredicate filter);

    /** The placeholder entries shown before a category's own (SwitchingCallbackAdapter apply kind 5). */
    List<Entry> loadPlaceholders(String category);

    void close();
}
