package unnamed;

/**
 * A step of the file task queue, run on the background executor; the kind picks the step. Kind 4:
 * a task with a listener is handled: the listener hears the file's path (not already active), and
 * the path is free again.
 */
public final class QueueRunnable implements Runnable {
    public final TaskQueue3 queue;
    public final int kind;
    public final FileTask task;

    public QueueRunnable(TaskQueue3 queue, int kind, FileTask task) {
        this.queue = queue;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                String path = task.file.getAbsolutePath();
                try {
                    task.listener.onResult(path, false);
                } finally {
                    queue.scheduler.activePaths.remove(path);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
