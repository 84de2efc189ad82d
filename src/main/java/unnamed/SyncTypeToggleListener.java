package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * A sync data type's toggle in the sync settings: the choice is kept as a pending change and the
 * screen's views are refreshed.
 */
public final class SyncTypeToggleListener implements OperaSwitch.OnCheckedChangeListener {
    public final SyncSettingsFragment fragment;
    public final SyncDataType type;

    public SyncTypeToggleListener(SyncSettingsFragment fragment, SyncDataType type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        fragment.pendingChanges.setTypeSelected(type, operaSwitch.isChecked());
        fragment.updateViews();
    }
}
