package unnamed;

/**
 * Runs a task once it has been told ready by each of its sources: WallpaperRepository hands the
 * same ReadyTask to its local and network sources (count 2), so the task runs after both.
 */
public final class ReadyTask implements Runnable {
    public final Runnable task;
    public int remaining;

    public ReadyTask(int count, Runnable task) {
        this.remaining = count;
        this.task = task;
    }

    @Override
    public final void run() {
        if (--remaining == 0) {
            task.run();
        }
    }
}
