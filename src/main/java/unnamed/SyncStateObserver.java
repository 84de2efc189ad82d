package unnamed;

import androidx.lifecycle.Observer;

/** Told when one of a sync state's inputs changes: the sync state takes a new snapshot. */
public final class SyncStateObserver implements Observer<Object> {
    public final SettingsSyncManager.SyncState syncState;

    public SyncStateObserver(SettingsSyncManager.SyncState syncState) {
        this.syncState = syncState;
    }

    @Override
    public void onChanged(Object value) {
        syncState.notifySnapshot();
    }
}
