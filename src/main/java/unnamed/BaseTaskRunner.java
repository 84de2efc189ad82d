package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A task runner that queues its tasks and runs them one per run of runPending on its background
 * thread (SequencedTaskRunner counts the runs). schedule posts a run before the engine's native
 * side is ready; initNativeRunner posts one once it is (there is no native runner here, so both
 * post on this runner's own thread).
 */
public abstract class BaseTaskRunner extends DefaultTaskRunner {
    public final ConcurrentLinkedQueue<Runnable> pendingQueue = new ConcurrentLinkedQueue<>();

    public BaseTaskRunner(ParseOptions traits, String name, int type) {
        super(traits, name, type);
    }

    /** Queues the task (after its delay) and asks for a run. */
    @Override
    public void postDelayedTask(Runnable task, long delayMs) {
        if (delayMs > 0) {
            super.postDelayedTask(() -> {
                pendingQueue.add(task);
                schedule();
            }, delayMs);
            return;
        }
        pendingQueue.add(task);
        schedule();
    }

    /** Posts a run of runPending. */
    public void schedule() {
        super.postDelayedTask(this::runPending, 0);
    }

    /** The native side is ready: posts a run of runPending through it. */
    public void initNativeRunner() {
        super.postDelayedTask(this::runPending, 0);
    }

    /** Runs the oldest queued task, if there is one. */
    public void runPending() {
        Runnable task = pendingQueue.poll();
        if (task != null) {
            task.run();
        }
    }
}
