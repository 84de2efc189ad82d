package unnamed;

/**
 * The backup screen's settings listener: any setting but the excluded ones (startup mode, tab
 * disposition: not part of what the screen shows) re-publishes the screen's state.
 */
public final class SyncSettingsObserver implements SettingsListener {
    public final SyncBackupViewModel viewModel;
    public final int kind;

    public SyncSettingsObserver(SyncBackupViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onSettingChanged(String key) {
        if (!viewModel.excludedKeys.contains(key)) {
            viewModel.refreshState();
        }
    }
}
