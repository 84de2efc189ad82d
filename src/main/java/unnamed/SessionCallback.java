package unnamed;

/**
 * Run by the flow message store once it has confirmed a message: the message is marked delivered
 * in the connection's active session, if there is one.
 */
public final class SessionCallback implements Runnable {
    public final FlowSyncTask.Session session;
    public final long messageId;

    public SessionCallback(FlowSyncTask.Session session, long messageId) {
        this.session = session;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        if (session != null) {
            session.markDelivered(messageId);
        }
    }
}
