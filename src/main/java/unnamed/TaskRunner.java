/*
 * Runs tasks from named queues on a cached thread pool, with one shared INSTANCE built in the
 * static block. A queue sits in readyQueues while it has tasks and no active task. nextTask picks
 * a due task and moves its queue to executingQueues. When no task is due yet, it makes one thread
 * wait on this object until the earliest task is due. runTask runs a task under its name and
 * passes the result to completeTask, which may reschedule it. The lists and the awaiting flag are
 * guarded by this object's monitor. Callers of nextTask, completeTask and scheduleQueue must hold
 * it, since the Backend's wait and notify require it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import okhttp3.internal.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import kotlin.Unit;

public final class TaskRunner {

    public static final Logger logger;
    public static final TaskRunner INSTANCE;

    /**
     * Starts at 10000 and is read and bumped only under the lock in newQueue, so each queue gets
     * its own number.
     */
    public int nextQueueId;
    /**
     * Passed to backend.execute whenever another worker may be needed.
     */
    public final TaskRunnerLoop taskRunnable;
    /**
     * Queues whose active task is running now. nextTask adds them and completeTask removes them.
     */
    public final ArrayList executingQueues;
    /**
     * Queues with pending tasks and no active task. Only the first task of each queue is checked
     * for being due.
     */
    public final ArrayList readyQueues;
    /**
     * True while a thread is inside coordinatorWait. scheduleQueue then notifies that thread
     * instead of starting a new worker.
     */
    public boolean awaiting;
    /**
     * The absolute nanoTime at which the waiting thread plans to wake, used to decide whether an
     * earlier task needs to wake it.
     */
    public long coordinatorWakeUpAt;
    public final Backend backend;

    /**
     * A job whose work runs off the main thread and whose result is handed back on it
     * (AppStartupTracker.SystemInfoCallback, handed to LocationHelper.requestLocation).
     */
    public interface Job {
        Object run(Object input);

        void onResult(Object result);
    }

    public interface Backend {

        /**
         * Waits on ts's monitor for up to ns nanoseconds, so the caller must hold that monitor.
         */
        void coordinatorWait(TaskRunner ts, long ns) throws InterruptedException;

        void coordinatorNotify(TaskRunner ts);

        long nanoTime();

        void execute(Runnable runnable);

    }

    public static final class RealBackend implements Backend {

        public final ThreadPoolExecutor executor;

        public RealBackend(ThreadFactory threadFactory) {
            // The pool has no core threads and no upper limit, and idle threads exit after 60
            // seconds. The SynchronousQueue hands each runnable straight to a thread, so every
            // execute either reuses an idle thread or starts a new one.
            this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
        }

        @Override
        public final void coordinatorWait(TaskRunner ts, long ns) throws InterruptedException {
            // Splits nanoseconds for Object.wait. For example, 2,500,000 ns gives ms 2 and ns2
            // 500,000. Zero or negative ns returns without waiting.
            long ms = ns / 1000000L;
            long ns2 = ns - (1000000L * ms);
            if (ms > 0L || ns > 0L) {
                ts.wait(ms, (int) ns2);
            }
        }

        @Override
        public final void coordinatorNotify(TaskRunner ts) {
            ts.notify();
        }

        @Override
        public final long nanoTime() {
            return System.nanoTime();
        }

        @Override
        public final void execute(Runnable runnable) {
            this.executor.execute(runnable);
        }

    }

    public TaskRunner(RealBackend b) {
        this.backend = b;
        this.nextQueueId = 10000;
        this.executingQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.taskRunnable = new TaskRunnerLoop(this);
    }

    /**
     * Runs the task on the current thread under the task's name and restores the old name
     * afterwards. If runOnce throws, the task completes with -1, so it is not rescheduled, and the
     * throwable is rethrown. Otherwise the returned delay goes to completeTask.
     */
    public static final void runTask(TaskRunner runner, Task task) {
        byte[] bytes = ArrayUtils.sharedBytes;
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        long delayNs;
        try {
            delayNs = task.runOnce();
        } catch (Throwable t) {
            // Completion edits the shared queue lists, so it takes the runner's lock, and it does
            // so on the failure path too.
            synchronized (runner) {
                runner.completeTask(task, -1L);
                Unit unit = Unit.INSTANCE;
            }

            thread.setName(oldName);
            throw t;
        }

        synchronized (runner) {
            runner.completeTask(task, delayNs);
            Unit unit = Unit.INSTANCE;
        }

        thread.setName(oldName);
    }

    /**
     * Must be called under the lock, and only with the queue's active task; any other task fails
     * the check. A delay of -1 means no rescheduling. The task is also dropped if its queue asked
     * to cancel the active run or has shut down. In every case the queue returns to readyQueues if
     * it still holds tasks.
     */
    public final void completeTask(Task task, long delayNanos) {
        byte[] bytes = ArrayUtils.sharedBytes;
        TaskRunnerQueue queue = task.queue;
        if (queue.activeTask == task) {
            boolean cancelActive = queue.cancelActiveTask;
            // The cancel flag and the active task are reset before rescheduling, so the next run
            // starts with a clear state.
            queue.cancelActiveTask = false;
            queue.activeTask = null;
            this.executingQueues.remove(queue);
            if (delayNanos != -1L && !cancelActive && !queue.shutdown) {
                queue.schedule(task, delayNanos, true);
            }
            if (!queue.tasks.isEmpty()) {
                this.readyQueues.add(queue);
            }
        }
        else {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    /**
     * Returns the next due task, or null when no queue is ready or another thread is already
     * waiting. When tasks exist but none is due, this thread waits until the earliest one is due
     * and then scans again.
     */
    public final Task nextTask() {
        byte[] bytes = ArrayUtils.sharedBytes;
        // Repeats after each wait until a task is ready or none are left
        while (true) {
            ArrayList ready = this.readyQueues;
            if (ready.isEmpty()) {
                return null;
            }
            long now = this.backend.nanoTime();
            long minDelayNanos = Long.MAX_VALUE;
            boolean multipleReadyTasks;
            Task readyTask = null;
            Iterator iterator = ready.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    multipleReadyTasks = false;
                    break;
                }
                Task candidate = ((TaskRunnerQueue) iterator.next()).tasks.get(0);
                // Overdue tasks clamp to a delay of 0. Any positive delay is kept as a candidate
                // for the shortest wait.
                long delayNanos = Math.max(0L, candidate.nextRunAt - now);
                if (delayNanos > 0L) {
                    minDelayNanos = Math.min(delayNanos, minDelayNanos);
                }
                else if (readyTask != null) {
                    multipleReadyTasks = true;
                    break;
                }
                else {
                    readyTask = candidate;
                }
            }
            if (readyTask != null) {
                byte[] bytes2 = ArrayUtils.sharedBytes;
                readyTask.nextRunAt = -1L;
                TaskRunnerQueue queue = readyTask.queue;
                // The task leaves its queue's list and becomes the queue's active task, which
                // completeTask checks later.
                queue.tasks.remove(readyTask);
                ready.remove(queue);
                queue.activeTask = readyTask;
                this.executingQueues.add(queue);
                // Starts another worker when more work may be runnable: either another task was
                // already due, or other queues are ready and no thread is waiting to time them.
                if (multipleReadyTasks || this.awaiting == false && !ready.isEmpty()) {
                    this.backend.execute(this.taskRunnable);
                }
                return readyTask;
            }
            else if (this.awaiting) {
                // Another thread is already waiting, so it is woken only if a task is due before
                // its planned wake-up. For example, a thread set to wake in 5 ms is woken when a
                // task is due in 2 ms.
                if (minDelayNanos < this.coordinatorWakeUpAt - now) {
                    this.backend.coordinatorNotify(this);
                }
                return null;
            }
            // This thread becomes the waiter until the earliest delay passes, then the outer loop
            // scans again.
            this.awaiting = true;
            this.coordinatorWakeUpAt = now + minDelayNanos;
            try {
                this.backend.coordinatorWait(this, minDelayNanos);
            }
            catch (InterruptedException interrupted) {
                // An interrupt cancels all queued work instead of propagating, and the loop then
                // scans again.
                this.cancelAll();
            }
            finally {
                // Cleared in finally, so awaiting never stays true after this thread stops
                // waiting.
                this.awaiting = false;
            }
        }
    }

    /**
     * Cancels tasks on running queues first, then on ready queues, removing ready queues left
     * empty. Both loops walk backwards so that removals by index skip no entries.
     */
    public final void cancelAll() {
        ArrayList executing = this.executingQueues;
        int size = executing.size();
        while (--size >= 0) {
            ((TaskRunnerQueue) executing.get(size)).cancelTasks();
        }
        ArrayList ready = this.readyQueues;
        int readySize = ready.size();
        while (--readySize >= 0) {
            TaskRunnerQueue queue = (TaskRunnerQueue) ready.get(readySize);
            queue.cancelTasks();
            if (queue.tasks.isEmpty()) {
                ready.remove(readySize);
            }
        }
    }

    /**
     * Must be called under the lock. Updates q's place in readyQueues to match whether it has
     * tasks, but leaves queues with an active task alone, since completeTask re-adds those. It
     * then wakes the waiting thread or starts a worker.
     */
    public final void scheduleQueue(TaskRunnerQueue q) {
        byte[] bytes = ArrayUtils.sharedBytes;
        if (q.activeTask == null) {
            if (!q.tasks.isEmpty()) {
                ArrayList ready = this.readyQueues;
                if (!ready.contains(q)) {
                    ready.add(q);
                }
            }
            else {
                this.readyQueues.remove(q);
            }
        }
        if (this.awaiting) {
            this.backend.coordinatorNotify(this);
        }
        else {
            this.backend.execute(this.taskRunnable);
        }
    }

    public final TaskRunnerQueue newQueue() {
        int i;
        // The number is read and bumped under the lock, so two callers never get the same id.
        synchronized (this) {
            i = this.nextQueueId;
            this.nextQueueId = i + 1;
        }
        return new TaskRunnerQueue(this, NewsFeedUtils.concatInt("Q", i));
    }

    static {
        logger = Logger.getLogger(TaskRunner.class.getName());
        // okhttp's Util.threadFactory with true creates daemon threads, so pool threads do not
        // keep the JVM alive.
        ThreadFactory factory = Util.threadFactory(ConcatUtil.concat(new StringBuilder(), ArrayUtils.threadNamePrefix, " TaskRunner"), true);
        RealBackend backend = new RealBackend(factory);
        INSTANCE = new TaskRunner(backend);
    }

    /** Told by the runner's tasks (DispatchAdapter2 implements it; no caller calls through it yet). */
    public interface Callback {
    }
}
