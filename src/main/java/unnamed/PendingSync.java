package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * The saved cards' values a backup brings back, by card guid (each entry's name is the guid). A
 * PostedTask gives the cards on this device their values (SwitchCallback4 kind 2).
 */
public final class PendingSync {
    public final HashMap<String, String> valuesByGuid = new HashMap<>();

    public PendingSync(List<NamedValue> values) {
        for (NamedValue value : values) {
            valuesByGuid.put(value.name, value.value);
        }
    }
}
