package unnamed;

import androidx.lifecycle.Observer;

/**
 * A change observer whose kind picks what it does with its target. Kind 2 (SettingsSyncManager.SyncState):
 * an input changed, so the sync state takes a new snapshot.
 */
public final class ChangeListener implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 2:
                ((SettingsSyncManager.SyncState) this.target).notifySnapshot();
                return;
            default:
                return;
        }
    }
}
