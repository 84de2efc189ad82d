package unnamed;

import java.util.Collection;

/**
 * A collection of strings whose values StringIteratorAdapter walks read-only.
 */
public class StringCollection {
    public final Collection<String> values;

    public StringCollection(Collection<String> values) {
        this.values = values;
    }
}
