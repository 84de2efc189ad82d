package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * What sync holds: the data types it syncs, the ones it could sync, and from these the ones that
 * are switched off.
 */
public final class DeviceIdSets {
    public final Set enabledTypes;
    public final Set availableTypes;
    public final Set disabledTypes;

    @SuppressWarnings("unchecked")
    public DeviceIdSets(Set enabledTypes, Set availableTypes) {
        this.enabledTypes = enabledTypes;
        this.availableTypes = availableTypes;
        Set disabled = new HashSet(availableTypes);
        disabled.removeAll(enabledTypes);
        this.disabledTypes = disabled;
    }
}
