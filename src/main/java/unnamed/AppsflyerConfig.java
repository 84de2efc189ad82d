package unnamed;

/** Whether the install attribution SDK is left out of this build: then no activity starts it. */
public final class AppsflyerConfig {
    public static boolean disabled;

    private AppsflyerConfig() {
    }
}
