package unnamed;

/**
 * An event store kept on this device (ProviderAdapter's event source): always at hand, so it counts
 * as connected.
 */
public class LocalEventStore implements EventStore2 {
    @Override
    public boolean isConnected() {
        return true;
    }
}
