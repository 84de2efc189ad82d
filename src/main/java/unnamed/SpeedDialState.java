package unnamed;

/** Whether speed dial is on, its icon size, its plus button and its sync row. */
public final class SpeedDialState {
    public final boolean enabled;
    public final boolean largeIcons;
    public final boolean plusButton;
    public final SpeedDialSyncState sync;

    public SpeedDialState(boolean enabled, boolean largeIcons, boolean plusButton, SpeedDialSyncState sync) {
        this.enabled = enabled;
        this.largeIcons = largeIcons;
        this.plusButton = plusButton;
        this.sync = sync;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SpeedDialState)) {
            return false;
        }
        SpeedDialState other = (SpeedDialState) o;
        return other.enabled == enabled && other.largeIcons == largeIcons && other.plusButton == plusButton
                && other.sync.equals(sync);
    }

    @Override
    public int hashCode() {
        return ((enabled ? 8 : 0) | (largeIcons ? 4 : 0) | (plusButton ? 2 : 0)) * 31 + sync.hashCode();
    }
}
