package unnamed;

/**
 * Gives the current time as PersistentData: PersistentEventStore keeps it as its time source
 * (its listener) for the stored events.
 */
public interface PersistentDataProvider extends Producer<PersistentData> {
}
