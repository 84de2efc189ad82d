package unnamed;

/**
 * An event of the usage history: its id keys the event's record (EventRecord) in the history's
 * records; when it happened.
 */
public class HistoryEvent {
    public final long id;
    public final long timeMillis;

    public HistoryEvent(long id, long timeMillis) {
        this.id = id;
        this.timeMillis = timeMillis;
    }
}
