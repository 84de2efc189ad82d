/*
 * Worker loop that takes the next task from a shared TaskRunner and runs it, returning when no
 * task is left. Tasks are picked while holding the runner's lock, but they run outside it. When
 * FINE logging is on, each run is timed with the backend clock and logged as finished or failed.
 * If a task throws, the loop resubmits itself to the backend executor before rethrowing, so the
 * remaining tasks still get a thread.
 */
package unnamed;

import java.util.logging.Level;

public final class TaskRunnerLoop implements Runnable {
    public final TaskRunner queue;

    public TaskRunnerLoop(TaskRunner runner) {
        this.queue = runner;
    }

    @Override
    public final void run() {
        while (true) {
            Task task;
            synchronized (this.queue) {
                task = this.queue.nextTask();
            }
            if (task == null) {
                return;
            }
            TaskRunnerQueue taskQueue = task.queue;
            boolean loggable = TaskRunner.logger.isLoggable(Level.FINE);

            long startNanos;
            if (loggable) {
                startNanos = taskQueue.taskRunner.backend.nanoTime();
                CommonUtils.logFormatted(task, taskQueue, "starting");
            } else {
                startNanos = -1L;
            }

            // Stays false when runTask throws, so the finally block logs a failed run.
            boolean completed = false;
            try {
                try {
                    TaskRunner.runTask(this.queue, task);
                } catch (Throwable t) {
                    // Hand the loop over to another thread before propagating the failure
                    this.queue.backend.execute(this);
                    throw t;
                }
                completed = true;
            } finally {
                if (loggable) {
                    long elapsed = taskQueue.taskRunner.backend.nanoTime() - startNanos;
                    if (completed) {
                        CommonUtils.logFormatted(task, taskQueue, "finished run in ".concat(CommonUtils.formatDuration(elapsed)));
                    } else {
                        CommonUtils.logFormatted(task, taskQueue, "failed a run in ".concat(CommonUtils.formatDuration(elapsed)));
                    }
                }
            }
        }
    }
}
