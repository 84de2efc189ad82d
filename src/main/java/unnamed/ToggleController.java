package unnamed;

/**
 * A toggle's controller: while switched on, its session applies the value its settings hold;
 * switched off, the session resets.
 */
public final class ToggleController {

    /** The settings a toggle session applies; value is the one currently chosen. */
    public static final class Settings<T> {
        public T value;

        public Settings(T value) {
            this.value = value;
        }
    }

    /** One toggle's session: apply(value) takes the settings' value into use, reset() drops it. */
    public abstract static class Session<T> {
        public final Settings<T> settings;

        public Session(Settings<T> settings) {
            this.settings = settings;
        }

        public abstract void apply(T value);

        public abstract void reset();
    }
}
