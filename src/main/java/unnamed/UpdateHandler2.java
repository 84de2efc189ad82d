package unnamed;

import androidx.lifecycle.Observer;

/**
 * An update observer whose kind picks what it does with its target (the misfit of UpdateHandler, a
 * payload handler on its host's executor). Kind 1 (SettingsSyncManager.SyncState): an input
 * changed, so the sync state takes a new snapshot.
 */
public final class UpdateHandler2 implements Observer<Object> {
    public final Object target;
    public final int kind;

    public UpdateHandler2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 1:
                ((SettingsSyncManager.SyncState) this.target).notifySnapshot();
                return;
            default:
                return;
        }
    }
}
