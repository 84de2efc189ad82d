package unnamed;

/**
 * One piece of analytics work, run on the analytics thread. It records when it was made; once the
 * client has had a fatal error, tasks no longer run, and a failing task reports its error to the
 * client.
 */
public abstract class AnalyticsTask implements Runnable {
    public final Analytics2 client;
    /** Wall-clock time the task was made. */
    public final long timestamp;
    /** Time since boot the task was made. */
    public final long elapsedTime;
    /** Whether a failure of this task is reported. */
    public final boolean reportErrors;

    public AnalyticsTask(Analytics2 client, boolean reportErrors) {
        this.client = client;
        this.timestamp = System.currentTimeMillis();
        this.elapsedTime = android.os.SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    public abstract void execute() throws Exception;

    /** Called instead of, or after a failed, execute(). */
    public void onFailure() {
    }

    @Override
    public final void run() {
        if (this.client.hadFatalError) {
            onFailure();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            this.client.handleError(e, false, this.reportErrors);
            onFailure();
        }
    }
}
