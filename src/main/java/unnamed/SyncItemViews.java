package unnamed;

import com.opera.android.widget.MenuSettingsListItem;

/** The main menu header's sync row: one settings item whose caption tells the sync state. */
public final class SyncItemViews {
    public final MenuSettingsListItem item;

    public SyncItemViews(MenuSettingsListItem item) {
        this.item = item;
    }
}
