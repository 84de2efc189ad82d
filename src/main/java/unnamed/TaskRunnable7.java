package unnamed;

/** A posted task that runs the given runnable (WalletModuleImpl.resetIfNeeded's reset). */
public final class TaskRunnable7 implements Runnable {
    public final Runnable task;

    public TaskRunnable7(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }
}
