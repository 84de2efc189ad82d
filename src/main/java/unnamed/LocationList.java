package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The news feed's page strip entries (LocationItem: a category, the top news, a city) with the one
 * selected: selection follows the selected item, and selectAt selects the item at a position.
 */
public final class LocationList {
    public final List<LocationItem> items = new ArrayList<>();
    public final SelectionListener selection = new SelectionListener(this);
    public int selectedIndex = -1;

    /** Selects the item at position (its listener then holds that item). */
    public static void selectAt(LocationList list, int position) {
        list.selectedIndex = position;
        list.selection.selectedItem = list.items.get(position);
    }

    /** Follows a list's selection: the item last selected, which may since have left the list. */
    public static final class SelectionListener {
        public final LocationList outer;
        public LocationItem selectedItem;

        public SelectionListener(LocationList outer) {
            this.outer = outer;
        }
    }
}
