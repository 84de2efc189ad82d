package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * The tasks of one TaskRunner queue, in the order they are due. At most one of them runs at a
 * time (activeTask). All state is guarded by the runner's lock.
 */
public final class TaskRunnerQueue {
    public final TaskRunner taskRunner;
    public final String name;
    public final List<Task> tasks = new ArrayList<>();
    public Task activeTask;
    /** The running task is to be dropped instead of rescheduled when it completes. */
    public boolean cancelActiveTask;
    public boolean shutdown;

    public TaskRunnerQueue(TaskRunner taskRunner, String name) {
        this.taskRunner = taskRunner;
        this.name = name;
    }

    /** Runs task after delayNanos. A shut down queue drops cancelable tasks and refuses others. */
    public final void schedule(Task task, long delayNanos) {
        synchronized (taskRunner) {
            if (shutdown) {
                if (task.cancelable) {
                    return;
                }
                throw new RejectedExecutionException();
            }
            if (schedule(task, delayNanos, false)) {
                taskRunner.scheduleQueue(this);
            }
        }
    }

    /**
     * Puts task in the due order; a task already waiting keeps its earlier time. True when the
     * task is now the first one due, so the runner must look again.
     */
    public final boolean schedule(Task task, long delayNanos, boolean recurrence) {
        task.initQueue(this);
        long now = taskRunner.backend.nanoTime();
        long runAt = now + delayNanos;
        int existing = tasks.indexOf(task);
        if (existing != -1) {
            if (task.nextRunAt <= runAt) {
                return false;
            }
            tasks.remove(existing);
        }
        task.nextRunAt = runAt;
        int insertAt = tasks.size();
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).nextRunAt - now > delayNanos) {
                insertAt = i;
                break;
            }
        }
        tasks.add(insertAt, task);
        return insertAt == 0;
    }

    /**
     * Drops the cancelable tasks, and marks the running one for dropping if it is cancelable.
     * True when a waiting task was dropped.
     */
    public final boolean cancelTasks() {
        Task active = activeTask;
        if (active != null && active.cancelable) {
            cancelActiveTask = true;
        }
        boolean cancelled = false;
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (tasks.get(i).cancelable) {
                tasks.get(i).nextRunAt = -1L;
                tasks.remove(i);
                cancelled = true;
            }
        }
        return cancelled;
    }

    public final void cancelAll() {
        synchronized (taskRunner) {
            if (cancelTasks()) {
                taskRunner.scheduleQueue(this);
            }
        }
    }

    public final void shutdown() {
        synchronized (taskRunner) {
            shutdown = true;
            if (cancelTasks()) {
                taskRunner.scheduleQueue(this);
            }
        }
    }

    @Override
    public final String toString() {
        return name;
    }
}
