package unnamed;

/** A client's step queued on its work queue; the kind picks the step (14: after a result was stored). */
public final class QueuedTask implements Runnable {
    public final QueueClient client;
    public final int kind;

    public QueuedTask(QueueClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                client.onResultStored();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
