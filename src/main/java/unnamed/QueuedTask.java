package unnamed;

/** A client's step queued on its work queue; the kind picks the step (14: after a result was stored). */
public final class QueuedTask extends FileTask implements Runnable {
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

    /** A persisted queue task (CallbackBinder.postEvent): the event data under name, for owner. */
    public String data;
    public String name;
    public int flags;
    public int attempts;
    public TaskOwner owner;

    public QueuedTask(String data, String name, int flags, int attempts, TaskOwner owner) {
        this.client = null;
        this.kind = -1;
        this.data = data;
        this.name = name;
        this.flags = flags;
        this.attempts = attempts;
        this.owner = owner;
    }
}
