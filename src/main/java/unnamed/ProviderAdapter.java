package unnamed;

/**
 * Exposes a LocalEventStore as a DataProvider by keeping it as the event source.
 */
public final class ProviderAdapter implements DataProvider {
    public final EventStore2 source;

    public ProviderAdapter(LocalEventStore store) {
        this.source = store;
    }
}
