package unnamed;

/**
 * A task posted with its target and an argument, by kind. Kind 12: OperaBackgroundService.runTask's
 * task (target the service, argument the TaskInfo), run on the UI thread after runTask returned.
 */
public final class TaskRunnable14 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public TaskRunnable14(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                // The legacy service's task has no work of its own left on the UI thread: the
                // background sync is run by the engine, which the app does not hold.
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
