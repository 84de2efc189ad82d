/*
 * Publishes the sync-and-backup settings screen state as LiveData of CacheKey2 values. While it is
 * observed, it listens to settings, browser data and the sync controller's status, and each change
 * rebuilds the state through updateState. A state combines the signed-in account or an empty one,
 * a caption resource chosen from pause, login and sync-enabled checks, and four values read from
 * the browser state. startObserving publishes once right away, so a new observer gets a state
 * before any change arrives.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.browser.operb.R;
import com.opera.android.LifecycleBinder;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;

import java.util.Set;

public final class SyncBackupViewModel implements StateLiveData.Owner<CacheKey2> {

  public final Set<String> excludedKeys = ObjectUtils.setOf(
      new String[] {
          "startup_mode",
          "tab_disposition"
      });

  /**
   * The listeners are created once per instance, so stopObserving can remove the same references
   * that startObserving registered.
   */
  public final SyncSettingsObserver settingsListener = new SyncSettingsObserver(this, 0);

  public final SettingsManager settingsManager;

  public final AccountManager2 syncStatus;

  public final ProfileSyncController syncController;

  public final CallbackDispatcher4 syncListener = new CallbackDispatcher4(this, 6);

  public final SyncStateManager syncAccount;

  public final StateLiveData<CacheKey2> stateHolder = new StateLiveData<>(this);

  public final LifecycleBinder browserState;

  public final BrowserStateObserver browserListener = new BrowserStateObserver(this);

  public SyncBackupViewModel(
      SettingsManager settingsManager,
      AccountManager2 syncStatus,
      ProfileSyncController syncController,
      SyncStateManager syncAccount,
      LifecycleBinder browserState) {
    this.settingsManager = settingsManager;
    this.syncStatus = syncStatus;
    this.syncController = syncController;
    this.syncAccount = syncAccount;
    this.browserState = browserState;
  }

  @Override
  public final void stopObserving() {
    settingsManager.removeListener(this.settingsListener);
    this.browserState.bindHost(this.browserListener);
    this.syncController.state.removeObserver(this.syncListener);
  }

  @Override
  public final void startObserving() {
    ProfileSyncController syncController = this.syncController;
    // The current status is published before any listener is attached, so the first state does not
    // wait for an event.
    updateState(syncController.state.getValue());

    settingsManager.addListener(this.settingsListener);
    this.browserState.unbindHost(this.browserListener);
    this.syncController.state.observeForever(this.syncListener);
  }

  @Override
  public final LiveData<CacheKey2> getState() {
    return this.stateHolder;
  }

  /** Re-publishes the state from the controller's current status (the settings and browser-data listeners). */
  public final void refreshState() {
    updateState(syncController.state.getValue());
  }

  /**
   * A null status and any non-Active status both give the empty account; only an Active status
   * yields a Present account, built from its name, e-mail and avatar.
   */
  public final void updateState(SyncStatus syncState) {
    AccountInfo errorState;
    if (syncState != null) {
      if (syncState instanceof SyncStatus.Active) {
        SyncStatus.Active activeState = (SyncStatus.Active) syncState;
        String displayName = activeState.displayName;
        String email = activeState.email;
        // Without a display name the e-mail becomes the title and the subtitle stays empty.
        errorState = new AccountInfo.Present(displayName.length() == 0 ? email : displayName,
            displayName.length() == 0 ? "" : email, activeState.avatar);
      } else {
        errorState = AccountInfo.Empty.INSTANCE;
      }
      if (errorState == null) {
        errorState = AccountInfo.Empty.INSTANCE;
      }
    } else {
      errorState = AccountInfo.Empty.INSTANCE;
    }
    int title;
    // The checks run in order: a paused state wins first; otherwise a logged-in user gets the
    // enabled or disabled caption according to the sync setting; anyone else gets the backup
    // caption.
    if (ObjectUtils.isSyncPaused(this.syncStatus, this.syncAccount)) {
      title = R.string.manage_subscription_paused;
    } else if (this.syncStatus.isLoggedIn() && settingsManager.isSyncEnabled()) {
      title = R.string.sync_settings_sync_enabled;
    } else if (this.syncStatus.isLoggedIn() && !settingsManager.isSyncEnabled()) {
      title = R.string.sync_settings_sync_disabled;
    } else {
      title = R.string.settings_sync_backup_caption;
    }
    LifecycleBinder browserState = this.browserState;
    // The counts are read from browserState on every call, so each update publishes a fresh
    // snapshot: the saved passwords, cards, addresses and contact infos.
    this.stateHolder.update(
        new CacheKey2(errorState, title, browserState.getFirstId(),
            browserState.getSecondId(),
            browserState.getThirdId(),
            browserState.getFlags()));
  }
}
