package unnamed;

/**
 * What the sync settings listeners are handed: a source of sync status that an observer registers
 * with to hear each status (SyncStatus.Observer).
 */
public final class SettingsObservable {
    private SettingsObservable() {
    }

    /** Takes an observer that hears each sync status from now on. */
    public interface Registry {
        void register(SyncStatus.Observer observer);
    }
}
