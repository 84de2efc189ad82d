package unnamed;

/** An event kept in the upload store, with the id the store gave it. */
public abstract class StoredEvent {
    public abstract long getId();

    public abstract TransportBuilder getTransportContext();

    public abstract TransportEvent getEvent();

    /** The transport the event is sent over. */
    public final TransportBuilder getTransport() {
        return getTransportContext();
    }
}
