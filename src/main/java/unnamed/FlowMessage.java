package unnamed;

/**
 * A message of the user's flow (the chat between their own devices): its id, the time it was
 * sent and the device that sent it.
 */
public abstract class FlowMessage extends FeedItem {
    public final long id;
    public final long time;
    public final String sender;

    public FlowMessage(long id, long time, String sender) {
        this.id = id;
        this.time = time;
        this.sender = sender;
    }
}
