package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The extensions set on one message, keyed by their descriptors (ExtensionSchema hands them out).
 *
 * @param <T> the descriptor type of the extensions
 */
public final class ExtensionSet<T extends ExtensionSet.Descriptor<T>> {
    /** The extension values by descriptor, in the order they were set. */
    public final Map<T, Object> fields = new LinkedHashMap<>();

    /** The extensions as (descriptor, value) entries. */
    public Iterator<Map.Entry<T, Object>> iterator() {
        return fields.entrySet().iterator();
    }

    /** Describes one extension field. */
    public interface Descriptor<T extends Descriptor<T>> {
    }
}
