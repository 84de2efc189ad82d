/*
 * When run, passes its timestamp to ConsensusUtils.recordTime under the metric name
 * PushMessaging.TimeToReadPersistedMessages.
 */
package unnamed;

public final class TimeToReadTask implements Runnable {
    public final long timestamp;

    public TimeToReadTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        ConsensusUtils.recordTime(timestamp, "PushMessaging" + "." + "TimeToReadPersistedMessages");
    }
}
