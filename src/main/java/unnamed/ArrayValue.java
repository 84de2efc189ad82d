package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A list value of the tag language (EntityConverter makes one from a List, in the list's order). */
public final class ArrayValue implements SettingValue {
    private final List<SettingValue> values = new ArrayList<>();

    /** Puts value at index, moving later values up. */
    public void insert(int index, SettingValue value) {
        values.add(index, value);
    }

    public int size() {
        return values.size();
    }

    /** The values' strings joined with ",". */
    @Override
    public String stringValue() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values.get(i).stringValue());
        }
        return sb.toString();
    }
}
