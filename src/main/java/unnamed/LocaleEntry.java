package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One keyed set of locale values (a key with the locales, or locale strings, stored under it);
 * an entry with no values carries nothing and is not stored.
 */
public final class LocaleEntry {
    public final Object key;
    public final List<String> values;

    public LocaleEntry(Object key, List<String> values) {
        this.key = key;
        this.values = values == null ? Collections.emptyList() : values;
    }
}
