package unnamed;

/**
 * Keeps a LocalEventStore as the event source that ConsumedResultCallback hands a result to.
 */
public final class ProviderAdapter implements ResultConverter {
    public final EventStore2 source;

    public ProviderAdapter(LocalEventStore store) {
        this.source = store;
    }
}
