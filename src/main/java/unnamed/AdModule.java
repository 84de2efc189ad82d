package unnamed;

/** The ad SDK's module: its component holds the settings store whose context the SDK works in. */
public final class AdModule {
    private AdModule() {
    }

    public static final class Component {
        /** The ad settings store (its context holds the "ad_config" preferences); set when the SDK starts. */
        public static AdPreferences host;

        private Component() {
        }
    }
}
