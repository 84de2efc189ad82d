package unnamed;

/**
 * A ConnectivityMonitor's work, picked by kind, run on the monitor's handler (RunnableTask kind 23
 * posts kind 9). What kind 9 does is not told (RULE 0): it runs nothing.
 */
public final class PostedRunnable implements Runnable {
    public final ConnectivityMonitor monitor;
    public final int kind;

    public PostedRunnable(ConnectivityMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
