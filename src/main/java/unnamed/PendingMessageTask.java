package unnamed;

/**
 * A websocket transport's task, by kind. Kind 25 (WebSocketListenerImpl.setTitle posts it when a
 * message comes into an empty buffer): the buffered message goes to the waiting reader.
 */
public final class PendingMessageTask implements Runnable {
    public final Object target;
    public final int kind;

    public PendingMessageTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 25:
                ((WebSocketListenerImpl) target).deliverPending();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
