package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The named values of the backup's third section (BackupHelper writes them from ItemLoader and
 * restores them through ItemListLoader): each entry one name and its value. One store per process.
 */
public final class ItemStore2 {
    public static final ItemStore2 INSTANCE = new ItemStore2();

    public final Map<String, String> values = new LinkedHashMap<>();

    /** A restored entry replaces a stored one of the same name. */
    public final synchronized void put(String name, String value) {
        values.put(name, value);
    }

    /** A copy of every stored entry, in the order they were first put. */
    public final synchronized List<Items.Item> getAll() {
        List<Items.Item> items = new ArrayList<>(values.size());
        for (Map.Entry<String, String> entry : values.entrySet()) {
            items.add(new Items.Item(entry.getKey(), entry.getValue()));
        }
        return items;
    }
}
