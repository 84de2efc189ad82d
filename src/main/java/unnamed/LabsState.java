package unnamed;

/** The experimental features' entry of the appearance settings: shown, switched on, changeable. */
public final class LabsState {
    public final boolean visible;
    public final boolean checked;
    public final boolean enabled;

    public LabsState(boolean visible, boolean checked, boolean enabled) {
        this.visible = visible;
        this.checked = checked;
        this.enabled = enabled;
    }
}
