package unnamed;

/**
 * Fetches the queue items of these item ids from the receiver (QUEUE_GET_ITEMS, as MultiResult
 * sends it); the answer is set on this pending result.
 */
public final class ItemIdsRequest extends CastSession.CastCommand {
    public final CastSession session;
    public final long[] itemIds;

    public ItemIdsRequest(CastSession session, long[] itemIds) {
        session.super(false);
        this.session = session;
        this.itemIds = itemIds;
    }

    @Override
    public final void execute() throws RequestException {
        int[] keys = new int[itemIds.length];
        for (int i = 0; i < itemIds.length; i++) {
            keys[i] = (int) itemIds[i];
        }
        MultiResult.send(this, session, keys);
    }
}
