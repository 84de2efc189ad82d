package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the message schemas.
 */
public final class SchemaUtil {
    private SchemaUtil() {
    }

    /**
     * Merges other's extensions into message's: a repeated extension (a list) gets other's
     * elements after its own, any other extension takes other's value. Nothing changes when other
     * has no extensions.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends ExtensionSet.Descriptor<T>> void mergeExtensions(ExtensionSchema<T> schema, Object message, Object other) {
        FieldSet otherExtensions = schema.getExtensions(other);
        if (otherExtensions.fields.isEmpty()) {
            return;
        }
        FieldSet messageExtensions = schema.getMutableExtensions(message);
        Iterator<Map.Entry<Comparable, Object>> it = otherExtensions.iterator();
        while (it.hasNext()) {
            Map.Entry<Comparable, Object> entry = it.next();
            Object current = messageExtensions.fields.get(entry.getKey());
            Object value = entry.getValue();
            if (current instanceof List && value instanceof List) {
                List merged = new ArrayList((List) current);
                merged.addAll((List) value);
                value = merged;
            }
            messageExtensions.addField((OrderedItem) entry.getKey(), value);
        }
    }
}
