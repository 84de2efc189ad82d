package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The settings node of the ad blocker: it keeps which ad-blocking options (1 acceptable ads, 2
 * block cookie dialogs, 3 accept cookie dialogs) are selected, and AdBlockingSettingsItem shows
 * them. The node that fills it from the browser's settings is its subclass.
 */
public abstract class AdBlockingManager extends PagedDataBase {
    /** The selected options' ids; none until the browser's settings are read. */
    public Set<Integer> selectedIndices = Collections.emptySet();

    public AdBlockingManager(int id) {
        super(id);
    }
}
