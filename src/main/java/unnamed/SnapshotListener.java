package unnamed;

/** The settings snapshotter's listener of the browser settings: each change takes a new snapshot. */
public final class SnapshotListener implements SettingsListener {
    public final SettingsSyncManager.SettingsSnapshotter snapshotter;

    public SnapshotListener(SettingsSyncManager.SettingsSnapshotter snapshotter) {
        this.snapshotter = snapshotter;
    }

    @Override
    public final void onSettingChanged(String key) {
        snapshotter.takeSnapshot();
    }
}
