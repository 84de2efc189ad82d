package unnamed;

/**
 * The backup screen's browser-data listener: a change of the bookmark, speed dial, password or
 * tab counts re-publishes the screen's state with the new counts.
 */
public final class BrowserStateObserver implements BindingHost {
    public final SyncBackupViewModel viewModel;

    public BrowserStateObserver(SyncBackupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAction() {
        viewModel.refreshState();
    }
}
