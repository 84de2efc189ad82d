package unnamed;

import android.view.View;

import com.opera.android.widget.MenuSettingsListItem;

/**
 * A settings search result row: the list item is the whole layout.
 */
public final class SearchItemBinding implements ViewBinding {
    public final MenuSettingsListItem listItem;

    public SearchItemBinding(MenuSettingsListItem listItem) {
        this.listItem = listItem;
    }

    @Override
    public final View getRoot() {
        return listItem;
    }
}
