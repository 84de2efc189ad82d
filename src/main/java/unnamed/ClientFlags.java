package unnamed;

/** The ads client's flags, each with its default value. */
public final class ClientFlags {
    /** Add the ad view to its container on a later UI-thread turn. */
    public static final Flag DEFERRED_ADD = new Flag(Boolean.FALSE);

    private ClientFlags() {
    }

    /** One flag; get gives its default value. */
    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public final Object get() {
            return defaultValue;
        }
    }
}
