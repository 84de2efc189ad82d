package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Which rows the page menu has, in order, and which of them are hidden. */
public final class MenuConfig {
    public final List<ReloadReason> items;
    public final Set<ReloadReason> hiddenItems;

    public MenuConfig(List<ReloadReason> items, Set<ReloadReason> hiddenItems) {
        this.items = new ArrayList<>(items);
        this.hiddenItems = new HashSet<>(hiddenItems);
    }

    public List<ReloadReason> getItems() {
        return items;
    }
}
