package unnamed;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * The address bar's shortcut options: the page menu items the device supports, and the ones the
 * user has chosen.
 */
public final class WindowUrlGuide2 {
    public final Set<ReloadReason> enabled = EnumSet.noneOf(ReloadReason.class);

    /** The page menu items, in their menu order, that this device supports. */
    public List<ReloadReason> available() {
        List<ReloadReason> result = new ArrayList<>();
        for (ReloadReason reason : ReloadReason.values()) {
            if (ReloadReason.isAvailable(reason)) {
                result.add(reason);
            }
        }
        return result;
    }
}
