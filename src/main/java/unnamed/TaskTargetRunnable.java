package unnamed;

/**
 * Runs {@link TaskTarget#execute()} on the given target.
 */
public final class TaskTargetRunnable implements Runnable {

    public final int type;
    public final TaskTarget target;

    public TaskTargetRunnable(TaskTarget target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both branches call execute(), so type never changes what runs.
        switch (type) {
            case 0:
                target.execute();
                return;
            default:
                target.execute();
                return;
        }
    }
}
