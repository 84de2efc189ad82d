package unnamed;

/**
 * A group that is held back until it is made active (ActionCallback5 kind 1 activates the one it
 * is handed). It keeps only that state.
 */
public final class BarrierGroup {
    public boolean active;

    public final void setActive(boolean active) {
        this.active = active;
    }
}
