package unnamed;

/**
 * A batch of pings sent together (PingRequest's listener): how many there are, how many have
 * completed, whether any failed, and the result the dispatcher is handed when all succeeded.
 */
public final class PingBatch implements PingRequest.Listener {
    public final PingDispatcher dispatcher;
    public final int total;
    public final Object result;
    public int completed;
    public boolean failed;

    public PingBatch(PingDispatcher dispatcher, int total, Object result) {
        this.dispatcher = dispatcher;
        this.total = total;
        this.result = result;
    }
}
