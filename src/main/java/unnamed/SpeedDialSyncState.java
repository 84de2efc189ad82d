package unnamed;

/** Whether speed dial entries are being synced, and whether the sync button shows. */
public final class SpeedDialSyncState {
    public final boolean active;
    public final boolean showButton;

    public SpeedDialSyncState(boolean active, boolean showButton) {
        this.active = active;
        this.showButton = showButton;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpeedDialSyncState && ((SpeedDialSyncState) o).active == active
                && ((SpeedDialSyncState) o).showButton == showButton;
    }

    @Override
    public int hashCode() {
        return (active ? 2 : 0) | (showButton ? 1 : 0);
    }
}
