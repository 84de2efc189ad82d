/*
 * View binding whose root is the single SettingsListItem it holds. No child views are bound.
 */
package unnamed;

import android.view.View;

import com.opera.android.settings.SettingsListItem;

public final class SettingsItemBinding implements ViewBinding {

    public final SettingsListItem settingsItem;

    public SettingsItemBinding(SettingsListItem item) {
        this.settingsItem = item;
    }

    @Override
    public final View getRoot() {
        return this.settingsItem;
    }

}
