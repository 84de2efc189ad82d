package unnamed;

import androidx.lifecycle.Observer;

/** The settings snapshotter's observer of a changing sync input: each change takes a new snapshot. */
public final class ChangeObserver implements Observer<Object> {
    public final SettingsSyncManager.SettingsSnapshotter snapshotter;

    public ChangeObserver(SettingsSyncManager.SettingsSnapshotter snapshotter) {
        this.snapshotter = snapshotter;
    }

    @Override
    public final void onChanged(Object value) {
        snapshotter.takeSnapshot();
    }
}
