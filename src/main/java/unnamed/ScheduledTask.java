/*
 * Wraps a Runnable as a delayed dispatch task that tells its dispatcher to prepare after every
 * run.
 */
package unnamed;

public final class ScheduledTask extends DelayedDispatchTask {
    public final Runnable task;

    public ScheduledTask(Runnable task, long delay, Countable dispatcher) {
        super(delay, dispatcher);
        this.task = task;
    }

    @Override
    public final void run() {
        // The finally block calls prepare even when the task throws, and the exception still
        // propagates afterwards.
        try {
            task.run();
        } finally {
            dispatcher.prepare();
        }
    }

    @Override
    public final String toString() {
        Class<?> taskClass = task.getClass();
        String taskName = taskClass.getSimpleName();
        // The object address is its identity hash in hex; for example Task[Foo@1a2b, 500, <dispatcher>].
        return "Task[" + taskName + '@' + Integer.toHexString(System.identityHashCode(task)) + ", " + delayMillis + ", " + dispatcher + ']';
    }
}
