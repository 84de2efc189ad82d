package unnamed;

/**
 * Fetches one queue item, by its item id from the receiver (the Cast media channel's QUEUE_GET_ITEMS message); the answer is
 * set on this pending result.
 */
public final class SingleResult extends CastSession.CastCommand {
    public final CastSession session;
    public final int key;

    public SingleResult(CastSession session, int key) {
        session.super(false);
        this.session = session;
        this.key = key;
    }

    @Override
    public final void execute() throws RequestException {
        MultiResult.send(this, this.session, new int[] {key});
    }
}
