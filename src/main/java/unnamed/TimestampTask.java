/*
 * Runnable that passes the timestamp captured at construction to the owner's record method when
 * run.
 */
package unnamed;

public final class TimestampTask implements Runnable {
    public final Recorder owner;
    public final long timestamp;

    public TimestampTask(Recorder owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        owner.record(this.timestamp);
    }
}
