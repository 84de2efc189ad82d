package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An object value of the tag language: values by key (EntityConverter makes one from a Map). */
public final class MapValue implements SettingValue {
    private final Map<String, SettingValue> values = new HashMap<>();

    /** Sets the key's value; a null value removes the key. */
    public void put(String key, SettingValue value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** As script prints an object. */
    @Override
    public String stringValue() {
        return "[object Object]";
    }

    @Override
    public String toString() {
        return stringValue();
    }
}
