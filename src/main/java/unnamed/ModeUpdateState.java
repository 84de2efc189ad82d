package unnamed;

/**
 * A suggestions section's state: whether its switch is on, and what the section shows (hidden, or
 * shown with its items).
 */
public final class ModeUpdateState {
    public final boolean enabled;
    public final ComponentStatusUpdate status;

    public ModeUpdateState(boolean enabled, ComponentStatusUpdate status) {
        this.enabled = enabled;
        this.status = status;
    }
}
