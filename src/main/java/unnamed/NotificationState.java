package unnamed;

/** Whether the news notifications toggle is offered, and if so whether it is on. */
public abstract class NotificationState {
    private NotificationState() {
    }

    /** The toggle isn't offered (no news feed). */
    public static final class Hidden extends NotificationState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }

        @Override
        public String toString() {
            return "Hidden";
        }
    }

    /** The toggle is offered, on or off. */
    public static final class Shown extends NotificationState {
        public final boolean enabled;

        public Shown(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Shown && ((Shown) other).enabled == enabled;
        }

        @Override
        public int hashCode() {
            return enabled ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Shown(enabled=" + enabled + ")";
        }
    }
}
