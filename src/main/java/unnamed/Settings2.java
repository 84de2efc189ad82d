/*
 * Immutable value made of three flags and a policy, compared field by field.
 */
package unnamed;

public final class Settings2 {
    public final boolean enabled;
    public final boolean visible;
    public final boolean locked;
    public final Policy policy;

    public Settings2(boolean enabled, boolean visible, boolean locked, Policy policy) {
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
        this.policy = policy;
    }

    @Override
    public final String toString() {
        // Returns the empty string whatever the field values are.
        return "";
    }

    @Override
    public final int hashCode() {
        // Folds in each flag as 0 or 1 with multiplier 31, then adds the policy hash. With enabled
        // true, visible false and locked true: ((1*31+0)*31+1)*31 = 29822, plus policy.hashCode().
        int result = this.enabled ? 1 : 0;
        result = (result * 31 + (this.visible ? 1 : 0)) * 31;
        result = (result + (this.locked ? 1 : 0)) * 31;
        return result + this.policy.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings2)) {
            return false;
        }
        Settings2 settings2 = (Settings2) obj;
        if (this.enabled != settings2.enabled) {
            return false;
        }
        if (this.visible != settings2.visible) {
            return false;
        }
        if (this.locked != settings2.locked) {
            return false;
        }
        // Policies are compared with Checks.areEqual only after all three flags match.
        return Checks.areEqual(this.policy, settings2.policy);
    }
}
