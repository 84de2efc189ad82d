package unnamed;

/**
 * Immutable value holding two ints and two flags, compared field by field so that equal states can
 * be detected and used as hash keys.
 */
public final class DisplayState {
    public final boolean active;
    public final int primaryValue;
    public final boolean visible;
    public final int secondaryValue;

    public DisplayState(int primaryValue, int secondaryValue, boolean active, boolean visible) {
        this.active = active;
        this.primaryValue = primaryValue;
        this.visible = visible;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayState)) {
            return false;
        }
        DisplayState other = (DisplayState) obj;
        // All four fields must match, and a difference in any single field makes the states
        // unequal.
        if (this.active != other.active || this.primaryValue != other.primaryValue || this.visible != other.visible || this.secondaryValue != other.secondaryValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built only from the same four fields that equals compares, so equal states
        // always hash alike. Each flag enters as 1 or 0 before mixing.
        return Integer.hashCode(this.secondaryValue) + ((HashUtils.mix(this.primaryValue, (this.active ? 1 : 0) * 31, 31) + (this.visible ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "";
    }
}
