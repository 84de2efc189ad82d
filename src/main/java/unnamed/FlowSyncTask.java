package unnamed;

/**
 * Confirms a received flow message to the sync client (DispatchTask3 kind 19): the message is
 * prepared, then, once the client is connected, marked delivered on the active session or
 * confirmed through the client's store.
 */
public interface FlowSyncTask {
    FlowMessage getMessage();

    void prepare(FlowMessage message);

    Client getClient();

    /** The flow sync client the message came through. */
    interface Client {
        /** Below 2 the client is not connected and nothing is confirmed. */
        int connectionState();

        /** The open session, or null. */
        Session activeSession();

        Store getStore();
    }

    interface Session {
        void markDelivered(long messageId);
    }

    interface Store {
        void confirm(long messageId, SessionCallback callback, ResultTask result);
    }
}
