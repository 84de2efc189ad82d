package unnamed;

/**
 * Posted by IntentDispatcherActivity when the application failed to start (kind 2): once the
 * activity has finished, the process ends, so the next launch starts a fresh one.
 */
public final class StartupRunnable implements Runnable {
    public final int kind;

    public StartupRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
