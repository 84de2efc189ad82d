/*
 * Models a toggle as either a Flag carrying an on/off value or the single Off instance. Flags
 * compare by value and hash to 1 when enabled and 0 otherwise, so equal Flags share a hash.
 */
package unnamed;

public abstract class ToggleState {
    public static final class Flag extends ToggleState {
        public final boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof Flag && this.enabled == ((Flag) o).enabled;
        }

        @Override
        public int hashCode() {
            boolean enabled = this.enabled;
            boolean result = true;
            if (enabled != true) {
                result = enabled;
            }

            return result ? 1 : 0;
        }

        @Override
        public String toString() {
            return "";
        }
    }

    public static final class Off extends ToggleState {
        public static final Off INSTANCE = new Off();
    }
}
