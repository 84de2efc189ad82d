/*
 * A BooleanState that reports set only when both its own enabled flag and the inherited value are
 * true; equality and hashing take the flag into account as well.
 */
package unnamed;

import java.util.Objects;

public final class EnabledBoolean extends BooleanState {

    public final boolean enabled;

    public EnabledBoolean(boolean enabled, boolean value) {
        super(value);
        this.enabled = enabled;
    }

    @Override
    public final boolean isSet() {
        return enabled && value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (super.equals(obj)) {
            EnabledBoolean that = (EnabledBoolean) obj;
            return this.enabled == that.enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), enabled);
    }
}
