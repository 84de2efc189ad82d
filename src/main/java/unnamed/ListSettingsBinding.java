package unnamed;

import android.view.View;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.SettingsListItem;

/** The views of a list settings screen: two switches, a summary row and an entry row. */
public final class ListSettingsBinding {
    public final View root;
    public final OperaSwitch firstSwitchItem;
    public final OperaSwitch secondSwitchItem;
    public final SettingsListItem summaryItem;
    public final SettingsListItem entryItem;

    public ListSettingsBinding(View root, OperaSwitch firstSwitchItem, OperaSwitch secondSwitchItem,
                               SettingsListItem summaryItem, SettingsListItem entryItem) {
        this.root = root;
        this.firstSwitchItem = firstSwitchItem;
        this.secondSwitchItem = secondSwitchItem;
        this.summaryItem = summaryItem;
        this.entryItem = entryItem;
    }

    public View getRoot() {
        return root;
    }
}
