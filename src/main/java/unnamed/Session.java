package unnamed;

/**
 * The list of nodes a job's state holds once more than one node waits on it
 * (SessionSource.getSession()); the empty state and a lone JobNode hold none (null).
 */
public final class Session {

    /** When the measurement session last saw activity (elapsedRealtime millis). */
    public long time;

    public void setTime(long time) {
        this.time = time;
    }
}
