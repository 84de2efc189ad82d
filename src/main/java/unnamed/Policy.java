package unnamed;

/**
 * The speed dial settings' "other speed dials" switch: whether it is shown and whether it is on.
 * Equal when both flags are.
 */
public final class Policy {
    public final boolean shown;
    public final boolean checked;

    public Policy(boolean shown, boolean checked) {
        this.shown = shown;
        this.checked = checked;
    }

    @Override
    public int hashCode() {
        return (shown ? 1 : 0) * 31 + (checked ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Policy)) {
            return false;
        }
        Policy other = (Policy) obj;
        return shown == other.shown && checked == other.checked;
    }
}
