package unnamed;

/**
 * Where IntentRouter's actions look up the app components they act on (the DNS provider, a
 * refreshable component ...) by their class.
 */
public interface IntentBridge {
    <T> T getService(Class<T> type);

    default <T> T lookup(Class<T> type) {
        return getService(type);
    }
}
