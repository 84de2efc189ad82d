package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of a state stream, picked by kind, for its owner: RpcObserverHub (2),
 * MediaPlayerFullscreenFragment (3), FlexibleUpdateManager (7), PrivacyPermissionsFragment (8),
 * PersonalDataSettingsFragment (9), SecuritySettingsFragment (10), ShakeWinFrontendTabTracker and
 * NotificationsSettingsFragment (11). Kind 7 enables the update manager and reads its state;
 * kind 11 hands the notification settings' state to the page (MultiTaskListener kind 11). What
 * the other kinds do with a new value is not told by their makers: they do not act yet.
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
        switch (kind) {
            case 7: {
                // The flexible update manager, on the main thread once it is made: it is enabled and
                // asks for its update state.
                FlexibleUpdateManager manager = (FlexibleUpdateManager) owner;
                manager.enabled = true;
                manager.updateState();
                return;
            }
            case 11:
                // The notification settings' state: MultiTaskListener kind 11 shows it on the
                // page's switches.
                new MultiTaskListener(owner, 11).accept(value);
                return;
            default:
                return;
        }
    }
}
