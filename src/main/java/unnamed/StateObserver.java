package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of a state stream, picked by kind, for its owner: RpcObserverHub (2),
 * MediaPlayerFullscreenFragment (3), FlexibleUpdateManager (7), PrivacyPermissionsFragment (8),
 * PersonalDataSettingsFragment (9), SecuritySettingsFragment (10), ShakeWinFrontendTabTracker and
 * NotificationsSettingsFragment (11). What each kind does with a new value is not told by its
 * maker (RULE 0): no kind acts yet.
 */
public final class StateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public StateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
    }
}
