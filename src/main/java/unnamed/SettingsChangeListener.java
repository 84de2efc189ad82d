/*
 * Sync status observer that passes each status type (idle, failed, active or pending) unchanged to
 * the view model's updateState, which rebuilds the published state.
 */
package unnamed;

public final class SettingsChangeListener implements SyncStatus.Observer {
  public final SyncBackupViewModel viewModel;

  public SettingsChangeListener(SyncBackupViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onIdle(SyncStatus.Idle a) {
    viewModel.updateState(a);
  }

  @Override
  public final void onFailed(SyncStatus.Failed d) {
    viewModel.updateState(d);
  }

  @Override
  public final void onActive(SyncStatus.Active e) {
    viewModel.updateState(e);
  }

  @Override
  public final void onPending(SyncStatus.Pending f) {
    viewModel.updateState(f);
  }
}
