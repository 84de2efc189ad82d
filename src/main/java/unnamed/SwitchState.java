package unnamed;

/**
 * How a settings switch is shown: whether it is visible, and whether it is on. Two states are
 * equal when both parts are (the screens' state holders compare them).
 */
public final class SwitchState {
    public final boolean visible;
    public final boolean checked;

    public SwitchState(boolean visible, boolean checked) {
        this.visible = visible;
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchState)) {
            return false;
        }
        SwitchState other = (SwitchState) obj;
        return visible == other.visible && checked == other.checked;
    }

    @Override
    public int hashCode() {
        return (visible ? 1231 : 1237) * 31 + (checked ? 1231 : 1237);
    }
}
