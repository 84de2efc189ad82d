package unnamed;

/**
 * Whether the VPN services (status, subscription, renewal, widget) are open in this install. The
 * app makes one keeper at start-up; until then the gate is closed.
 */
public final class GateKeeper {
    private static volatile GateKeeper instance;

    public final boolean enabled;

    public GateKeeper(boolean enabled) {
        this.enabled = enabled;
        instance = this;
    }

    /** Whether this install's gate is open (the data saver reads it through the app's keeper). */
    public final boolean isAllowed() {
        return enabled;
    }

    public static boolean isEnabled() {
        GateKeeper keeper = instance;
        return keeper != null && keeper.enabled;
    }
}
